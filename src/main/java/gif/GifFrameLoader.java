/*
 * Drives GIF animation frame by frame with Glide. loadNextFrame advances the decoder's frame
 * pointer and asks Glide to decode that frame into a DelayTarget, which posts itself to a
 * main-looper handler once the current frame's delay has passed. onFrameReady then shows the frame
 * to every registered drawable and calls loadNextFrame again, so the cycle continues while
 * isRunning is set. isLoadPending keeps one request in flight at a time, frames that arrive while
 * stopped are parked in pendingTarget, and each replaced frame is sent back through the handler to
 * be cleared.
 */
package gif;

import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import app.compat.IdentityTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;

import decoder.GifDecoder;
import decoder.GifFrame;
import decoder.GifHeader;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

public final class GifFrameLoader {
    public final BitmapPool bitmapPool;
    public int bitmapByteSize;
    public final Handler handler;
    public Bitmap firstFrame;
    public DelayTarget displayedFrame;
    public boolean isLoadPending;
    public boolean isCleared;
    public boolean isRunning;
    public RequestBuilder requestBuilder;
    public DelayTarget pendingTarget;
    public final GifDecoder decoder;
    public int frameHeight;
    public int frameWidth;
    public DelayTarget nextTarget;
    public final RequestManager requestManager;
    /**
     * Registered AnimatedGifDrawable instances to notify; onFrameReady casts each element to that
     * type.
     */
    public final ArrayList callbacks;

    public GifFrameLoader(Glide glide, GifDecoder gifDecoder, int i, int i2, Bitmap bitmap) {
        BitmapPool pool = glide.getBitmapPool();
        ContextWrapper contextWrapper = new ContextWrapper(glide.getContext());
        RequestManager manager = Glide.with(contextWrapper.getBaseContext());
        RequestBuilder builder = Glide.with(contextWrapper.getBaseContext()).as(Bitmap.class).apply(RequestOptions.decodeTypeOf(Bitmap.class));
        // Frames are never cached on disk or in memory, come from the animation bitmap pool and
        // are sized to the given width and height.
        RequestOptions options = ((RequestOptions) ((RequestOptions) ((RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).useAnimationPool(true)).skipMemoryCache(true)).override(i, i2);
        builder = builder.apply(options);
        this.callbacks = new ArrayList();
        this.requestManager = manager;
        // The handler uses the main looper, so frame-ready and clear messages are processed on the
        // main thread.
        Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback(this, 0));
        this.bitmapPool = pool;
        this.handler = handler;
        this.requestBuilder = builder;
        this.decoder = gifDecoder;
        // The bitmap given here stands as the first frame until a decoded frame replaces it.
        setFrameTransformation(IdentityTransformation.INSTANCE, bitmap);
    }

    public final void loadNextFrame() {
        // Nothing starts while stopped or while a request is already in flight.
        if (this.isRunning && !this.isLoadPending) {
            DelayTarget delayTarget = this.pendingTarget;
            // A frame parked while stopped is shown at once, instead of a new one being decoded.
            if (delayTarget != null) {
                this.pendingTarget = null;
                onFrameReady(delayTarget);
            } else {
                this.isLoadPending = true;
                GifDecoder gifDecoder = this.decoder;
                GifHeader header = gifDecoder.header;
                int i = header.frameCount;
                // Delay of the current frame; -1 when the frame pointer is past the frame count
                long j = 0;
                // For example, with five frames, the pointer at 2 and a delay of 100 on frame 2,
                // the deadline is 100 ms from now and the pointer moves to 3; from pointer 4 the
                // pointer wraps to 0.
                if (i > 0) {
                    int i2 = gifDecoder.framePointer;
                    if (i2 >= 0) {
                        j = (i2 >= 0 && i2 < i) ? ((GifFrame) header.frames.get(i2)).delay : -1;
                    }
                }
                long uptimeMillis = SystemClock.uptimeMillis() + j;
                int i3 = (gifDecoder.framePointer + 1) % gifDecoder.header.frameCount;
                gifDecoder.framePointer = i3;
                this.nextTarget = new DelayTarget(this.handler, i3, uptimeMillis);
                RequestBuilder requestBuilder = this.requestBuilder;
                // The model is the same decoder object for every frame, so a random signature
                // gives each request its own key; together with skipMemoryCache this keeps Glide
                // from reusing an earlier frame.
                ObjectKey signature = new ObjectKey(Math.random());
                RequestBuilder builder = requestBuilder.apply((RequestOptions) new RequestOptions().signature(signature)).load(gifDecoder);
                builder.into(this.nextTarget);
            }
        }
    }

    public final void onFrameReady(DelayTarget delayTarget) {
        // Reset first, so that the loadNextFrame call at the end can start the next request.
        this.isLoadPending = false;
        // After clearing, arriving frames are only released.
        if (this.isCleared) {
            this.handler.obtainMessage(2, delayTarget).sendToTarget();
            return;
        }
        if (!this.isRunning) {
            this.pendingTarget = delayTarget;
            return;
        }
        // A target whose bitmap was cleared is not shown, but loading still moves on.
        if (delayTarget.resource != null) {
            Bitmap bitmap = this.firstFrame;
            if (bitmap != null) {
                // The initial frame goes back to the bitmap pool once the first decoded frame
                // takes over.
                this.bitmapPool.put(bitmap);
                this.firstFrame = null;
            }
            DelayTarget delayTarget2 = this.displayedFrame;
            this.displayedFrame = delayTarget;
            ArrayList arrayList = this.callbacks;
            for (int size = arrayList.size() - 1; size >= 0; size--) {
                AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) arrayList.get(size);
                Drawable.Callback callback = gifDrawable.getCallback();
                // Follows nested drawable callbacks up to the host; a drawable with no host at the
                // end of the chain is stopped.
                while (callback instanceof Drawable) {
                    callback = ((Drawable) callback).getCallback();
                }
                if (callback == null) {
                    gifDrawable.stop();
                    gifDrawable.invalidateSelf();
                } else {
                    gifDrawable.invalidateSelf();
                    GifFrameLoader gifFrameLoader = (GifFrameLoader) gifDrawable.state.frameLoader;
                    DelayTarget delayTarget3 = gifFrameLoader.displayedFrame;
                    int i = delayTarget3 != null ? delayTarget3.index : -1;
                    // A loop is counted when the frame just shown is the last one. For example,
                    // with 4 frames, index 3 increments loopCount, and with maxLoopCount 2 the
                    // second such frame stops the drawable; -1 means no limit.
                    if (i == gifFrameLoader.decoder.header.frameCount - 1) {
                        gifDrawable.loopCount++;
                    }
                    int i2 = gifDrawable.maxLoopCount;
                    if (i2 != -1 && gifDrawable.loopCount >= i2) {
                        gifDrawable.stop();
                    }
                }
            }
            if (delayTarget2 != null) {
                // The previous frame is released only after the drawables have switched to the new
                // one.
                this.handler.obtainMessage(2, delayTarget2).sendToTarget();
            }
        }
        loadNextFrame();
    }

    public final void setFrameTransformation(Transformation transformation, Bitmap bitmap) {
        // Both arguments must be non-null, or Preconditions throws.
        Preconditions.checkNotNull(transformation, "Argument must not be null");
        Preconditions.checkNotNull(bitmap, "Argument must not be null");
        this.firstFrame = bitmap;
        this.requestBuilder = this.requestBuilder.apply(new RequestOptions().transform(transformation));
        // Byte size and dimensions are taken from this first frame.
        this.bitmapByteSize = Util.getBitmapByteSize(bitmap);
        this.frameWidth = bitmap.getWidth();
        this.frameHeight = bitmap.getHeight();
    }
}
