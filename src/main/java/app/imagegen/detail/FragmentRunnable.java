/*
 * Runnable for the image generation fragment whose work is chosen by kind. Kind 0 moves the screen
 * to PROCESSING_IMAGE and starts observing the view model's result LiveData. Any other kind starts
 * the video of the first style page in the animator style pager.
 */
package app.imagegen.detail;

import app.adapters.VideoStyleAdapter;
import app.adapters.VideoStyleViewHolder;
import app.ai.result.ObserverFunctionAdapter;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.obverex.photoeditor.apps.databinding.FragmentImageGenerationBinding;
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment;

public final class FragmentRunnable implements Runnable {
    public final int kind;
    public final ImageGenerationFragment fragment;

    public FragmentRunnable(ImageGenerationFragment imageGenerationFragment, int i) {
        this.kind = i;
        this.fragment = imageGenerationFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ImageGenerationStep step = ImageGenerationStep.PROCESSING_IMAGE;
                ImageGenerationFragment fragment = this.fragment;
                fragment.setScreenState(step);
                LiveData result = fragment.getViewModel().getResult();
                // Observing with the view lifecycle owner ties the observer to the fragment's
                // view, so LiveData stops delivering once that view is destroyed; each run adds
                // another observer.
                LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
                ImageGenerationObserver helper = new ImageGenerationObserver(fragment, 7);
                result.observe(viewLifecycleOwner, new ObserverFunctionAdapter(1, helper));
                return;
            }
            default: {
                ImageGenerationFragment fragment = this.fragment;
                // The pager's first child is its internal RecyclerView
                View childAt = ((FragmentImageGenerationBinding) fragment.getBinding()).appAnimatorStyleSelect.appAnimatorStyleViewpager
                        .getChildAt(0);
                RecyclerView recyclerView = childAt instanceof RecyclerView ? (RecyclerView) childAt : null;
                // The holder is null when the pager's child is not a RecyclerView or position 0 is
                // not bound yet; playVideo then receives null as the holder.
                RecyclerView.ViewHolder viewHolder = recyclerView != null ? recyclerView.findViewHolderForAdapterPosition(0) : null;
                VideoStyleViewHolder holder = viewHolder instanceof VideoStyleViewHolder ? (VideoStyleViewHolder) viewHolder : null;
                VideoStyleAdapter adapter = fragment.getAnimatorStyleAdapter();
                // Without an adapter nothing plays.
                if (adapter != null) {
                    adapter.playVideo(0, holder);
                }
                return;
            }
        }
    }
}
