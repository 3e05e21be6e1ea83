/*
 * A one-step coroutine body that passes a fixed int to an optional callback. invoke builds a fresh
 * copy bound to the given continuation through create, then runs that copy's invokeSuspend
 * directly, and that call never suspends.
 */
package app.editor;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import continuation.Continuation2;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import suspend.SuspendLambda;

public final class DeliverIntJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;

    public final int value;

    public DeliverIntJob(int value, Function1 callback, Continuation2 continuation) {
        super(2, continuation);
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        Function1 bindingFactory = this.callback;
        return new DeliverIntJob(value, bindingFactory, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the jobs that always return Unit, this returns whatever invokeSuspend returns,
        // which is null when there is no callback.
        DeliverIntJob job = (DeliverIntJob) create((CoroutineScope) obj, (Continuation2) obj2);
        return job.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value holds a failure, so the callback is not reached in that
        // case.
        kotlin.ResultKt.throwOnFailure(obj);
        Function1 bindingFactory = callback;
        if (bindingFactory != null) {
            bindingFactory.invoke(new Integer(value));
            return Unit.INSTANCE;
        }
        // With no callback nothing is delivered, and null is returned instead of Unit.
        return null;
    }
}
