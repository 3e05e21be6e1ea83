// Stand-in for com.willy.ratingbar.BaseRatingBar of SimpleRatingBar (com.github.ome450901, served only by JitPack).
package com.willy.ratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of five stars; a tap or drag sets the rating to the star under the finger.
 */
public class BaseRatingBar extends View {

    /** Told of each rating change; fromUser is true when it came from a touch. */
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    /**
     * Five stars are fixed and the attributes are never read, unlike the library's bar, which
     * takes its star count and look from XML attributes.
     */
    private final int numStars = 5;
    private float rating;
    private OnRatingChangeListener listener;
    private final float starSize;
    private final float starPadding;
    private final Paint filledPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        starSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36f, getResources().getDisplayMetrics());
        starPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, getResources().getDisplayMetrics());
        filledPaint.setColor(Color.rgb(255, 193, 7));
        emptyPaint.setColor(Color.LTGRAY);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        setRating(rating, false);
    }

    private void setRating(float value, boolean fromUser) {
        float clamped = Math.max(0f, Math.min(numStars, value));
        if (clamped == rating) {
            return;
        }
        rating = clamped;
        invalidate();
        if (listener != null) {
            listener.onRatingChange(this, rating, fromUser);
        }
    }

    public int getNumStars() {
        return numStars;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        listener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = (int) (numStars * starSize + (numStars + 1) * starPadding) + getPaddingLeft() + getPaddingRight();
        int h = (int) (starSize + 2 * starPadding) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float rowWidth = numStars * starSize + (numStars - 1) * starPadding;
        float left = (getWidth() - rowWidth) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < numStars; i++) {
            float cx = left + i * (starSize + starPadding) + starSize / 2f;
            buildStar(cx, cy, starSize / 2f);
            // Stars fill whole by the rounded rating, so 2.5 fills three, where the library fills
            // part of a star instead.
            canvas.drawPath(star, i < Math.round(rating) ? filledPaint : emptyPaint);
        }
    }

    private void buildStar(float cx, float cy, float outer) {
        float inner = outer * 0.45f;
        star.reset();
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float rowWidth = numStars * starSize + (numStars - 1) * starPadding;
            float left = (getWidth() - rowWidth) / 2f;
            // Touches pick a whole star, 1 to 5, unlike the library, where touches follow its step
            // size.
            int touched = (int) Math.ceil((event.getX() - left) / (starSize + starPadding));
            setRating(Math.max(1, Math.min(numStars, touched)), true);
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
