// Stand-in for the FirebaseApp handle that Firebase Auth's reCAPTCHA continuation reads.
package appstate

import android.content.Context

class AppHandle(@JvmField val applicationContext: Context) {
    @JvmField var deleted = false

    fun checkNotDeleted() {
        check(!deleted) { "FirebaseApp was deleted" }
    }
}
