package runtime

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The transport runtime's executor: one background thread, made on first use. */
object ExecutorModule {
    @JvmStatic
    val instance: Executor by lazy { Executors.newSingleThreadExecutor() }
}
