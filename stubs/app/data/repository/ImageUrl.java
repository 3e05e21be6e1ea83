// Stand-in name for Glide's GlideUrl: an image's URL, also its cache key.
package app.data.repository;

public class ImageUrl extends com.bumptech.glide.load.model.GlideUrl {
    public ImageUrl(String url) {
        super(url);
    }
}
