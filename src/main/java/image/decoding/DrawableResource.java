/*
 * Wraps a Drawable as a loadable resource. Mode 0 marks an ordinary drawable and other values an
 * animated GIF drawable, though initialize takes the GIF path only for mode 1. get hands out
 * copies, getSize estimates the memory held, and initialize prepares the first bitmap for drawing.
 * In GIF mode, recycle stops the animation and returns the frame loader's bitmaps and the
 * decoder's buffers to their pools.
 */
package image.decoding;

import gif.AnimatedGifDrawable;
import gif.DelayTarget;
import gif.GifFrameLoader;

import helpers.Checks;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import core.AnimatedDecoderSupport;

import com.bumptech.glide.RequestManager;

import decoder.FrameDecoder;

import engine.PreparableResource;
import engine.LambdaCallback;

import pool.ArrayRecycler;
import pool.BitmapRecycler;

public final class DrawableResource implements LambdaCallback, PreparableResource {

    // 0: plain drawable, 1: animated GIF drawable.
    public final int mode;

    public final Drawable drawable;

    public DrawableResource(Drawable drawable, int mode) {
        this.mode = mode;
        Checks.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    private final void reset() {
    }

    @Override
    public final void recycle() {
        int mode = this.mode;
        Drawable drawable = this.drawable;
        switch (mode) {
            case 0:
                // A plain drawable holds nothing to release here.
                break;
            default:
                AnimatedGifDrawable gifDrawable = (AnimatedGifDrawable) drawable;
                gifDrawable.stop();
                gifDrawable.recycled = true;
                // Teardown order: callbacks are dropped first and the first frame goes back to the
                // bitmap pool. Each pending delay target is then cleared through the request
                // manager, and the decoder's buffers are released before the loader is marked
                // cleared.
                GifFrameLoader gifFrameLoader = (GifFrameLoader) gifDrawable.state.frameLoader;
                RequestManager requestManager = gifFrameLoader.requestManager;
                gifFrameLoader.callbacks.clear();
                Bitmap bitmap = gifFrameLoader.firstFrame;
                if (bitmap != null) {
                    gifFrameLoader.bitmapPool.put(bitmap);
                    gifFrameLoader.firstFrame = null;
                }
                gifFrameLoader.isRunning = false;
                DelayTarget delayTarget = gifFrameLoader.displayedFrame;
                if (delayTarget != null) {
                    requestManager.clear(delayTarget);
                    gifFrameLoader.displayedFrame = null;
                }
                DelayTarget delayTarget2 = gifFrameLoader.nextTarget;
                if (delayTarget2 != null) {
                    requestManager.clear(delayTarget2);
                    gifFrameLoader.nextTarget = null;
                }
                DelayTarget delayTarget3 = gifFrameLoader.pendingTarget;
                if (delayTarget3 != null) {
                    requestManager.clear(delayTarget3);
                    gifFrameLoader.pendingTarget = null;
                }
                FrameDecoder frameDecoder = gifFrameLoader.decoder;
                AnimatedDecoderSupport support = frameDecoder.bitmapProvider;
                frameDecoder.header = null;
                byte[] pixels = frameDecoder.mainPixels;
                if (pixels != null) {
                    // With no array pool the buffers are dropped instead of pooled.
                    ArrayRecycler arrayPool = (ArrayRecycler) support.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(pixels);
                    }
                }
                int[] scratch = frameDecoder.mainScratch;
                if (scratch != null) {
                    ArrayRecycler arrayPool2 = (ArrayRecycler) support.arrayPool;
                    if (arrayPool2 != null) {
                        arrayPool2.put(scratch);
                    }
                }
                Bitmap bitmap2 = frameDecoder.previousImage;
                if (bitmap2 != null) {
                    ((BitmapRecycler) support.primary).put(bitmap2);
                }
                // These references are nulled whether or not their contents were pooled, so the
                // decoder keeps no image data after recycle.
                frameDecoder.previousImage = null;
                frameDecoder.rawData = null;
                frameDecoder.firstFrameTransparent = null;
                byte[] block = frameDecoder.block;
                if (block != null) {
                    ArrayRecycler arrayPool3 = (ArrayRecycler) support.arrayPool;
                    if (arrayPool3 != null) {
                        arrayPool3.put(block);
                    }
                }
                gifFrameLoader.isCleared = true;
                break;
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.mode) {
            case 0:
                return this.drawable.getClass();
            default:
                return AnimatedGifDrawable.class;
        }
    }

    @Override
    public final Object get() {
        Drawable drawable = this.drawable;
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Each call returns a new drawable that shares the constant state, so callers can change
        // bounds or alpha without affecting each other. A drawable with no constant state is
        // returned itself.
        return constantState == null ? drawable : constantState.newDrawable();
    }

    @Override
    public final int getSize() {
        int mode = this.mode;
        Drawable drawable = this.drawable;
        switch (mode) {
            case 0:
                // Four bytes per pixel from the intrinsic size, floored at 1. A 100 by 50 drawable
                // gives 20000, while a drawable with no intrinsic size reports -1 for a dimension,
                // which makes the product negative and the result 1.
                return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
            default:
                GifFrameLoader gifFrameLoader = (GifFrameLoader) ((AnimatedGifDrawable) drawable).state.frameLoader;
                FrameDecoder frameDecoder = gifFrameLoader.decoder;
                // Frame bitmap bytes plus raw data, pixel buffer and int scratch at four bytes
                // each: for example 1000 + 500 + 200 + 50 * 4 gives 1900.
                return gifFrameLoader.bitmapByteSize + frameDecoder.rawData.limit() + frameDecoder.mainPixels.length + (frameDecoder.mainScratch.length * 4);
        }
    }

    @Override
    public void initialize() {
        int mode = this.mode;
        Drawable drawable = this.drawable;
        switch (mode) {
            // Only mode 1 takes this path. Every other mode falls to the type checks below, which
            // prepare a BitmapDrawable's bitmap or a GIF drawable's first frame and do nothing for
            // any other drawable.
            case 1:
                ((GifFrameLoader) ((AnimatedGifDrawable) drawable).state.frameLoader).firstFrame.prepareToDraw();
                return;
            default:
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    return;
                } else {
                    if (drawable instanceof AnimatedGifDrawable) {
                        ((GifFrameLoader) ((AnimatedGifDrawable) drawable).state.frameLoader).firstFrame.prepareToDraw();
                        return;
                    }
                    return;
                }
        }
    }
}
