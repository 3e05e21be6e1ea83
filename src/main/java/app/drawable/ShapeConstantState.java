/*
 * Holds the shareable drawing state of a shape drawable: shape model, shadow style, tints, stroke,
 * padding, alpha, scale and elevation values. One constructor starts from defaults around a given
 * shape. The other copies another state field by field, and only padding gets its own Rect.
 * newDrawable builds a ShapeDrawable over this state and marks it dirty.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import shadow.ShadowStyle;

public class ShapeConstantState extends Drawable.ConstantState {
    public ShapeModel shape;
    public ShadowStyle shadow;
    public float radius;
    public ColorStateList tint;
    public ColorStateList solidTint;
    public PorterDuff.Mode tintMode;
    public ColorStateList strokeTint;
    public int alpha;
    public float strokeWidth;
    public Rect padding;
    public int gravity;
    public float scale;
    public float elevation;
    public float shadowRadius;
    public int insetLeft;
    public int shadowMode;
    public Paint.Style paintStyle;

    /**
     * radius is not assigned here, so it keeps Java's default of 0.
     */
    public ShapeConstantState(ShapeModel shape) {
        tint = null;
        solidTint = null;
        strokeTint = null;
        tintMode = PorterDuff.Mode.SRC_IN;
        // 255 is fully opaque on Android's 0 to 255 alpha scale.
        alpha = 255;
        strokeWidth = 1f;
        gravity = 0;
        padding = null;
        scale = 1f;
        elevation = 0f;
        shadowRadius = 0f;
        insetLeft = 0;
        shadowMode = 0;
        paintStyle = Paint.Style.FILL_AND_STROKE;

        this.shape = shape;
        this.shadow = null;
    }

    public ShapeConstantState(ShapeConstantState otherState) {
        // These defaults are overwritten by the copied values below, except padding, which stays
        // null when the source has none.
        tint = null;
        solidTint = null;
        strokeTint = null;
        tintMode = PorterDuff.Mode.SRC_IN;
        alpha = 255;
        strokeWidth = 1f;
        gravity = 0;
        padding = null;
        scale = 1f;
        elevation = 0f;
        shadowRadius = 0f;
        insetLeft = 0;
        shadowMode = 0;
        paintStyle = Paint.Style.FILL_AND_STROKE;

        // Shape, shadow and the ColorStateList tints are shared by reference, so both states point
        // at the same objects.
        shape = otherState.shape;
        shadow = otherState.shadow;
        radius = otherState.radius;
        tint = otherState.tint;
        solidTint = otherState.solidTint;
        tintMode = otherState.tintMode;
        strokeTint = otherState.strokeTint;
        alpha = otherState.alpha;
        strokeWidth = otherState.strokeWidth;
        gravity = otherState.gravity;
        scale = otherState.scale;
        elevation = otherState.elevation;
        shadowRadius = otherState.shadowRadius;
        insetLeft = otherState.insetLeft;
        shadowMode = otherState.shadowMode;
        paintStyle = otherState.paintStyle;

        if (otherState.padding != null) {
            // A fresh Rect means a padding change on one state does not show up in the other.
            padding = new Rect(otherState.padding);
        }
    }

    @Override
    public Drawable newDrawable() {
        ShapeDrawable drawable = new ShapeDrawable(this);
        drawable.dirty = true;
        return drawable;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 declares no configuration changes that this state depends on.
        return 0;
    }
}
