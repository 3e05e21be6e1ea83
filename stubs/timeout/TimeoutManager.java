// Stand-in for Material's SnackbarManager: the current and next records under one lock; cancel tells a record's bar
// to go away with the given event.
package timeout;

import records.TimeoutRecord;

public final class TimeoutManager {
    public final Object lock = new Object();
    public TimeoutRecord current;
    public TimeoutRecord next;

    public boolean cancel(TimeoutRecord record, int event) {
        TimeoutRecord.Callback callback = record.callback.get();
        if (callback == null) {
            return false;
        }
        callback.dismiss(event);
        return true;
    }
}
