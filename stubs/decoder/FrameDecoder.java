// Stand-in for the state of Glide's StandardGifDecoder, open to the frame loader and its resource: the parsed header,
// the frame pointer, the pools it borrows buffers from and the buffers themselves.
package decoder;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

import core.AnimatedDecoderSupport;

public class FrameDecoder {
    public GifHeader header;
    public int framePointer = -1;
    public AnimatedDecoderSupport bitmapProvider;
    public ByteBuffer rawData;
    public byte[] mainPixels;
    public int[] mainScratch;
    public byte[] block;
    public Bitmap previousImage;
    public Boolean firstFrameTransparent;
}
