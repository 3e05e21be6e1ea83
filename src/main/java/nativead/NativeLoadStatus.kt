package nativead

/** Why a native ad load starts or is skipped; [textLogger] is the log line. */
enum class NativeLoadStatus(val textLogger: String) {
    ready("Native ad: ready to load"),
    premiumUser("Native ad: premium user, not loading"),
    disabled("Native ad: disabled by remote config"),
    noActivity("Native ad: no activity"),
    notAllowed("Native ad: ads can't be requested (consent)")
}
