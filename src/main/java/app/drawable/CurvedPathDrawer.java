/*
 * Draws a corner by resetting the path canvas from the scaled size f*f2 and then adding one
 * straight line.
 */
package app.drawable;

import com.facebook.appevents.CornerTreatment;

import path.PathCanvas;

public final class CurvedPathDrawer extends CornerTreatment {

    @Override
    public final void drawCurve(PathCanvas pathCanvas, float f, float f2) {
        pathCanvas.reset(f * f2, (float) 180, (float) 90);
        // sin of 90 degrees is 1 and sin of 0 degrees is 0, so the line ends at (f*f2, 0).
        double sin = Math.sin(Math.toRadians(90.0f)) * ((double) f2) * ((double) f);
        double d = (double) f;
        pathCanvas.lineTo((float) (sin), (float) (Math.sin(Math.toRadians(0.0f)) * ((double) f2) * d));
    }
}
