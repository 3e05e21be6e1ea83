package ui.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Lookups used by the view-binding classes: the first descendant of root (root itself excluded)
 * that carries the id, or null when there is none.
 */
public class ViewBindingFinder {

    @Nullable
    @SuppressWarnings("unchecked")
    public static <T extends View> T findChildViewById(@IdRes int id, @NonNull View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return (T) found;
            }
        }
        return null;
    }

    @Nullable
    public static <T extends View> T findChildView(@IdRes int id, @NonNull View root) {
        return findChildViewById(id, root);
    }

    @Nullable
    public static <T extends View> T findView(@IdRes int id, @NonNull View root) {
        return findChildViewById(id, root);
    }

    /**
     * As a right-edge side sheet's delegate: the margin that moves the sheet in from the edge.
     */
    public void updateLayoutParams(@NonNull ViewGroup.MarginLayoutParams layoutParams, int margin) {
        layoutParams.rightMargin = margin;
    }
}
