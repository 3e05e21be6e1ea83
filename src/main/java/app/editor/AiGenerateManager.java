/*
 * Starts an image-generation request and makes sure a result reaches the caller's boolean callback
 * at most once; it also creates a shared NotificationHelper on demand. generateByPremiumDialog
 * packs the caller's callbacks and a fresh AtomicBoolean into an AiGenerateTask, then hands it to
 * the request dispatcher. deliverResult takes such a flag and lets only its first result through.
 */
package app.editor;

import ads.result.AiGenerateTask;
import ads.result.ShapeModel;

import app.dispatch.ActionDispatcher;
import app.hooks.Logger2;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function0;

public final class AiGenerateManager {
    public static int requestCount;
    /** Credits of the account, set by each credit refresh and read by the generation gate. */
    public static int credits;

    public static void generateByPremiumDialog(String str, Function0 function0, Function0 function02, Function1 bindingFactory, Function0 function03) {
        Logger2.log("AIGenerateManager", "generateByPremiumDialog() called, tag=".concat(str));
        // A new flag for each call, passed to the task, so one request's delivered result never
        // blocks another request's result.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        AiGenerateTask adapter = new AiGenerateTask(atomicBoolean, bindingFactory, function0, str, function02, function03, 1);
        Logger2.log("AIGenerateManager", "refreshCredit() called");
        // The dispatcher gets its own separate false flag, not the one that was given to the task.
        ads.result.AiGenerateManager.INSTANCE.dispatchRequest(ShapeModel.IMAGE_GENERATION, new ActionDispatcher(9, new AtomicBoolean(false), adapter));
    }

    public static final void deliverResult(AtomicBoolean atomicBoolean, Function1 bindingFactory, boolean result) {
        // compareAndSet from false to true succeeds for exactly one caller, even across threads.
        // For example, a true followed by a late false on the same flag invokes the callback once,
        // with true, and only logs the false.
        if (atomicBoolean.compareAndSet(false, true)) {
            Logger2.log("AIGenerateManager", "deliverResult(" + result + ")");
            bindingFactory.invoke(Boolean.valueOf(result));
            return;
        }
        Logger2.log("AIGenerateManager", "deliverResult(" + result + ") ignored (already delivered)");
    }

    /**
     * Double-checked creation. The lock is the manager class, matching the static field where
     * the created object is stored.
     */
    public NotificationHelper getInstance() {
        NotificationHelper instance = NotificationHelper.instance;
        if (instance == null) {
            synchronized (AiGenerateManager.class) {
                instance = NotificationHelper.instance;
                if (instance == null) {
                    instance = new NotificationHelper();
                    NotificationHelper.instance = instance;
                }
            }
        }
        return instance;
    }

}
