// Stand-in for Glide's Options as the animated-image decoder is handed them.
package loader;

public final class DecodeOptions {
    public final com.bumptech.glide.load.Options options;

    public DecodeOptions(com.bumptech.glide.load.Options options) {
        this.options = options;
    }
}
