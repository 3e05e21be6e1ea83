// Stand-in for the media library's JpegMotionPhotoExtractor: reads a JPEG (SOI marker 0xFFD8) as one image sample.
package jpeg;

import extractor.SignatureExtractor;

public class JpegFallbackExtractor extends SignatureExtractor {
    public JpegFallbackExtractor() {
        super(0xFFD8, 2, "image/jpeg");
    }
}
