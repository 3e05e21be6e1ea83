// Stand-in name for an ExecutorService that the compat helpers shut down.
package app.concurrent;

import java.util.concurrent.ExecutorService;

public interface TaskExecutor extends ExecutorService {
}
