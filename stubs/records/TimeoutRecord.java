// Stand-in for Material's SnackbarManager record: one shown or queued bar, and how it is told to go away.
package records;

import java.lang.ref.WeakReference;

public final class TimeoutRecord {
    public interface Callback {
        void dismiss(int event);
    }

    public final WeakReference<Callback> callback;

    public TimeoutRecord(Callback callback) {
        this.callback = new WeakReference<>(callback);
    }
}
