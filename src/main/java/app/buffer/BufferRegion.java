/*
 * Holds a ByteBuffer reference together with an offset and a length; the constructor stores all
 * three as given and does not check them against each other.
 */
package app.buffer;

import java.nio.ByteBuffer;

public final class BufferRegion {

    public final ByteBuffer buffer;
    public final int offset;
    public final int length;

    public BufferRegion(ByteBuffer byteBuffer, int offset, int length) {
        this.buffer = byteBuffer;
        this.offset = offset;
        this.length = length;
    }
}
