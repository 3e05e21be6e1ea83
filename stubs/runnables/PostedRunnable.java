// Stand-in for merged posted runnables: kind 5 runs a Kotlin callback on the handler it was posted to.
package runnables;

import kotlin.jvm.functions.Function0;

public final class PostedRunnable implements Runnable {
    private final int kind;
    private final Object target;

    public PostedRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((Function0) target).invoke();
    }
}
