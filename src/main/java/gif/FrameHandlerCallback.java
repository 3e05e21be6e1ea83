/*
 * Handler callback shared by two owners, selected by kind. Kind 0 serves a GifFrameLoader: it
 * shows a ready frame or releases a frame's Glide request. Any other kind serves a TimeoutManager,
 * where a what 0 message cancels the attached record if it is still the manager's current or next
 * one.
 */
package gif;

import records.TimeoutRecord;
import timeout.TimeoutManager;

import android.os.Handler;
import android.os.Message;

public final class FrameHandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object owner;

    public FrameHandlerCallback(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                // what == 1: a frame is ready, what == 2: a target is to be cleared
                GifFrameLoader gifFrameLoader = (GifFrameLoader) this.owner;
                int i = message.what;
                boolean z = true;
                if (i == 1) {
                    DelayTarget delayTarget = (DelayTarget) message.obj;
                    gifFrameLoader.onFrameReady(delayTarget);
                } else {
                    if (i == 2) {
                        DelayTarget delayTarget2 = (DelayTarget) message.obj;
                        gifFrameLoader.requestManager.clear(delayTarget2);
                    }
                    // Only what 1 counts as handled. After clearing a target, and for unknown
                    // codes, false is returned, so the Handler may handle the message itself.
                    z = false;
                }
                return z;
            default:
                if (message.what != 0) {
                    return false;
                }
                TimeoutManager manager = (TimeoutManager) this.owner;
                TimeoutRecord record = (TimeoutRecord) message.obj;
                // The check and the cancel run under the manager's lock, so the record cannot
                // change between them; a stale record is ignored, but the message still counts as
                // handled.
                synchronized (manager.lock) {
                    if (manager.current == record || manager.next == record) {
                        manager.cancel(record, 2);
                    }
                }
                return true;
        }
    }
}
