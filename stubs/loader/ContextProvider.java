// Stand-in for a provider of the application context.
package loader;

import android.content.Context;

public class ContextProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }
}
