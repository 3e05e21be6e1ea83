// Stand-in for Play Feature Delivery's local-testing split-install manager: here the app.install.InstallManager stand-in for the context.
package splitinstall

import android.content.Context

class LocalInstallManager(val context: Context) {
    val manager = app.install.InstallManager(context)
}
