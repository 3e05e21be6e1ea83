// Stand-in for Material's ShapePath as a corner treatment draws into it: a path that starts at (0, startY) and is
// continued with straight lines; the start and end shadow angles are kept.
package path;

import android.graphics.Path;

public class PathCanvas {
    public final Path path = new Path();
    public float startShadowAngle;
    public float endShadowAngle;

    public void reset(float startY, float startShadowAngle, float endShadowAngle) {
        path.reset();
        path.moveTo(0f, startY);
        this.startShadowAngle = startShadowAngle;
        this.endShadowAngle = endShadowAngle;
    }

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }
}
