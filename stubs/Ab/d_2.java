// Stand-in for AboutLibraries' library-item view holder: description texts (d, i, k), special buttons (f, g, h) and divider j.
package Ab;

import android.view.View;
import android.widget.TextView;

public class d_2 {
    public TextView d, i, k, f, g, h;
    public View j;
}
