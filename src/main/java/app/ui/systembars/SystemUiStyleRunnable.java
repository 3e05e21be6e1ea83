/*
 * Applies an icon style to one system bar: kind 0 means the status bar, and any other kind means
 * the navigation bar. When the controller can change the layout, it sets light-bar appearance from
 * the style. Then, unless the bar's current state is a Manuel or a DefaultList, it clears that
 * bar's animating flag and asks the controller to finish if it is idle.
 */
package app.ui.systembars;

import com.github.cyvirel.utils.system_ui.SystemUIController;

import model.IndexedItems;

import java.util.WeakHashMap;

public final class SystemUiStyleRunnable implements Runnable {

    public final int kind;
    public final SystemUIController controller;
    public final IconType style;

    public SystemUiStyleRunnable(SystemUIController controller, IconType styleType, int kind) {
        this.kind = kind;
        this.controller = controller;
        style = styleType;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                WeakHashMap cache = SystemUIController.Companion.getContainerWindowCache();
                if (controller.canModifyLayout()) {
                    // DARK turns light appearance on, and any other style turns it off.
                    controller.getInsetsController().impl.setAppearanceLightStatusBars(style == IconType.DARK);
                    IndexedItems model = controller.getStatusBarState().state;
                    // Only states of other types end the animation here. A Manuel or DefaultList
                    // state leaves the animating flag set.
                    if (!(model instanceof Manuel) && !(model instanceof DefaultList)) {
                        controller.setStatusBarAnimating(false);
                        controller.finishIfIdle();
                    }
                }
                return;
            }
            default: {
                WeakHashMap cache = SystemUIController.Companion.getContainerWindowCache();
                if (controller.canModifyLayout()) {
                    controller.getInsetsController().impl.setAppearanceLightNavigationBars(style == IconType.DARK);
                    IndexedItems model = controller.getNavigationBarState().state;
                    if (!(model instanceof Manuel) && !(model instanceof DefaultList)) {
                        controller.setNavigationBarAnimating(false);
                        controller.finishIfIdle();
                    }
                }
                return;
            }
        }
    }
}
