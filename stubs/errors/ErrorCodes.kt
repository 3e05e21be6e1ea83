// Stand-in for Play Feature Delivery's SplitInstallErrorCode names.
package errors

object ErrorCodes {
    /**
     * Lacks PLAY_STORE_NOT_FOUND (-14) and APP_NOT_OWNED (-15), which the library defines.
     */
    @JvmField
    val byName: Map<String, Int> = mapOf(
        "NO_ERROR" to 0, "ACTIVE_SESSIONS_LIMIT_EXCEEDED" to -1, "MODULE_UNAVAILABLE" to -2, "INVALID_REQUEST" to -3,
        "SESSION_NOT_FOUND" to -4, "API_NOT_AVAILABLE" to -5, "NETWORK_ERROR" to -6, "ACCESS_DENIED" to -7,
        "INCOMPATIBLE_WITH_EXISTING_SESSION" to -8, "SERVICE_DIED" to -9, "INSUFFICIENT_STORAGE" to -10,
        "SPLITCOMPAT_VERIFICATION_ERROR" to -11, "SPLITCOMPAT_EMULATION_ERROR" to -12, "SPLITCOMPAT_COPY_ERROR" to -13,
        "INTERNAL_ERROR" to -100
    )
}
