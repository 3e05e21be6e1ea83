package ads.result

import app.ai.auth.FirebaseTokenManager
import kotlinx.coroutines.CoroutineScope

class DelayedActionCoroutine(
    private val action: () -> Any?
) : suspend (CoroutineScope) -> Unit {

    /** Launched as a coroutine block, it runs [run]. */
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Suspends on the token manager; once it reports back, [action] runs and both shapes are refreshed.
     */
    suspend fun run() {
        val token = FirebaseTokenManager
        // Branch 0 runs action, then refreshes chat and image shapes.
        token.ensureToken(StateCallback(0, action))
    }
}
