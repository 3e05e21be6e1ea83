// Stand-in for com.willy.ratingbar.ScaleRatingBar of SimpleRatingBar (com.github.ome450901, served only by JitPack).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;

/** The rating bar that the rate dialog shows. */
public class ScaleRatingBar extends BaseRatingBar {
    public ScaleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
