// Stand-in for AboutLibraries' header/card view holder: card c with ripple d, texts f, g, i, k, l and dividers h, j.
package Ab;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;
import com.google.android.material.card.MaterialCardView;

public class h_2 {
    public MaterialCardView c;
    public ColorStateList d;
    public TextView f, g, i, k, l;
    public View h, j;
}
