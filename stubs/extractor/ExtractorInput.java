// Stand-in for the media library's ExtractorInput: bytes read in order, with a peek position that runs ahead.
package extractor;

import java.io.IOException;

public interface ExtractorInput {
    /** Copies the next length bytes after the peek position; false when the input ends first. */
    boolean peekFully(byte[] target, int offset, int length);

    void resetPeekPosition();

    /** Skips up to length bytes; the count skipped, or -1 at the end of the input. */
    int skip(int length) throws IOException;
}
