/*
 * Puts ten Firebase registrar factory calls behind the ComponentFactory interface. The index given
 * at construction picks which static method create calls with the container, and that method's
 * result is returned unchanged. Indexes 0 to 8 each have their own case.
 */
package app.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarComponentFactory implements ComponentFactory {
    /**
     * The index is fixed per instance, so one instance always builds the same kind of component.
     */
    public final int index;

    public RegistrarComponentFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object create(ComponentContainer container) {
        Object result;
        switch (index) {
            case 0:
                result = TransportRegistrar.c(container);
                return result;
            case 1:
                result = TransportRegistrar.b(container);
                return result;
            case 2:
                result = TransportRegistrar.a(container);
                return result;
            case 3:
                result = ExecutorsRegistrar.g(container);
                return result;
            case 4:
                result = ExecutorsRegistrar.e(container);
                return result;
            case 5:
                result = ExecutorsRegistrar.a(container);
                return result;
            case 6:
                result = ExecutorsRegistrar.d(container);
                return result;
            case 7:
                result = DatabaseRegistrar.a(container);
                return result;
            case 8:
                result = FirebaseInstallationsRegistrar.a(container);
                return result;
            // This branch catches index 9 and every out-of-range value, including negatives, so a
            // mistyped index builds this component instead of failing.
            default:
                result = DefaultUserAgentPublisher.a(container);
                return result;
        }
    }
}
