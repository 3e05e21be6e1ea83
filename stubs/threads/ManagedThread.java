// Stand-in for the thread that Glide's default thread factory makes: it runs at background priority.
package threads;

import android.os.Process;

public class ManagedThread extends Thread {

    public ManagedThread(Runnable runnable) {
        super(runnable);
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
