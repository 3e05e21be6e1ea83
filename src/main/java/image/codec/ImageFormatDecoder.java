/*
 * Wraps one image-format extractor and forwards each Extractor call to it, with kind choosing the
 * handling. Kinds 0 and 1 come from the tag constructor and hold a SignatureExtractor, which the
 * casts rely on. Kind 2 comes from the flags constructor and holds either a signature extractor or
 * a JpegFallbackExtractor. Release is forwarded only for kinds other than 0 and 1. The wrapper
 * reports itself as the underlying implementation and never reports sniff failure details.
 */
package image.codec;

import collect.ArrayBackedList;
import collect.ImmutableListBase;
import collect.ListIteratorBase;

import java.io.IOException;
import java.util.List;

import common.PositionHolder;
import extractor.Extractor;
import extractor.ExtractorInput;
import extractor.ExtractorOutput;
import extractor.SignatureExtractor;
import jpeg.JpegFallbackExtractor;

public final class ImageFormatDecoder implements Extractor {

    public final int kind;
    public final Extractor delegate;

    /**
     * The tag is not read; only kind 1 gets the PNG extractor, and every other kind, 0 included,
     * gets BMP.
     */
    public ImageFormatDecoder(byte tag, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1 -> {
                // PNG signature: 89 50 4E 47 0D 0A 1A 0A
                this.delegate = new SignatureExtractor(0x8950, 2, "image/png");
            }
            default -> {
                // BMP signature: 42 4D ("BM")
                this.delegate = new SignatureExtractor(0x424D, 2, "image/bmp");
            }
        }
    }

    public ImageFormatDecoder(int flags) {
        this.kind = 2;
        // Bit 0 picks the signature extractor; with it clear, for example flags 2, the fallback
        // extractor is used.
        if ((flags & 0x1) != 0) {
            // JPEG signature: FF D8 FF
            this.delegate = new SignatureExtractor(0xFFD8, 2, "image/jpeg");
        } else {
            this.delegate = new JpegFallbackExtractor();
        }
    }


    @Override
    public boolean sniff(ExtractorInput p0) {
        return switch (kind) {
            // Both arms make the same call; kinds 0 and 1 only add a cast.
            case 0, 1 -> ((SignatureExtractor) delegate).sniff(p0);
            default -> delegate.sniff(p0);
        };
    }

    @Override
    public void init(ExtractorOutput p0) {
        switch (kind) {
            case 0, 1:
                ((SignatureExtractor) delegate).init(p0);
                break;
            default:
                delegate.init(p0);
                break;
        }
    }

    @Override
    public Extractor getUnderlyingImplementation() {
        // Returns this wrapper, never the delegate, whatever the kind.
        return switch (kind) {
            default -> this;
        };
    }

    @Override
    public int read(ExtractorInput p0, PositionHolder p1) throws IOException {
        return switch (kind) {
            case 0, 1 -> ((SignatureExtractor) delegate).read(p0, p1);
            default -> delegate.read(p0, p1);
        };
    }

    @Override
    public List getSniffFailureDetails() {
        return switch (kind) {
            // always the shared empty list
            default -> {
                ListIteratorBase emptyIterator = ImmutableListBase.EMPTY_ITERATOR;
                yield ArrayBackedList.EMPTY;
            }
        };
    }

    @Override
    public void release() {
        switch (kind) {
            // Kinds 0 and 1 skip release, so a signature delegate is not released through this
            // wrapper.
            case 0, 1:
                // no-op
                break;
            default:
                delegate.release();
                break;
        }
    }

    @Override
    public void seek(long p0, long p1) {
        switch (kind) {
            case 0, 1:
                ((SignatureExtractor) delegate).seek(p0, p1);
                break;
            default:
                delegate.seek(p0, p1);
                break;
        }
    }
}
