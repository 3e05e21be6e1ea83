// Stand-in for a library's application-context holder.
package appcontext;

import android.content.Context;

public class AppContextHolder {
    public final Context context;

    public AppContextHolder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The application context: the one the app's preference store was given at start. */
    public static Context getContext() {
        Context c = app.preference.defaults.AppHolder.getContext();
        return c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }
}
