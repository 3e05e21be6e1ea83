package app.ui.systembars;

import com.github.cyvirel.utils.system_ui.SystemUIController;

import model.IndexedItems;

import java.util.WeakHashMap;

public final class SystemUiStyleRunnable implements Runnable {

    public final int kind;
    public final SystemUIController controller;
    public final BarStyle style;

    public SystemUiStyleRunnable(SystemUIController controller, BarStyle styleType, int kind) {
        this.kind = kind;
        this.controller = controller;
        style = styleType;
    }

    @Override
    public final void run() {
        // Kind 0 styles the status bar. Any other kind styles the navigation bar.
        switch (kind) {
            case 0: {
                WeakHashMap cache = SystemUIController.cache;
                // When the layout cannot be changed, nothing happens and the busy flag keeps its
                // value.
                if (controller.canModifyLayout()) {
                    // The light-bar look is asked for only when the style is DARK. Every other
                    // style clears it.
                    controller.getInsetsController().impl.setLightStatusBars(style == BarStyle.DARK);
                    IndexedItems model = controller.statusBarState.state;
                    // For ManualViewsType and DefaultList states, the bar stays marked busy, and
                    // finishIfIdle is not called.
                    if (!(model instanceof ManualViewsType) && !(model instanceof DefaultList)) {
                        controller.statusBarBusy = false;
                        controller.finishIfIdle();
                    }
                }
                return;
            }
            default: {
                WeakHashMap cache = SystemUIController.cache;
                if (controller.canModifyLayout()) {
                    controller.getInsetsController().impl.setLightNavigationBars(style == BarStyle.DARK);
                    IndexedItems model = controller.navigationBarState.state;
                    if (!(model instanceof ManualViewsType) && !(model instanceof DefaultList)) {
                        controller.navigationBarBusy = false;
                        controller.finishIfIdle();
                    }
                }
                return;
            }
        }
    }
}
