// Stand-in for the shrunk WorkManager constraint-tracking functions called by the carried app.work
// pieces.
package app.work;

import kotlin.coroutines.Continuation;

public final class ConstraintTrackingKt {
    public static final String TAG = "ConstraintTracking";

    public static Object awaitConstraints(Object tracker, Object spec, Continuation continuation) {
        return null;
    }
}
