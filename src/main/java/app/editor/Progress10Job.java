/*
 * A coroutine body that passes the fixed value 10 to the stored ActionDispatcher. invoke builds a
 * continuation-bound copy through create and runs its body straight away, without suspending.
 */
package app.editor;

import kotlinx.coroutines.CoroutineScope;

import app.dispatch.ActionDispatcher;

import kotlin.Unit;

import continuation.Continuation2;

import kotlin.jvm.functions.Function2;

import suspend.SuspendLambda;

public final class Progress10Job extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionDispatcher callback;

    public Progress10Job(ActionDispatcher callback, Continuation2 continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new Progress10Job(callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Progress10Job job = (Progress10Job) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        // The body's return value is dropped; invoke always returns Unit.
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before the dispatcher is called, so 10 is not
        // reported in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        Integer num = new Integer(10);
        ((ActionDispatcher)callback).invoke(num);
        return Unit.INSTANCE;
    }
}
