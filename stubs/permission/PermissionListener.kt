// Stand-in for a runtime-permission result listener.
package permission

interface PermissionListener {
    fun onPermissionGranted()

    fun onPermissionDenied(deniedPermissions: List<String>)
}
