package com.gitlab.dalrevio.model

import androidx.annotation.Keep

/** The weekday a remote notification is shown on; the name is stored and used as the intent category. */
@Keep
enum class NotificationDay {
    SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY
}
