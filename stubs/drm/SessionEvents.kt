// Stand-ins for Media3's DRM session error and its event dispatcher.
package drm

open class SessionError(cause: Throwable?, @JvmField val errorCode: Int) : Exception(cause)

open class SessionEvents
