// Stand-in for the shrunk Firebase installations registrar whose factory methods the carried
// app.components.RegistrarComponentFactory calls: each builds its component, a plain object here.
package com.google.firebase.installations;

import com.google.firebase.components.ComponentContainer;

public class FirebaseInstallationsRegistrar {
    public static Object a(ComponentContainer container) {
        return new FirebaseInstallationsRegistrar();
    }
}
