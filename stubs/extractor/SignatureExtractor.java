// Stand-in for the media library's SingleSampleExtractor: recognises a file by its first bytes (signature, in
// signatureLength bytes) and reads the whole file as one image sample of the given MIME type.
package extractor;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import common.PositionHolder;

public class SignatureExtractor implements Extractor {
    private final int signature;
    private final int signatureLength;
    public final String mimeType;
    private ExtractorOutput output;

    public SignatureExtractor(int signature, int signatureLength, String mimeType) {
        this.signature = signature;
        this.signatureLength = signatureLength;
        this.mimeType = mimeType;
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        byte[] bytes = new byte[signatureLength];
        if (!input.peekFully(bytes, 0, signatureLength)) return false;
        input.resetPeekPosition();
        int value = 0;
        for (byte b : bytes) value = (value << 8) | (b & 0xFF);
        return value == signature;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
        output.track(0, 4);
        output.endTracks();
        output.seekMap(new UnseekableMap(Long.MIN_VALUE + 1));
    }

    @Override
    public Extractor getUnderlyingImplementation() {
        return this;
    }

    /**
     * Only skips the input in 64 KiB steps and writes nothing to the track, unlike Media3's
     * SingleSampleExtractor, which hands the file's bytes to its track output as one sample.
     */
    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        return input.skip(64 * 1024) == -1 ? RESULT_END_OF_INPUT : RESULT_CONTINUE;
    }

    @Override
    public List getSniffFailureDetails() {
        return Collections.emptyList();
    }

    @Override
    public void release() {
    }

    @Override
    public void seek(long position, long timeUs) {
    }
}
