/*
 * Resumption state for another suspended ConstraintTrackingWorker call. On resume it saves the
 * value, sets the sign bit of label and calls ConstraintTrackingWorker.d with the worker, three
 * null arguments and itself.
 */
package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerSuspendContinuation extends ContinuationImpl {
    public final ConstraintTrackingWorker worker;
    public Object result;
    public int label;

    public WorkerSuspendContinuation(ConstraintTrackingWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.d(this.worker, null, null, null, this);
    }
}
