/*
 * Coroutine body that creates an AppOpenStore for a MainActivity. It configures the store with the
 * open-ad zone key and the on-resume enabled key, sets its placement to "app_open", and dispatches
 * NoEvent with the store's own state callback. It has no suspension points and returns Unit
 * immediately.
 */
package app.ads;

import ads.interstitial.IntersLoadConfig;

import app.applovin.AppOpenStore;
import kotlinx.coroutines.CoroutineScope;

import com.obverex.photoeditor.apps.ui.activities.MainActivity;

import interstitial.NoEvent;

import continuation.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import suspend.SuspendLambda;

public final class OpenAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    public OpenAdCoroutine(MainActivity mainActivity, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new OpenAdCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenAdCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the store is created.
        kotlin.ResultKt.throwOnFailure(obj);
        AppOpenStore appOpenAd = new AppOpenStore(this.activity);
        appOpenAd.setConfig(new IntersLoadConfig("app_applovin_open_zone_id", "on_resume_screen_enabled"));
        appOpenAd.placement = "app_open";
        // Unlike the interstitial setup, which passes null, this dispatch passes the store's own
        // state callback.
        appOpenAd.dispatchEvent(NoEvent.INSTANCE, appOpenAd.getStateCallback());
        return Unit.INSTANCE;
    }
}
