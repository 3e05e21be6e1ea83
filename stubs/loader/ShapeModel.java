// Stand-in for Glide's ResourceDecoder in the animated-image decoder's form: whether it can decode a source, and
// the decode into a resource.
package loader;

import java.io.IOException;

import engine.LambdaCallback;

public interface ShapeModel {
    boolean handles(Object source, DecodeOptions options) throws IOException;

    LambdaCallback decode(Object source, int width, int height, DecodeOptions options) throws IOException;
}
