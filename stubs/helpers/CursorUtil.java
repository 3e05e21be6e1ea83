// Stand-in for Glide's ImageHeaderParserUtils.getType on a stream (the merged name): the image type the parsers see.
package helpers;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import pool.ArrayPool;

public final class CursorUtil {
    private CursorUtil() {
    }

    public static ImageHeaderParser.ImageType getType(List parsers, InputStream stream, ArrayPool arrayPool) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, stream, arrayPool);
    }
}
