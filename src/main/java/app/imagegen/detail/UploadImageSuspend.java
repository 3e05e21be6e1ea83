/*
 * Coroutine body that moves the fragment's view model to UPLOAD_IMAGE with no payload. invoke
 * creates a fresh instance through create and runs invokeSuspend directly, and the body never
 * suspends.
 */
package app.imagegen.detail;

import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment;

import continuation.Continuation2;
import suspend.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class UploadImageSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageGenerationFragment fragment;

    public UploadImageSuspend(ImageGenerationFragment imageGenerationFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = imageGenerationFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new UploadImageSuspend(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UploadImageSuspend suspend = (UploadImageSuspend) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is rethrown here, before the state changes.
        kotlin.ResultKt.throwOnFailure(obj);
        this.fragment.getViewModel().setState(ImageStatusKind.UPLOAD_IMAGE, null);
        return Unit.INSTANCE;
    }
}
