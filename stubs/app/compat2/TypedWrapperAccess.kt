// Glue for TypedWrapper: SwipeDismissBehavior's package-private fields through a same-package accessor, and OkHttp's
// isSuccessful property in the method form that the merged code calls.
package app.compat2

import com.google.android.material.behavior.SwipeDismissAccess
import com.google.android.material.behavior.SwipeDismissBehavior

val SwipeDismissBehavior<*>.swipeDirection: Int
    get() = SwipeDismissAccess.swipeDirection(this)

val SwipeDismissBehavior<*>.listener: SwipeDismissBehavior.OnDismissListener?
    get() = SwipeDismissAccess.listener(this)

fun okhttp3.Response.isSuccessful(): Boolean = isSuccessful
