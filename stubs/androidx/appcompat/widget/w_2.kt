// Stand-in for AppCompat's drawable manager (ResourceManagerInternal) under an obfuscated name: w_2.a() is the shared
// instance, and its a.g(context, id, failIfNotKnown) loads a drawable.
package androidx.appcompat.widget

import android.content.Context
import android.graphics.drawable.Drawable

class w_2 private constructor() {
    class Loader {
        fun g(context: Context, resId: Int, failIfNotKnown: Boolean): Drawable? =
            ResourceManagerInternal.get().getDrawable(context, resId, failIfNotKnown)
    }

    @JvmField
    val a = Loader()

    companion object {
        private val shared = w_2()

        @JvmStatic
        fun a(): w_2 = shared
    }
}
