// Stand-in name for Glide's Initializable: a resource that warms itself before it is drawn.
package engine;

public interface PreparableResource extends com.bumptech.glide.load.engine.Initializable {
}
