/*
 * Two-argument suspend lambda that logs, under ConstraintTrackingKt's tag, that the constraints of
 * its ConstraintsTracker changed. It never suspends: invokeSuspend finishes in one step and
 * returns the unit value.
 */
package app.work;

import app.common.Logger;
import app.constraints.ConstraintsUpdate;
import app.tracking.ConstraintsTracker;
import app.util.UnitValue;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ConstraintsChangedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConstraintsTracker constraints;

    public ConstraintsChangedAction(ConstraintsTracker constraints, Continuation continuation) {
        super(2, continuation);
        this.constraints = constraints;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConstraintsChangedAction(this.constraints, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh copy bound to the same tracker. The first argument must be a
        // ConstraintsUpdate, but the copy does not keep it, and invoke returns the unit value in
        // every case.
        ConstraintsChangedAction action = (ConstraintsChangedAction) create((ConstraintsUpdate) p1, (Continuation) p2);
        UnitValue result = UnitValue.INSTANCE;
        action.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the lambda was resumed with a failed Result, so nothing is logged in that
        // case.
        ResultKt.throwOnFailure(result);
        String tag = ConstraintTrackingKt.TAG;
        Logger.get().log(tag, "Constraints changed for " + constraints);
        return UnitValue.INSTANCE;
    }
}
