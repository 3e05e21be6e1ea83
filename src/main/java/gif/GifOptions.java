/*
 * Glide option keys for GIF decoding, with their defaults. The decode format defaults to
 * DecodeFormat.DEFAULT, and animation stays enabled unless DISABLE_ANIMATION is set to true.
 */
package gif;

import com.bumptech.glide.load.DecodeFormat;
import load.Option;

public abstract class GifOptions {
    public static final Option DECODE_FORMAT = Option.create(DecodeFormat.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    public static final Option DISABLE_ANIMATION = Option.create(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
