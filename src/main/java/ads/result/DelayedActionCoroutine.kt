package ads.result

import app.ai.auth.FirebaseTokenManager

class DelayedActionCoroutine(
    private val action: () -> Unit
) {

    /**
     * Suspends on the token manager; once it reports back, [action] runs and both shapes are refreshed.
     */
    suspend fun run() {
        val token = FirebaseTokenManager
        // Branch 0 runs action, then refreshes chat and image shapes.
        token.ensureToken(StateCallback(0, action))
    }
}
