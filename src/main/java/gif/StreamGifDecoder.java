/*
 * Decodes GIFs from an InputStream by reading the whole stream into a byte array. The array is
 * wrapped in a ByteBuffer and handed, with the requested size and options, to a
 * ByteBufferGifDecoder. handles accepts a stream only when animation is not disabled and the
 * header parsers identify it as a GIF.
 */
package gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import engine.DecodedResource;
import helpers.CursorUtil;
import load.Options;
import load.ResourceDecoder;
import pool.ArrayPool;

public final class StreamGifDecoder implements ResourceDecoder {
    public final ByteBufferGifDecoder gifDecoder;
    public final ArrayList parsers;
    public final ArrayPool byteArrayPool;

    public StreamGifDecoder(ArrayList arrayList, ByteBufferGifDecoder byteBufferGifDecoder, ArrayPool arrayPool) {
        this.parsers = arrayList;
        this.gifDecoder = byteBufferGifDecoder;
        this.byteArrayPool = arrayPool;
    }

    @Override
    public final DecodedResource decode(Object obj, int i, int i2, Options options) {
        InputStream inputStream = (InputStream) obj;
        // The whole stream is held in memory; the 16 KiB buffer only sets the chunk size of each
        // read.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        byte[] byteArray;
        try {
            byte[] bArr = new byte[16384];
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(bArr, 0, read);
            }
            byteArrayOutputStream.flush();
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (IOException e) {
            // Level 5 is Log.WARN. A read failure is logged, and decode returns null instead of
            // throwing.
            if (Log.isLoggable("StreamGifDecoder", 5)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            byteArray = null;
        }
        if (byteArray == null) {
            return null;
        }
        return this.gifDecoder.decode(ByteBuffer.wrap(byteArray), i, i2, options);
    }

    @Override
    public final boolean handles(Object obj, Options options) throws IOException {
        // The option is checked first, so with animation disabled the stream is never probed.
        return !((Boolean) options.get(GifOptions.DISABLE_ANIMATION)).booleanValue() && CursorUtil.getType(this.parsers, (InputStream) obj, this.byteArrayPool) == ImageHeaderParser.ImageType.GIF;
    }
}
