package app.flow

import app.splash.SplashTimingCoroutine
import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A splash step that follows another: kind 15 runs [arg], the splash ad loader, once AppLovin is
 * initialized; kind 16 launches the progress step 20 to 30 in [arg], the start-up scope, once the
 * remote config was fetched.
 */
internal class SplashTaskCallback(val kind: Int, val activity: SplashActivity, val arg: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            15 -> (arg as () -> Unit).invoke()
            else -> (arg as CoroutineScope).launch(
                block = SplashTimingCoroutine(activity, null) as suspend CoroutineScope.() -> Unit
            )
        }
    }
}
