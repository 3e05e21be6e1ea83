/*
 * Function0 whose kind picks its job. Kind 0 builds an InsetsControllerWrapper from the
 * controller's window and its decor view. Any other kind posts a kind-0 WindowInsetsRunnable on
 * the content view and returns Unit.
 */
package app.ui.systembars;

import android.view.View;

import com.github.cyvirel.utils.system_ui.SystemUIController;

import insets.InsetsControllerWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SystemUiFunction implements Function0 {

    public final int kind;

    public final SystemUIController controller;

    public SystemUiFunction(SystemUIController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return new InsetsControllerWrapper(this.controller.getWindow(), this.controller.getWindow().getDecorView());
            }
            default: {
                SystemUIController controller = this.controller;
                // Posting waits until the content view's message queue runs the task, rather than
                // running the inset pass right away.
                View content = controller.getWindow().findViewById(android.R.id.content);
                content.post(new WindowInsetsRunnable(controller, content, 0));
                return Unit.INSTANCE;
            }
        }
    }
}
