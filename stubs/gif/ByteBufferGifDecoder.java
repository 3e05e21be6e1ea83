// Stand-in for the merged name of Glide's ByteBufferGifDecoder: decodes GIF bytes through the real Glide decoder.
package gif;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.nio.ByteBuffer;
import java.util.List;

import engine.DecodedResource;
import load.Options;
import pool.ArrayPool;

public class ByteBufferGifDecoder {
    private final com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder decoder;

    public ByteBufferGifDecoder(Context context, List parsers, BitmapPool bitmapPool, ArrayPool arrayPool) {
        this.decoder = new com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder(context, parsers, bitmapPool, arrayPool);
    }

    public DecodedResource decode(ByteBuffer data, int width, int height, Options options) {
        Resource resource = decoder.decode(data, width, height, options.options);
        return resource == null ? null : new DecodedResource(resource);
    }
}
