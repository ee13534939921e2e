// Stand-in for the shrunk Realtime Database registrar whose factory methods the carried
// app.components.RegistrarComponentFactory calls: each builds its component, a plain object here.
package com.google.firebase.database;

import com.google.firebase.components.ComponentContainer;

public class DatabaseRegistrar {
    public static Object a(ComponentContainer container) {
        return new DatabaseRegistrar();
    }
}
