/*
 * Defines the fixed set of room choices, each pairing a name string resource with an icon
 * drawable, plus an English name derived from the name resource. The companion holds one shared
 * instance per room and lists all fifteen in entries, in order Room1 through Room15. RoomType is a
 * plain class, so equality is by identity, and code should compare against these constants rather
 * than new instances.
 */
package com.obverex.photoeditor.apps.data.model

import androidx.annotation.Keep

import com.obverex.photoeditor.apps.R

@Keep
class RoomType(
    val nameRes: Int,
    val iconRes: Int
) {
    /** The room's name in English, as the prompt uses it. */
    val en: String get() = englishName(nameRes)

    companion object {
        val Room1 = RoomType(R.string.living_room, R.drawable.ic_living_room)
        val Room2 = RoomType(R.string.bedroom, R.drawable.ic_bedroom)
        val Room3 = RoomType(R.string.kitchen, R.drawable.ic_kitchen)
        val Room4 = RoomType(R.string.dining_room, R.drawable.ic_dining_room)
        val Room5 = RoomType(R.string.bathroom, R.drawable.ic_bathroom)
        val Room6 = RoomType(R.string.office_study_room, R.drawable.ic_office)
        val Room7 = RoomType(R.string.gaming_room, R.drawable.ic_gaming_room)
        val Room8 = RoomType(R.string.closet_walk_in_closet, R.drawable.ic_closet)
        val Room9 = RoomType(R.string.entryway_hall, R.drawable.ic_entryway_hall)
        val Room10 = RoomType(R.string.kids_room_nursery, R.drawable.ic_kidsroom)
        val Room11 = RoomType(R.string.laundry_room, R.drawable.ic_laundry_room)
        val Room12 = RoomType(R.string.basement, R.drawable.ic_basement)
        val Room13 = RoomType(R.string.attic, R.drawable.ic_attic)
        val Room14 = RoomType(R.string.coffee_shop, R.drawable.ic_coffee_shop)
        val Room15 = RoomType(R.string.restaurant, R.drawable.ic_restaurant)

        // A new room needs both a constant above and a place in this list to appear in entries.
        val entries = listOf(
            Room1,
            Room2,
            Room3,
            Room4,
            Room5,
            Room6,
            Room7,
            Room8,
            Room9,
            Room10,
            Room11,
            Room12,
            Room13,
            Room14,
            Room15,
        )
    }
}
