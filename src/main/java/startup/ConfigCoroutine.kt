package startup

import app.config.AppConfig
import app.splash.ConfigBase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Process-scoped start-up step: makes [config] the app's start-up flavour for later screens. */
class ConfigCoroutine(private val config: ConfigBase, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppConfig.adsAppType = config
    }
}
