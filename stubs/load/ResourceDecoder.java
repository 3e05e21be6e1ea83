// Stand-in for Glide's ResourceDecoder as the merged decoders write it: whether it can decode a source, and the decode.
package load;

import java.io.IOException;

import engine.DecodedResource;

public interface ResourceDecoder {
    boolean handles(Object source, Options options) throws IOException;

    DecodedResource decode(Object source, int width, int height, Options options) throws IOException;
}
