/*
 * Coroutine body that sets up the shared interstitial store for a MainActivity. It builds an
 * AppStateStore and gives it a load config and a frequency config named by config keys. It then
 * dispatches an initial LoadEvents with no callback, publishes the store in AppGlobals.appState,
 * and attaches an ActivityCallback as the state callback. Last, it installs InterstitialShowAction
 * in AppGlobals.appConfig. It has no suspension points and returns Unit right away.
 */
package app.ads;

import ads.interstitial.FrequencyConfig;
import ads.interstitial.IntersLoadConfig;
import ads.interstitial.LoadEvents;

import app.applovin.AppStateStore;
import kotlinx.coroutines.CoroutineScope;
import app.state.AppGlobals;

import callbacks.ActivityCallback;

import com.obverex.photoeditor.apps.ui.activities.MainActivity;

import continuation.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import suspend.SuspendLambda;

public final class AdsInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    public AdsInitCoroutine(MainActivity mainActivity, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new AdsInitCoroutine(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance bound to the given continuation and runs its body; the
        // scope argument is only cast, never kept.
        return ((AdsInitCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before any setup happens.
        kotlin.ResultKt.throwOnFailure(obj);
        MainActivity activity1 = this.activity;
        AppStateStore commonBaseInters = new AppStateStore(activity1);
        commonBaseInters.setConfig(new IntersLoadConfig("app_applovin_inters_zone_id", "app_menu_click_inters_enabled"));
        commonBaseInters.frequencyConfig = new FrequencyConfig("frequency_inters_key");
        commonBaseInters.dispatchEvent(new LoadEvents(), null);
        AppGlobals.appState = commonBaseInters;
        ActivityCallback callback = new ActivityCallback(activity1, 4);
        commonBaseInters.setStateCallback((Function1) callback);
        // InterstitialShowAction reads AppGlobals.appState, which is already assigned above by the
        // time this action is installed.
        AppGlobals.appConfig = new InterstitialShowAction();
        return Unit.INSTANCE;
    }
}
