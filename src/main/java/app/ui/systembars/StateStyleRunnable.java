/*
 * Deferred request that registers a state holder and icon style with the system UI controller for
 * either the status bar or the navigation bar, chosen by kind.
 */
package app.ui.systembars;

import com.github.cyvirel.utils.system_ui.SystemUIController;

public final class StateStyleRunnable implements Runnable {

    public final int kind;
    public final SystemUIController controller;
    public final BaseStateHolder state;
    public final IconType style;


    public StateStyleRunnable(SystemUIController controller, BaseStateHolder state, IconType style, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.state = state;
        this.style = style;
    }

    @Override
    public final void run() {
        // Kinds 1 and 2 both go to the navigation bar. Kind 0 and any other value go to the status
        // bar.
        switch (this.kind) {
            case 0: {
                this.controller.addStatusBarRequest(this.state, this.style);
                break;
            }
            case 1: {
                this.controller.addNavigationBarRequest(this.state, this.style);
                break;
            }
            case 2: {
                this.controller.addNavigationBarRequest(this.state, this.style);
                break;
            }
            default: {
                this.controller.addStatusBarRequest(this.state, this.style);
            }
        }
    }
}
