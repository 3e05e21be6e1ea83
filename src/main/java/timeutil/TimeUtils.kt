package timeutil

import android.content.Context
import android.text.format.DateFormat
import java.util.Calendar

/** Stored notification times ("HH:mm") to and from hour and minute. */
object TimeUtils {
    /** "HH:mm" to (hour, minute); null when the text is not a valid time of day. */
    @JvmStatic
    fun parse(time: String): Pair<Int, Int>? {
        val parts = time.split(":")
        if (parts.size != 2) return null
        val hour = parts[0].trim().toIntOrNull() ?: return null
        val minute = parts[1].trim().toIntOrNull() ?: return null
        if (hour !in 0..23 || minute !in 0..59) return null
        return hour to minute
    }

    /** The time of day as the device shows it (12- or 24-hour). */
    @JvmStatic
    fun format(hour: Int, context: Context, minute: Int): String {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = hour
        calendar[Calendar.MINUTE] = minute
        return DateFormat.getTimeFormat(context).format(calendar.time)
    }
}
