// Stand-in for Glide's GifDrawable with its state open to gif.GifFrameLoader: draws the frame the loader shows, keeps
// the loop counts the loader updates, and stops by leaving the loader's callbacks.
package gif;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class AnimatedGifDrawable extends Drawable {
    public static final class GifState {
        public final Object frameLoader;

        public GifState(GifFrameLoader frameLoader) {
            this.frameLoader = frameLoader;
        }
    }

    public final GifState state;
    public int loopCount;
    // -1 plays for ever.
    public int maxLoopCount = -1;
    public boolean recycled;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public AnimatedGifDrawable(GifFrameLoader frameLoader) {
        this.state = new GifState(frameLoader);
    }

    public void stop() {
        GifFrameLoader loader = (GifFrameLoader) state.frameLoader;
        loader.callbacks.remove(this);
        if (loader.callbacks.isEmpty()) {
            loader.isRunning = false;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (recycled) {
            return;
        }
        GifFrameLoader loader = (GifFrameLoader) state.frameLoader;
        DelayTarget shown = loader.displayedFrame;
        Bitmap frame = shown != null && shown.resource != null ? shown.resource : loader.firstFrame;
        if (frame != null) {
            canvas.drawBitmap(frame, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return ((GifFrameLoader) state.frameLoader).frameWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return ((GifFrameLoader) state.frameLoader).frameHeight;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    /**
     * Glide's GifDrawable reports PixelFormat.TRANSPARENT here, while this stub reports
     * TRANSLUCENT.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
