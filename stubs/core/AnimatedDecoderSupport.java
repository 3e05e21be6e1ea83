// Stand-in for Glide's AnimatedImageDecoder: the image header parsers (primary) and array pool it checks types
// with, and decoding an ImageDecoder source into an animated drawable resource (platform ImageDecoder, API 28+).
package core;

import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.ArrayList;

import engine.LambdaCallback;
import loader.DecodeOptions;

public final class AnimatedDecoderSupport {
    public final Object primary;
    public final Object arrayPool;

    public AnimatedDecoderSupport(ArrayList parsers, Object arrayPool) {
        this.primary = parsers;
        this.arrayPool = arrayPool;
    }

    /**
     * Here options is ignored: the target size is exactly width by height and the allocator is
     * always software, unlike Glide, which scales by the options' downsample strategy and may
     * choose the hardware allocator.
     */
    public static LambdaCallback decode(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        Drawable drawable = ImageDecoder.decodeDrawable(source, (decoder, info, src) -> {
            if (width > 0 && height > 0) decoder.setTargetSize(width, height);
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        });
        if (!(drawable instanceof AnimatedImageDrawable)) {
            throw new IOException("Received unexpected drawable type for animated image, failing: " + drawable);
        }
        AnimatedImageDrawable animated = (AnimatedImageDrawable) drawable;
        return new LambdaCallback<Drawable>() {
            @NonNull
            @Override
            public Class<Drawable> getResourceClass() {
                return Drawable.class;
            }

            @NonNull
            @Override
            public Drawable get() {
                return animated;
            }

            @Override
            public int getSize() {
                return animated.getIntrinsicWidth() * animated.getIntrinsicHeight() * 4 * 2;
            }

            @Override
            public void recycle() {
                animated.stop();
                animated.clearAnimationCallbacks();
            }
        };
    }
}
