/*
 * Recognises animated WebP, and on API 31 or later animated AVIF, and decodes it through the
 * platform ImageDecoder by way of AnimatedDecoderSupport. Mode 0 takes ByteBuffer sources and any
 * other mode takes InputStream sources. handles sniffs the header with the parser list held in
 * support.
 */
package image.decoding;

import android.graphics.ImageDecoder;
import android.os.Build;

import support.CursorUtil;

import core.AnimatedDecoderSupport;

import com.bumptech.glide.load.ImageHeaderParser;

import helpers.ByteBuffers;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import loader.DecodeOptions;
import loader.ShapeModel;

import engine.LambdaCallback;

import pool.ArrayRecycler;

public final class ImageSourceDecoder implements ShapeModel {

    // 0: ByteBuffer sources, otherwise InputStream sources.
    public final int mode;
    public final AnimatedDecoderSupport support;

    public ImageSourceDecoder(AnimatedDecoderSupport support, int i) {
        this.mode = i;
        this.support = support;
    }

    @Override
    public final LambdaCallback decode(Object obj, int i, int i2, DecodeOptions options) throws IOException {
        int mode = this.mode;
        switch (mode) {
            case 0:
                return AnimatedDecoderSupport.decode(ImageDecoder.createSource((ByteBuffer) obj), i, i2, options);
            default:
                // The stream is first read into a ByteBuffer, so both modes use the buffer form of
                // createSource.
                return AnimatedDecoderSupport.decode(ImageDecoder.createSource(ByteBuffers.fromStream((InputStream) obj)), i, i2, options);
        }
    }

    @Override
    public final boolean handles(Object obj, DecodeOptions options) throws IOException {
        int mode = this.mode;
        AnimatedDecoderSupport support = this.support;
        // support.primary holds the header parsers, and the array pool is used only when sniffing
        // a stream.
        Object arrayPool = support.arrayPool;
        Object parsers = support.primary;
        switch (mode) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                ImageHeaderParser.ImageType bufferType = CursorUtil.getTypeFromBuffer((ArrayList) parsers, byteBuffer);
                // AVIF counts only from API 31, so an animated AVIF gives false on API 30. A still
                // WebP or any other type gives false at every API level.
                return bufferType == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && bufferType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
            default:
                InputStream inputStream = (InputStream) obj;
                ImageHeaderParser.ImageType streamType = CursorUtil.getTypeFromStream((ArrayList) parsers, inputStream, (ArrayRecycler) arrayPool);
                return streamType == ImageHeaderParser.ImageType.ANIMATED_WEBP || (Build.VERSION.SDK_INT >= 31 && streamType == ImageHeaderParser.ImageType.ANIMATED_AVIF);
        }
    }
}
