/*
 * A coroutine body with the same behavior as Progress30Job: it passes the fixed value 30 to the
 * stored ActionDispatcher. invoke creates a continuation-bound copy and runs its body at once,
 * without suspending.
 */
package app.editor;

import kotlinx.coroutines.CoroutineScope;

import app.dispatch.ActionDispatcher;

import kotlin.Unit;

import continuation.Continuation2;

import kotlin.jvm.functions.Function2;

import suspend.SuspendLambda;

public final class Progress30Reporter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionDispatcher callback;

    public Progress30Reporter(ActionDispatcher callback, Continuation2 continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        Progress30Reporter job = new Progress30Reporter(callback, continuation);
        // The new instance shares the dispatcher reference and is only tied to the new
        // continuation.
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Progress30Reporter job = (Progress30Reporter) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in the resume value is rethrown before anything is reported.
        kotlin.ResultKt.throwOnFailure(obj);
        Integer num = new Integer(30);
        callback.invoke(num);
        return Unit.INSTANCE;
    }
}
