/*
 * Puts two Firebase component-building calls behind ComponentFactory, passing the stored name and
 * payload, plus the container, to the call that index selects.
 */
package app.versions;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class LibraryComponentFactory implements ComponentFactory {
    public final int index;
    public final String name;
    /**
     * Its runtime type must match the index: a Component for 0 and a
     * LibraryVersionComponent.VersionExtractor otherwise, or create throws a ClassCastException.
     */
    public final Object payload;

    public LibraryComponentFactory(String name, int index, Object payload) {
        this.index = index;
        this.name = name;
        this.payload = payload;
    }

    @Override
    public final Object create(ComponentContainer container) {
        Object result;
        switch (index) {
            case 0:
                result = ComponentMonitor.a(name, (Component) payload, container);
                return result;
            // Every index other than 0 takes this branch.
            default:
                result = LibraryVersionComponent.a(name, (LibraryVersionComponent.VersionExtractor) payload, container);
                return result;
        }
    }
}
