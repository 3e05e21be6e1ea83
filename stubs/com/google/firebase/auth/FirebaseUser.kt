// Stand-in for Firebase Auth FirebaseUser: an anonymous user of this install with an id token.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseUser internal constructor(val uid: String) {

    val isAnonymous: Boolean = true
    private var idToken: String? = null
    private var expiresAt = 0L

    /** A token lives one hour (expiry in seconds since the epoch); an expired one is renewed. */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        val now = System.currentTimeMillis() / 1000
        if (forceRefresh || idToken == null || now >= expiresAt) {
            idToken = "standin-id-token-$uid-" + UUID.randomUUID().toString().take(8)
            expiresAt = now + 3600
        }
        return Tasks.forResult(GetTokenResult(idToken, expiresAt))
    }
}

class GetTokenResult internal constructor(val token: String?, val expirationTimestamp: Long)

class AuthResult internal constructor(val user: FirebaseUser?)
