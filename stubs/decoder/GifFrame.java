// Stand-in for Glide's GifFrame: how long one frame stays, in milliseconds.
package decoder;

public class GifFrame {
    public int delay;
}
