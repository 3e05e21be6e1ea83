/*
 * Glide target that receives one decoded GIF frame and posts it to a handler at the frame's due
 * time. It records the frame index and an uptime deadline. When Glide delivers the bitmap, a
 * message with what 1 and this target as obj is scheduled, and the loader's handler turns that
 * message into onFrameReady. Most lifecycle callbacks do nothing.
 */
package gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import util.Util;

public final class DelayTarget implements Target {
    public final int index;
    /**
     * Deadline in SystemClock.uptimeMillis time, the clock that sendMessageAtTime expects.
     */
    public final long targetTime;
    public final int height;
    public Request request;
    public Bitmap resource;
    public final int width;
    public final Handler handler;

    public DelayTarget(Handler handler, int i, long j) {
        // Width and height are fixed at Integer.MIN_VALUE, the value the error message names as
        // Target#SIZE_ORIGINAL.
        if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648");
        }
        this.width = Integer.MIN_VALUE;
        this.height = Integer.MIN_VALUE;
        this.handler = handler;
        this.index = i;
        this.targetTime = j;
    }

    @Override
    public final void onResourceReady(Object obj, Transition transition) {
        this.resource = (Bitmap) obj;
        // Hand the loaded frame to the loader at the time it is due
        Handler handler = this.handler;
        handler.sendMessageAtTime(handler.obtainMessage(1, this), this.targetTime);
    }

    @Override
    public final void getSize(SizeReadyCallback callback) {
        // Glide receives the fixed size at once, so loading never waits on layout.
        callback.onSizeReady(this.width, this.height);
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
    }

    @Override
    public final Request getRequest() {
        return this.request;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
        // Once the load is cleared the bitmap is dropped, and onFrameReady then skips showing this
        // target.
        this.resource = null;
    }

    @Override
    public final void removeCallback(SizeReadyCallback callback) {
    }

    @Override
    public final void setRequest(Request request) {
        this.request = request;
    }

    @Override
    public final void onLoadFailed(Drawable drawable) {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }
}
