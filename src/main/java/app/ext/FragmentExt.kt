package app.ext

import androidx.fragment.app.Fragment

/** True once the fragment can no longer show results: detached, not added, or without its view. */
val Fragment.isFinishing: Boolean
    get() = android.support.v4.media.session.b_2.h(this)
