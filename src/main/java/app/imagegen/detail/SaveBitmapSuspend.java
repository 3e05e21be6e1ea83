/*
 * Coroutine body that writes a bitmap to storage through FileUtils, using the activity behind a
 * weak reference as context. invoke builds a fresh instance through create and runs invokeSuspend
 * right away with Unit, so the body never suspends.
 */
package app.imagegen.detail;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;

import continuation.Continuation2;
import suspend.SuspendLambda;
import files.FileUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class SaveBitmapSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WeakReference reference;
    public final Bitmap bitmap;

    public SaveBitmapSuspend(WeakReference weakReference, Bitmap bitmap, Continuation2 continuation2) {
        super(2, continuation2);
        this.reference = weakReference;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new SaveBitmapSuspend(this.reference, this.bitmap, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveBitmapSuspend suspend = (SaveBitmapSuspend) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.fragment.app.FragmentActivity activity = (androidx.fragment.app.FragmentActivity) this.reference.get();
        // When the activity has been collected, nothing is saved and no error is reported.
        if (activity != null) {
            FileUtils.saveBitmap(activity, this.bitmap);
        }
        return Unit.INSTANCE;
    }
}
