/*
 * One Comparator<Any> orders many unrelated element types, with the branch chosen by the kind
 * fixed at construction. Each branch casts both arguments to its expected type, so a wrong kind or
 * mixed elements throw ClassCastException. Kinds 0, 1 and 8 to 13 delegate to g_2.j, kinds 2 to 4
 * and 6 subtract integer fields, and 5 orders by ViewDepth. Kind 7 uses natural ordering, and any
 * other value, negatives included, treats the arguments as zzfw.
 */
package notification

import android.view.View
import androidx.viewpager.widget.b_2
import com.gitlab.dalrevio.model.NotificationSchedule
import com.gitlab.dalrevio.model.StoredNotification
import com.google.android.gms.internal.mlkit_vision_mediapipe.zzfw
import com.mikepenz.aboutlibraries.entity.Library
import debug.DebugEntry
import ordering.PositionedItem
import records.KeyedItem
import records.KeyedRecord
import viewutil.ViewDepth
import java.util.Comparator
import java.util.Locale

class SortingComparator(private val kind: Int) : Comparator<Any> {
    @Suppress(names = ["DIFFERENT_NAMES_FOR_THE_SAME_PARAMETER_IN_SUPERTYPES"])
    override fun compare(
        a: Any,
        b: Any
    ): Int = when (kind) {
        0 -> com.facebook.appevents.g_2.j((a as NotificationSchedule).day.ordinal, (b as NotificationSchedule).day.ordinal)
        1 -> com.facebook.appevents.g_2.j((a as StoredNotification).day.ordinal, (b as StoredNotification).day.ordinal)
        // Subtraction gives the sign of the difference, e.g. positions 3 and 7 give -4, so 3 sorts
        // first.
        2 -> ((a as PositionedItem).position - (b as PositionedItem).position)
        3 -> ((a as b_2).b - (b as b_2).b)
        // Only element 0 of each array is read, so an empty array throws
        // IndexOutOfBoundsException.
        4 -> ((a as IntArray).get(index = 0) - (b as IntArray).get(index = 0))
        5 -> {
            val view = a as View
            // Depths 5 and 2 return -1, placing the 5-deep view earlier.
            val depth = ViewDepth.depth(view)
            val otherDepth = ViewDepth.depth(b as View)
            // Greater depth sorts first
            if (depth > otherDepth) -1 else if (depth < otherDepth) 1 else 0
        }

        // getTop is relative to each view's parent, so this only lines up views sharing a parent.
        6 -> ((a as View).getTop() - (b as View).getTop())
        // a must be Comparable to b's type, or compareTo throws ClassCastException.
        7 -> (a as Comparable<Any>).compareTo(other = b)
        // Descending by rank
        8 -> com.facebook.appevents.g_2.j((b as DebugEntry).rank, (a as DebugEntry).rank)
        // Kinds 9 and 10 behave identically, and each entry key must be an Int.
        9 -> com.facebook.appevents.g_2.j((a as MutableMap.MutableEntry<*, *>).key as Int, (b as MutableMap.MutableEntry<*, *>).key as Int)
        10 -> com.facebook.appevents.g_2.j((a as MutableMap.MutableEntry<*, *>).key as Int, (b as MutableMap.MutableEntry<*, *>).key as Int)
        11 -> com.facebook.appevents.g_2.j((a as KeyedItem).key, (b as KeyedItem).key)
        12 -> com.facebook.appevents.g_2.j((a as KeyedRecord).key, (b as KeyedRecord).key)
        13 -> {
            val library = a as Library
            val locale: Locale = Locale.ROOT
            // Lowercasing with Locale.ROOT ignores case without depending on the device locale,
            // e.g. "Okio" and "okhttp" compare as "okio" and "okhttp".
            com.facebook.appevents.g_2.j(library.name.lowercase(locale), (b as Library).name.lowercase(locale))
        }

        else -> {
            // Any kind not listed above lands here and compares the zze values by their own
            // compareTo.
            val first = a as zzfw
            val second = b as zzfw
            first.zze().compareTo(second.zze())
        }
    }
}
