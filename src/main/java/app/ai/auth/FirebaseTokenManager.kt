/*
 * Holds one process-wide Firebase ID token and its expiry time. ensureToken checks the cached
 * token. When the token is missing or expired, it calls loginAndFetchToken, which signs in
 * anonymously if no user is signed in, then reads that user's ID token and stores the token and
 * its expiry. Callers learn the outcome through a Boolean callback, and the HTTP interceptor reads
 * the token field directly.
 */
package app.ai.auth

import android.util.Log
import ads.result.StateCallback
import app.hooks.AppLogger
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import kotlinx.coroutines.tasks.await

object FirebaseTokenManager {

    @JvmField
    var token: String? = null

    private var tokenExpiryMillis: Long = 0L

    suspend fun loginAndFetchToken(onResult: (Boolean) -> Unit): String? {
        try {
            val auth = FirebaseAuth.getInstance()
            var user: FirebaseUser? = auth.currentUser
            if (user == null) {
                val authResult = auth.signInAnonymously().await()
                user = authResult.user
            }

            if (user != null) {
                // Passing false lets Firebase return its cached token instead of forcing a
                // refresh.
                val idTokenTask = user.getIdToken(false)
                if (idTokenTask != null) {
                    val tokenResult = idTokenTask.await()
                    if (tokenResult != null) {
                        val idToken = tokenResult.token
                        if (idToken != null) {
                            token = idToken
                            // expirationTimestamp is in seconds, so it is scaled to milliseconds
                            // to match System.currentTimeMillis in ensureToken; for example, 3600
                            // becomes 3,600,000.
                            tokenExpiryMillis = tokenResult.expirationTimestamp * 1000L
                            onResult(true)
                            return idToken
                        }
                    }
                }
            }
        } catch (e: Exception) {
            val ex = Throwable(e)
            Log.e("ADH_AIClient", "loginAndFetchToken: ", ex)
            onResult(false)
        }
        return null
    }

    suspend fun ensureToken(callback: StateCallback) {
        // The token is fetched while null or once it has expired. Otherwise calls report true right
        // away.
        if (token == null || System.currentTimeMillis() >= tokenExpiryMillis) {
            // The returned value overwrites token, so a failed fetch leaves it null and the next
            // ensureToken call tries again.
            token = loginAndFetchToken { callback(it) }
            AppLogger.log("FirebaseTokenManager", "hasToken=${token != null}")
            return
        }
        callback.invoke(true)
    }
}
