// Stand-in for Material's MaterialShapeDrawable as its constant state makes it: a rounded rectangle of the state's
// radius, filled with the state's solid tint (at the state's alpha); dirty asks for the path to be rebuilt.
package app.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ShapeDrawable extends Drawable {
    public boolean dirty;
    private final ShapeConstantState state;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public ShapeDrawable(ShapeConstantState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        if (dirty) {
            rect.set(getBounds());
            dirty = false;
        }
        paint.setStyle(state.paintStyle);
        int color = state.solidTint != null ? state.solidTint.getColorForState(getState(), state.solidTint.getDefaultColor()) : 0;
        paint.setColor(color);
        paint.setAlpha(state.alpha);
        canvas.drawRoundRect(rect, state.radius, state.radius, paint);
    }

    @Override
    protected void onBoundsChange(android.graphics.Rect bounds) {
        dirty = true;
    }

    @Override
    public void setAlpha(int alpha) {
        state.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}
