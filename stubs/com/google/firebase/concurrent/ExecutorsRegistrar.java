// Stand-in for the shrunk Firebase executors registrar whose factory methods the carried
// app.components.RegistrarComponentFactory calls: each builds its component, a plain object here.
package com.google.firebase.concurrent;

import com.google.firebase.components.ComponentContainer;

public class ExecutorsRegistrar {
    public static Object a(ComponentContainer container) {
        return new ExecutorsRegistrar();
    }

    public static Object d(ComponentContainer container) {
        return new ExecutorsRegistrar();
    }

    public static Object e(ComponentContainer container) {
        return new ExecutorsRegistrar();
    }

    public static Object g(ComponentContainer container) {
        return new ExecutorsRegistrar();
    }
}
