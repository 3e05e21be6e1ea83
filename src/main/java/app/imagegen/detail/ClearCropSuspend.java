/*
 * Coroutine body that clears the crop view of the image generation screen. It drops and recycles
 * the view's source bitmap, empties its crop and image rectangles, and forces a redraw. invoke
 * builds a fresh instance bound to the given continuation through create, then runs invokeSuspend
 * at once with Unit, so the work never suspends.
 */
package app.imagegen.detail;

import android.graphics.Bitmap;

import com.obverex.photoeditor.apps.databinding.FragmentImageGenerationBinding;
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment;
import com.obverex.photoeditor.apps.view.CropImageView;

import continuation.Continuation2;
import suspend.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class ClearCropSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageGenerationFragment fragment;

    public ClearCropSuspend(ImageGenerationFragment imageGenerationFragment, Continuation2 continuation2) {
        super(2, continuation2);
        this.fragment = imageGenerationFragment;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new ClearCropSuspend(this.fragment, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearCropSuspend suspend = (ClearCropSuspend) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        suspend.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value passed in is a failed result, so nothing is cleared after an
        // error.
        kotlin.ResultKt.throwOnFailure(obj);
        CropImageView cropImageView = ((FragmentImageGenerationBinding) this.fragment.getBinding()).appCropImageView;
        Bitmap bitmap = cropImageView.sourceBitmap;
        // The field is nulled before recycling, so the view no longer refers to a bitmap that is
        // about to be recycled.
        cropImageView.sourceBitmap = null;
        if (bitmap != null) {
            Bitmap bitmap2 = null;
            // recycle is skipped for a bitmap that is already recycled.
            if (!bitmap.isRecycled()) {
                bitmap2 = bitmap;
            }
            if (bitmap2 != null) {
                bitmap2.recycle();
            }
        }
        cropImageView.cropRect.setEmpty();
        cropImageView.imageRect.setEmpty();
        // Requests a redraw so the emptied state is shown.
        cropImageView.invalidate();
        return Unit.INSTANCE;
    }
}
