package app.splash

import com.obverex.photoeditor.apps.ui.activities.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/** Runs the consent dialog in a child coroutine and waits for it */
internal suspend fun ConsentLaunchCoroutine(scope: CoroutineScope, activity: SplashActivity) {
    // async followed by an immediate await suspends until the dialog step ends and rethrows any
    // failure from it here.
    scope.async { ConsentDialogCoroutine(activity) }.await()
}
