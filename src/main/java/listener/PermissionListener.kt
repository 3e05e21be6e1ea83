package listener

/** Result of a runtime-permission request made through PermissionRequest. */
interface PermissionListener {
    fun onPermissionGranted()

    fun onPermissionDenied(deniedPermissions: List<String>)
}
