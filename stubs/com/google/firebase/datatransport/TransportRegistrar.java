// Stand-in for the shrunk Firebase transport registrar whose factory methods the carried
// app.components.RegistrarComponentFactory calls: each builds its component, a plain object here.
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public class TransportRegistrar {
    public static Object a(ComponentContainer container) {
        return new TransportRegistrar();
    }

    public static Object b(ComponentContainer container) {
        return new TransportRegistrar();
    }

    public static Object c(ComponentContainer container) {
        return new TransportRegistrar();
    }
}
