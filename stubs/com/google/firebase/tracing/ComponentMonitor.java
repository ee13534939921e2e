// Stand-in for the shrunk Firebase component monitor called by the carried
// app.versions.LibraryComponentFactory: a builds the component through its own factory.
package com.google.firebase.tracing;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;

public class ComponentMonitor {
    public static Object a(String name, Component component, ComponentContainer container) {
        return component.getFactory().create(container);
    }
}
