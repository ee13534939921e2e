/*
 * Resumption state for a suspended ConstraintTrackingKt.awaitConstraints call. On resume it stores
 * the value, sets the sign bit of label and calls awaitConstraints again with itself and two null
 * arguments.
 */
package app.work;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConstraintTrackingContinuation extends ContinuationImpl {
    public Object result;
    public int label;

    public ConstraintTrackingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingKt.awaitConstraints(null, null, this);
    }
}
