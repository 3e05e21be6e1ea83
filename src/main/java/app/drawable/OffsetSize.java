/*
 * Measures a wrapped Measurable against a rectangle and shifts the result by a fixed offset, never
 * returning less than zero. Nested offsets are folded together when the object is built, so
 * equality and hashing compare one base measurable and one summed offset.
 */
package app.drawable;

import android.graphics.RectF;

import java.util.Arrays;

public final class OffsetSize implements Measurable {

    public final Measurable wrapped;
    public final float offset;

    public OffsetSize(float f, Measurable measurable) {
        // Flatten nested offsets into a single wrapper
        while (measurable instanceof OffsetSize) {
            // Example: new OffsetSize(2, new OffsetSize(3, m)) ends with wrapped m and offset 5,
            // so measure calls down only one level.
            f += ((OffsetSize) measurable).offset;
            measurable = ((OffsetSize) measurable).wrapped;
        }
        this.wrapped = measurable;
        this.offset = f;
    }

    @Override
    public final float measure(RectF rectF) {
        // If the wrapped value is 4 and the offset is -6, the sum -2 is clamped to 0.
        float max = Math.max(0.0f, this.wrapped.measure(rectF) + this.offset);
        return max;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OffsetSize)) {
            return false;
        }
        OffsetSize offsetSize = (OffsetSize) obj;
        return this.wrapped.equals(offsetSize.wrapped) && this.offset == offsetSize.offset;
    }

    @Override
    public final int hashCode() {
        Measurable measurable = this.wrapped;
        Float valueOf = this.offset;
        return Arrays.hashCode(new Object[]{measurable, valueOf});
    }
}
