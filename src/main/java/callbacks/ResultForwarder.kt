package callbacks

import listener.PermissionListener

/** Hands a permission request's outcome on as true (granted) or false (denied). */
class ResultForwarder(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val callback: (Boolean) -> Unit
) : PermissionListener {

    override fun onPermissionGranted() = callback(true)

    override fun onPermissionDenied(deniedPermissions: List<String>) = callback(false)
}
