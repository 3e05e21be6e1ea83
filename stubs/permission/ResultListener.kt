// Stand-in for a runtime-permission request's result listener.
package permission

fun interface ResultListener {
    fun onResult(granted: Boolean)
}
