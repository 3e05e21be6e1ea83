// Stand-in for Glide's QMediaStoreUriLoader.Factory base: the application context and the data class it loads.
package image.loader;

import android.content.Context;

public class ContextClassHolder {
    public final Context context;
    public final Class dataClass;

    public ContextClassHolder(Context context, Class dataClass) {
        this.context = context;
        this.dataClass = dataClass;
    }
}
