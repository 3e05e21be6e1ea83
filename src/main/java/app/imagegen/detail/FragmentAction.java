/*
 * Zero-argument callback whose behaviour is picked by kind, a fixed code given at construction.
 * Kinds 0 and 1 both reset the view model to IDLE with no payload, 2 navigates back, 3 shows the
 * prompt helper, and any other value hides it; every branch returns Unit.
 */
package app.imagegen.detail;

import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment;

import kotlin.jvm.functions.Function0;
import app.actions.PickerRequest;

import kotlin.Unit;

public final class FragmentAction implements Function0 {
    public final int kind;
    public final ImageGenerationFragment fragment;

    public FragmentAction(ImageGenerationFragment imageGenerationFragment, int i) {
        this.kind = i;
        this.fragment = imageGenerationFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.fragment.getViewModel().setState(ImageStatusKind.IDLE, null);
                break;
            case 1:
                this.fragment.getViewModel().setState(ImageStatusKind.IDLE, null);
                break;
            case 2: {
                ImageGenerationFragment fragment = this.fragment;
                // Popping is skipped when the fragment is no longer added, so a late callback does
                // nothing.
                if (fragment.isAdded()) {
                    fragment.getNavController().popBackStack();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                PickerRequest promptHelper = this.fragment.getPromptHelper();
                // With no prompt helper the call does nothing.
                if (promptHelper != null) {
                    promptHelper.show();
                }
                return Unit.INSTANCE;
            }
            default: {
                PickerRequest promptHelper = this.fragment.getPromptHelper();
                if (promptHelper != null) {
                    promptHelper.hide();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
