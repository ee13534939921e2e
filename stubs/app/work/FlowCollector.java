// Stand-in for the shrunk kotlinx.coroutines FlowCollector called by the carried app.work pieces.
package app.work;

import kotlin.coroutines.Continuation;

public interface FlowCollector {
    Object emit(Object value, Continuation continuation);
}
