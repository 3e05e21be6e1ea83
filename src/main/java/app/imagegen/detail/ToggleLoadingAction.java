/*
 * Callback that passes a fixed loading flag to the fragment's startProcessing, but only while the
 * fragment is still added; otherwise it returns Unit without doing anything.
 */
package app.imagegen.detail;

import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ToggleLoadingAction implements Function0 {
    public final ImageGenerationFragment fragment;
    public final boolean isLoading;

    public ToggleLoadingAction(ImageGenerationFragment imageGenerationFragment, boolean z) {
        this.fragment = imageGenerationFragment;
        this.isLoading = z;
    }

    @Override
    public final Object invoke() {
        ImageGenerationFragment imageGenerationFragment = this.fragment;
        if (imageGenerationFragment.isAdded()) {
            imageGenerationFragment.startProcessing(this.isLoading);
        }
        return Unit.INSTANCE;
    }
}
