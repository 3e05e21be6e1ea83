// Stand-in name for Glide's ArrayPool (pooled byte and int arrays).
package pool;

public interface ArrayPool extends com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool {
}
