// Stand-in name for Glide's Key as the engine's generators write it.
package app.load;

public interface Key extends com.bumptech.glide.load.Key {
}
