// Stand-in name for Glide's BitmapPool as the GIF resource casts it.
package pool;

public interface BitmapRecycler extends com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool {
}
