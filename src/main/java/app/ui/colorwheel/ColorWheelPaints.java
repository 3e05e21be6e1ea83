/*
 * Holds a path, four paints and three colors derived from one base color for drawing. The
 * constructor builds the paints and applies an initial base color. setBaseColor can be called
 * again later, but it only recolors fillPaint; the other derived colors are just stored.
 */
package app.ui.colorwheel;

import android.graphics.Paint;
import android.graphics.Path;

import app.graphics.ColorUtils;

public final class ColorWheelPaints {
    public final Path path;
    public final Paint overlayPaint;
    public final Paint fillPaint;
    public final Paint basePaint;
    public final Paint highlightPaint;
    public int highlightColor;
    public int mainColor;
    public int shadowColor;

    /**
     * Each offset array pairs one to one with the color array of the same length (three and four
     * entries), and all instances share them.
     */
    public static final float[] gradientOffsets = {0f, 0.5f, 1f};
    public static final int[] gradientColors = new int[3];
    public static final float[] ringOffsets = {0f, 0f, 0.5f, 1f};
    public static final int[] ringColors = new int[4];

    public ColorWheelPaints() {
        this.path = new Path();
        this.overlayPaint = new Paint();
        this.fillPaint = new Paint();
        // Must come after fillPaint is created, because setBaseColor sets that paint's color.
        this.setBaseColor(-16777216);
        Paint paint = this.overlayPaint;
        paint.setColor(0);
        paint = new Paint(4);
        this.basePaint = paint;
        paint.setStyle(Paint.Style.FILL);
        Paint source = this.basePaint;
        // Copied only after the FILL style is set, so highlightPaint starts with the same flags
        // and style as basePaint.
        this.highlightPaint = new Paint(source);
    }

    public final void setBaseColor(int baseColor) {
        // All three colors come from baseColor through ColorUtils.withAlpha, with 68, 20 and 0.
        this.highlightColor = ColorUtils.withAlpha(baseColor, 68);
        this.mainColor = ColorUtils.withAlpha(baseColor, 20);
        this.shadowColor = ColorUtils.withAlpha(baseColor, 0);
        this.fillPaint.setColor(this.highlightColor);
    }
}
