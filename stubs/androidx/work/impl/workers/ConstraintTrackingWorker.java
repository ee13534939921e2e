// Stand-in for the shrunk WorkManager ConstraintTrackingWorker called by the carried app.work
// pieces.
package androidx.work.impl.workers;

import kotlin.coroutines.Continuation;

public class ConstraintTrackingWorker {
    public static Object d(ConstraintTrackingWorker worker, Object delegate, Object constraints, Object spec, Continuation continuation) {
        return null;
    }

    public static Object e(ConstraintTrackingWorker worker, Continuation continuation) {
        return null;
    }
}
