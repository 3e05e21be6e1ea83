/*
 * Runs as a coroutine body for the splash activity and never suspends. When run, it rethrows any
 * failure in the incoming result, touches the activity and completes with Unit.
 */
package app.splash;

import kotlinx.coroutines.CoroutineScope;

import com.obverex.photoeditor.apps.ui.activities.SplashActivity;

import continuation.Continuation2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import suspend.SuspendLambda;

public final class SplashStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashStartCoroutine(SplashActivity splashActivity, Continuation2 continuation) {
        super(2, continuation);
        activity = splashActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        // Copies the captured activity into a new instance bound to the given continuation. The
        // scope argument is ignored.
        return new SplashStartCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SplashStartCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // getClass is called only for its effect: it throws NullPointerException if activity is
        // null.
        activity.getClass();
        return Unit.INSTANCE;
    }
}
