// Stand-in for Glide's ImageHeaderParserUtils.getType (buffer and stream forms) under the merged name.
package support;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import pool.ArrayRecycler;

public final class CursorUtil {
    private CursorUtil() {
    }

    /**
     * Parsers must come as an ArrayList here, while Glide's getType accepts any List of parsers.
     */
    public static ImageHeaderParser.ImageType getTypeFromBuffer(ArrayList parsers, ByteBuffer buffer) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, buffer);
    }

    public static ImageHeaderParser.ImageType getTypeFromStream(ArrayList parsers, InputStream stream, ArrayRecycler arrayPool) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, stream, arrayPool);
    }
}
