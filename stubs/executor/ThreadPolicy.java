// Stand-in name for Glide's GlideExecutor.UncaughtThrowableStrategy: what a pool thread does with an uncaught throwable.
package executor;

import com.bumptech.glide.load.engine.executor.GlideExecutor;

public interface ThreadPolicy extends GlideExecutor.UncaughtThrowableStrategy {
    /** Glide's default: logs the throwable. */
    ThreadPolicy DEFAULT = throwable -> GlideExecutor.UncaughtThrowableStrategy.DEFAULT.handle(throwable);
}
