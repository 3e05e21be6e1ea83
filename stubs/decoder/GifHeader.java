// Stand-in for Glide's GifHeader: how many frames a GIF has, and the frames.
package decoder;

import java.util.ArrayList;
import java.util.List;

public class GifHeader {
    public int frameCount;
    public final List<GifFrame> frames = new ArrayList<>();
}
