package com.willy.ratingbar

/** Listener of a rating change: the new [rating] and whether the user made it. */
interface a_2 {
    fun a(rating: Float, fromUser: Boolean)
}
