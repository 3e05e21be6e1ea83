// Stand-in name for Glide's Resource as the animated-image decoder returns it.
package engine;

public interface LambdaCallback<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
}
