// Stand-in name for Glide's ArrayPool as the animated-image decoder casts it.
package pool;

public interface ArrayRecycler extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
}
