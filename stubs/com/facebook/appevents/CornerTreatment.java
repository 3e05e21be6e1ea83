// Stand-in for Material's CornerTreatment under the merged name: draws one corner of a given size, at an
// interpolation between none (0) and full (1), into a path.
package com.facebook.appevents;

import path.PathCanvas;

public abstract class CornerTreatment {
    public abstract void drawCurve(PathCanvas pathCanvas, float interpolation, float size);
}
