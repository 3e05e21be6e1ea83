/*
 * Coroutine body that acts on a pair of a success flag and a message. A false flag shows the
 * message as a toast on the activity held weakly; a true flag moves the view model to
 * UPLOAD_IMAGE. invoke builds a fresh instance through create and runs invokeSuspend directly with
 * Unit, so the body never suspends.
 */
package app.imagegen.detail;

import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment;

import java.lang.ref.WeakReference;

import continuation.Continuation2;
import suspend.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Pair;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.toast.ToastUtils;

public final class ResultDispatchSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Pair result;
    public final ImageGenerationFragment fragment;
    /**
     * Weak reference to the activity used for the toast, so pending work does not keep the
     * activity alive; it is read as a FragmentActivity.
     */
    public final WeakReference fragmentRef;

    public ResultDispatchSuspend(Pair configEntry, ImageGenerationFragment imageGenerationFragment, WeakReference weakReference, Continuation2 continuation2) {
        super(2, continuation2);
        this.result = configEntry;
        this.fragment = imageGenerationFragment;
        this.fragmentRef = weakReference;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ResultDispatchSuspend(this.result, this.fragment, this.fragmentRef, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ResultDispatchSuspend suspend = (ResultDispatchSuspend) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The first element must be a Boolean and the second a String, or the casts throw
        // ClassCastException.
        if (!((Boolean) this.result.getFirst()).booleanValue()) {
            androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) this.fragmentRef.get();
            // If the activity has been collected, the message is dropped without a toast.
            if (activity != null) {
                ToastUtils.show(activity, (String) this.result.getSecond());
            }
        } else {
            this.fragment.getViewModel().setState(ImageStatusKind.UPLOAD_IMAGE, null);
        }
        return Unit.INSTANCE;
    }
}
