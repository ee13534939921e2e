/*
 * Resumption state for a suspended ConstraintTrackingWorker call. On resume it saves the value,
 * sets the sign bit of label and calls ConstraintTrackingWorker.e with the owning worker and
 * itself.
 */
package app.work;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import app.common.TrackerHolder;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WorkerConstraintsContinuation extends ContinuationImpl {
    public final ConstraintTrackingWorker owner;
    public Object result;
    public int label;
    /**
     * Both fields start null, and this class never writes them.
     */
    public ConstraintTrackingWorker worker;
    public TrackerHolder tracker;

    public WorkerConstraintsContinuation(ConstraintTrackingWorker worker, ContinuationImpl continuation) {
        super(continuation);
        this.owner = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ConstraintTrackingWorker.e(this.owner, this);
    }
}
