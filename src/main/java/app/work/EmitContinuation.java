/*
 * Resumption state for a suspended FlowCollector.emit call. On resume it saves the value, sets the
 * sign bit of label and re-enters emit on the same collector with a null value and itself.
 */
package app.work;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EmitContinuation extends ContinuationImpl {
    public final FlowCollector flow;
    public Object result;
    public int label;

    public EmitContinuation(FlowCollector flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
