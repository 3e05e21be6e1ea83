// Stand-in for Glide's ByteBufferUtil.fromStream: a stream's bytes in a direct buffer.
package helpers;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ByteBuffers {
    private ByteBuffers() {
    }

    public static ByteBuffer fromStream(InputStream stream) throws IOException {
        return com.bumptech.glide.util.ByteBufferUtil.fromStream(stream);
    }
}
