/*
 * Forwards a context and a class to ContextClassHolder unchanged.
 */
package image.loader;

import android.content.Context;

public final class ConnectivityReceiver extends ContextClassHolder {
    public ConnectivityReceiver(Context context, Class cls) {
        super(context, cls);
    }
}
