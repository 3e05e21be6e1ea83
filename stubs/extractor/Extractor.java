// Stand-in for the media library's Extractor: recognises a container format and reads its samples into an output.
package extractor;

import java.io.IOException;
import java.util.List;

import common.PositionHolder;

public interface Extractor {
    int RESULT_CONTINUE = 0;
    int RESULT_END_OF_INPUT = -1;

    boolean sniff(ExtractorInput input);

    void init(ExtractorOutput output);

    Extractor getUnderlyingImplementation();

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    List getSniffFailureDetails();

    void release();

    void seek(long position, long timeUs);
}
