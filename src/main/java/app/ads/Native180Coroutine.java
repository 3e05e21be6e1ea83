/*
 * Coroutine body that, for a MainActivity, creates a NativeAdManager, sets adUnitId2 to
 * "native_180", sets its enabled and placement config keys, and calls load with
 * NativeType.NATIVE_180. The body has no suspension points and returns Unit right after the load
 * call, so the manager is not kept anywhere here.
 */
package app.ads;

import app.applovin.NativeAdManager;
import kotlinx.coroutines.CoroutineScope;

import com.obverex.photoeditor.apps.ui.activities.MainActivity;

import continuation.Continuation2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import app.nativead.NativeType;

import kotlin.Unit;

import suspend.SuspendLambda;

public final class Native180Coroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    public Native180Coroutine(MainActivity mainActivity, Continuation2 continuation2) {
        super(2, continuation2);
        this.activity = mainActivity;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new Native180Coroutine(this.activity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope argument; each invocation runs a new instance bound to the
        // given continuation.
        return ((Native180Coroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the manager is built.
        kotlin.ResultKt.throwOnFailure(obj);
        NativeAdManager adManager = new NativeAdManager(this.activity);
        String str = "native_180";
        adManager.adUnitId2 = str;
        adManager.setEnabledKey("app_native_180_enabled");
        adManager.setPlacementKey("app_applovin_native_180_zone_id");
        adManager.load(NativeType.NATIVE_180);
        return Unit.INSTANCE;
    }
}
