/*
 * Deferred request that hands an EdgeToEdge config and an icon style to the system UI controller.
 * Kind 0 targets the navigation bar, and every other kind targets the status bar.
 */
package app.ui.systembars;

import com.github.cyvirel.utils.system_ui.SystemUIController;

public final class SystemUiStateRunnable implements Runnable {

    public final int kind;
    public final SystemUIController controller;
    public final EdgeToEdge config;
    public final IconType style;

    public SystemUiStateRunnable(SystemUIController controller, EdgeToEdge config, IconType style, int kind) {
        this.kind = kind;
        this.controller = controller;
        this.config = config;
        this.style = style;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                this.controller.addNavigationBarRequest(this.config, this.style);
                // This return stops kind 0 from also reaching the status-bar call below.
                return;
            }
            default: {
                this.controller.addStatusBarRequest(this.config, this.style);
            }
        }
    }
}
