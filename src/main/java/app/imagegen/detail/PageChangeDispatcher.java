/*
 * ViewPager2 page callback whose behaviour is chosen by kind. Kind 0 drives the image generation
 * fragment's style pager: it redraws the page indicator dots, starts the video of the selected
 * page and tells the view model which style is selected. Kind 1 asks a PagerStateUpdater to
 * refresh on scroll state changes and selections. Kind 2 passes every event on to a list of
 * callbacks in list order; the no-argument constructor builds this kind with an empty list of
 * capacity 3.
 */
package app.imagegen.detail;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.adapters.VideoStyleAdapter;
import app.adapters.VideoStyleViewHolder;
import pager.PagerStateUpdater;

import com.obverex.photoeditor.apps.R;
import com.obverex.photoeditor.apps.data.model.AnimationStyleData;
import com.obverex.photoeditor.apps.data.model.Resource;
import com.obverex.photoeditor.apps.databinding.FragmentImageGenerationBinding;
import com.obverex.photoeditor.apps.ui.fragments.image_generation.ImageGenerationFragment;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.List;

import kotlin.collections.CollectionsKt;

// kind 0: page indicator of the fragment, 1: pager state updater, 2: forwards to a list of callbacks
public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    /**
     * Holds the fragment, the PagerStateUpdater or the callback list depending on kind; every use
     * casts it to the type its kind expects.
     */
    public final Object callbacks;

    public PageChangeDispatcher(Object obj, int i) {
        this.kind = i;
        this.callbacks = obj;
    }

    public PageChangeDispatcher() {
        this.kind = 2;
        this.callbacks = new ArrayList(3);
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // Only kinds 1 and 2 react to scroll state; kind 0 ignores it.
        switch (this.kind) {
            case 1:
                ((PagerStateUpdater) this.callbacks).update(false);
                return;
            case 2:
                try {
                    ArrayList list = (ArrayList) this.callbacks;
                    // The size is read once, so callbacks appended during dispatch are not reached
                    // in this pass.
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        Object next = list.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) next).onPageScrollStateChanged(i);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    // A ConcurrentModificationException from the loop is rethrown as
                    // IllegalStateException with this message.
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int i, float f2, int i2) {
        // Only kind 2 forwards scroll offsets; the other kinds ignore them.
        switch (this.kind) {
            case 2:
                try {
                    ArrayList list = (ArrayList) this.callbacks;
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        Object next = list.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) next).onPageScrolled(i, f2, i2);
                    }
                    return;
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(int i) {
        switch (this.kind) {
            case 0: {
                ImageGenerationFragment fragment = (ImageGenerationFragment) this.callbacks;
                ArrayList pendingItems = fragment.getPendingItems();
                // i3 is each dot's position. For example, with three dots and page 1 selected, dot
                // 1 gets the selected drawable and dots 0 and 2 get the unselected one.
                int i3 = 0;
                for (Object view : pendingItems) {
                    int i2 = i3 + 1;
                    // The counter can only go negative after int overflow, which raises an index
                    // overflow error instead of drawing a wrong dot.
                    if (i3 < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    ((ImageView) view).setImageResource(i3 == i ? R.drawable.indicator_dot_selected : R.drawable.indicator_dot_unselected);
                    i3 = i2;
                }
                View childAt = ((FragmentImageGenerationBinding) fragment.getBinding()).appAnimatorStyleSelect.appAnimatorStyleViewpager.getChildAt(0);
                RecyclerView rv = childAt instanceof RecyclerView ? (RecyclerView) childAt : null;
                // The holder is null if the page at position i is not bound; playVideo is still
                // called with position i.
                RecyclerView.ViewHolder viewHolder = rv != null ? rv.findViewHolderForAdapterPosition(i) : null;
                VideoStyleViewHolder holder = viewHolder instanceof VideoStyleViewHolder ? (VideoStyleViewHolder) viewHolder : null;
                VideoStyleAdapter adapter = fragment.getAnimatorStyleAdapter();
                if (adapter != null) {
                    adapter.playVideo(i, holder);
                }
                // A style is selected only when the styles resource and its data list exist and
                // position i lies within the list; getOrNull yields null past the end, and then
                // nothing is selected.
                Resource animationStyles = (Resource) fragment.getViewModel().getAnimationStyles().getValue();
                if (animationStyles != null) {
                    List styles = (List) animationStyles.getData();
                    if (styles != null) {
                        AnimationStyleData styleData = (AnimationStyleData) CollectionsKt.getOrNull(styles, i);
                        if (styleData != null) {
                            fragment.getViewModel().selectStyle(styleData);
                        }
                    }
                }
                break;
            }
            case 1:
                ((PagerStateUpdater) this.callbacks).update(false);
                break;
            // Any kind other than 0 and 1 forwards the selection, treating the held object as the
            // callback list.
            default: {
                try {
                    ArrayList list = (ArrayList) this.callbacks;
                    int size = list.size();
                    int index = 0;
                    while (index < size) {
                        Object next = list.get(index);
                        index++;
                        ((ViewPager2.OnPageChangeCallback) next).onPageSelected(i);
                    }
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e);
                }
            }
        }
    }
}
