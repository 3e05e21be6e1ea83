package com.github.cyvirel.adjust

/** One Adjust event with its revenue, as the CPM helper builds it before the SDK event. */
data class AdjustEvent(
    val eventId: String,
    val revenue: Double,
    val currency: String = "USD",
    val orderId: String? = null
)
