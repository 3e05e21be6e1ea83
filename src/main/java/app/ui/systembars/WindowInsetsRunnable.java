/*
 * Requests fresh window insets in two passes. Kind 0 checks that the layout can change and the
 * view is attached, then requests insets on the window's content view and posts a kind-1 runnable
 * to it. Kind 1 repeats the same checks and requests insets once more on its own view.
 */
package app.ui.systembars;

import android.view.View;

import com.github.cyvirel.utils.system_ui.SystemUIController;

import java.util.WeakHashMap;

import insets.ViewInsetsHelper;
import insets.ViewTagStore;

public final class WindowInsetsRunnable implements Runnable {

    public final int kind;
    public final SystemUIController controller;
    public final View view;

    public WindowInsetsRunnable(SystemUIController controller, View view, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                WeakHashMap cache = SystemUIController.Companion.getContainerWindowCache();
                // Does nothing if layout changes are not allowed or the view has left its window.
                if (!controller.canModifyLayout() || !view.isAttachedToWindow()) {
                    return;
                }
                View content = controller.getWindow().findViewById(android.R.id.content);
                // The guard is checked again after looking up the content view, before insets are
                // requested.
                if (controller.canModifyLayout()) {
                    WeakHashMap tags = ViewTagStore.tags;
                    ViewInsetsHelper.requestInsets(content);
                    // The second pass runs later on the content view's queue, once the first
                    // request has been handled.
                    content.post(new WindowInsetsRunnable(controller, content, 1));
                }
                break;
            } default: {
                WeakHashMap cache = SystemUIController.Companion.getContainerWindowCache();
                // The conditions are re-checked because the view could have been detached or
                // layout locked before this posted pass ran.
                if (!controller.canModifyLayout() || !view.isAttachedToWindow()) {
                    return;
                }
                WeakHashMap tags = ViewTagStore.tags;
                ViewInsetsHelper.requestInsets(this.view);
                break;
            }
        }
    }
}
