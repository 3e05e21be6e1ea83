// Stand-in for Firebase Auth FirebaseUser: an anonymous user of this install with an id token.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseUser internal constructor(val uid: String) {

    val isAnonymous: Boolean = true
    private var idToken: String? = null

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> {
        if (forceRefresh || idToken == null) idToken = "standin-id-token-$uid-" + UUID.randomUUID().toString().take(8)
        return Tasks.forResult(GetTokenResult(idToken))
    }
}

class GetTokenResult internal constructor(val token: String?)

class AuthResult internal constructor(val user: FirebaseUser?)
