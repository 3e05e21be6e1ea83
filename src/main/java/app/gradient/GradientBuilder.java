/*
 * Holds the settings for a symmetric five-stop gradient and produces a filled-in copy of them.
 * build first fills in missing colors and positions from the shadow color, intensity and softness.
 * It then copies every field into a new builder. blendColor mixes each stop color from a
 * translucent white base toward the shadow color.
 */
package app.gradient;

import android.graphics.Color;

public final class GradientBuilder {

    public int[] colors;
    public float[] positions;
    public int shadowColor;
    public float startScale;
    public float endScale;
    public float intensity;
    public float softness;
    public float spread;
    public float offset;
    public long durationMs;

    public GradientBuilder() {
        // -1 is 0xFFFFFFFF, which is opaque white. intensity and spread stay at 0.
        shadowColor = -1;
        startScale = 1.0f;
        endScale = 1.0f;
        softness = 0.5f;
        offset = 20.0f;
        durationMs = 1000L;
    }

    // Leaves every field at its zero value
    public GradientBuilder(int unused) {
    }

    public GradientBuilder build() {
        // If either array is missing, both are regenerated and stored on this builder, so later
        // build calls reuse them.
        if (colors == null || positions == null) {
            // Auto-generate colors based on intensity and shadow color
            int color = shadowColor;
            int transparent = 0x4CFFFFFF; // Semi-transparent white
            Color.alpha(color);
            Color.alpha(transparent);
            
            // The stops mirror around the shadow color at the center and fade to the translucent
            // base at both ends.
            colors = new int[] {
                transparent,
                blendColor(Math.min(intensity * 0.3f, 1.0f), color),
                color,
                blendColor(Math.min(intensity * 0.3f, 1.0f), color),
                transparent
            };
            
            // Calculate positions based on intensity and softness
            float softnessScale = Math.min(softness, 0.8f);
            float intensityScale = Math.min(intensity, 2.0f);
            
            // With the defaults (intensity 0, softness 0.5) the inner stops are 0.4 and 0.6.
            // Intensity 2 and softness 0.8 give 0.14 and 0.86, and the 0.1 and 0.9 bounds keep the
            // inner stops away from the ends.
            positions = new float[] {
                0.0f,  // Start
                Math.max(0.5f - intensityScale * 0.1f - softnessScale * 0.2f, 0.1f),  // Soft transition
                0.5f,  // Center point
                Math.min(0.5f + intensityScale * 0.1f + softnessScale * 0.2f, 0.9f),  // Soft transition
                1.0f   // End
            };
        }

        // The result shares the colors and positions arrays with this builder instead of copying
        // them.
        GradientBuilder result = new GradientBuilder(0);
        result.colors = colors != null ? colors : new int[0];
        result.positions = positions != null ? positions : new float[0];
        result.shadowColor = shadowColor;
        result.startScale = startScale;
        result.endScale = endScale;
        result.intensity = intensity;
        result.softness = softness;
        result.offset = offset;
        result.durationMs = durationMs;
        result.spread = spread;
        return result;
    }

    /**
     * Mixes each ARGB channel linearly, so factor 0 gives the base and factor 1 gives color.
     * Example: factor 0.3 with opaque white gives alpha 76*0.7+255*0.3=129.7, truncated to 129.
     */
    public static int blendColor(float factor, int color) {
        int base = 0x4CFFFFFF; // Semi-transparent white
        float invFactor = 1 - factor;
        return Color.argb(
            (int) (Color.alpha(base) * invFactor + Color.alpha(color) * factor),
            (int) (Color.red(base) * invFactor + Color.red(color) * factor),
            (int) (Color.green(base) * invFactor + Color.green(color) * factor),
            (int) (Color.blue(base) * invFactor + Color.blue(color) * factor)
        );
    }
}
