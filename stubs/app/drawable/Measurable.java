// Stand-in for Material's CornerSize: a corner's size for the given bounds.
package app.drawable;

import android.graphics.RectF;

public interface Measurable {
    float measure(RectF bounds);
}
