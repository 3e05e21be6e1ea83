package app.permission

/** A runtime-permission request: app.permission.handler.PermissionRequest. */
typealias PermissionRequest = app.permission.handler.PermissionRequest

/** Starts the permission request; its result goes to the request's own callback. */
fun app.core.BarsUtils.launchPermissionRequest(activity: android.app.Activity, request: PermissionRequest) = request.launch()
