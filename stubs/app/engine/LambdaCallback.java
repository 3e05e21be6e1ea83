// Stand-in name for Glide's Resource (a loaded resource with its size in bytes).
package app.engine;

public interface LambdaCallback<Z> extends com.bumptech.glide.load.engine.Resource<Z> {
}
