// Stand-in name for Glide's GifDecoder as the frame loader holds it: the decoder state of decoder.FrameDecoder.
package decoder;

public class GifDecoder extends FrameDecoder {
}
