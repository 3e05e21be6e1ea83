// Stand-in for the Selnodex billing SDK: error with its code.
package com.selnodex.errors

class SelnodexError(val selnodexErrorCode: SelnodexErrorCode, message: String) : Exception(message)

enum class SelnodexErrorCode { NOT_ACTIVATED, NO_PAYWALL, NO_VIEW_CONFIGURATION, BILLING_UNAVAILABLE, NO_PURCHASES_TO_RESTORE }
