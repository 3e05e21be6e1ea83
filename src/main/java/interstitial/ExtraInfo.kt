package interstitial

/** Extra data that a caller attaches to an interstitial, such as the placement it was shown from. */
data class ExtraInfo(val placement: String? = null, val data: Map<String, Any?> = emptyMap())
