/*
 * Runs as a coroutine body for the splash activity and never suspends. When run, it rethrows any
 * failure carried in the incoming result and then calls get_appType on the activity. It then
 * completes with Unit. create copies the captured activity and showAds into a new instance for
 * each continuation.
 */
package app.splash;

import kotlinx.coroutines.CoroutineScope;

import com.obverex.photoeditor.apps.ui.activities.SplashActivity;

import continuation.Continuation2;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import suspend.SuspendLambda;

public final class SplashAppTypeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;
    public final boolean showAds;

    public SplashAppTypeCoroutine(SplashActivity splashActivity, boolean showAds, Continuation2 continuation) {
        // Arity 2 matches the Function2 form of a scope plus a continuation.
        super(2, continuation);
        activity = splashActivity;
        this.showAds = showAds;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new SplashAppTypeCoroutine(activity, showAds, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a fresh copy made by create, not this instance.
        return ((SplashAppTypeCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure, before any work is done.
        kotlin.ResultKt.throwOnFailure(obj);
        int i = SplashActivity.defaultValue;
        // The value from get_appType is discarded.
        activity.get_appType();
        return Unit.INSTANCE;
    }
}
