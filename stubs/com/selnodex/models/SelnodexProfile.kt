// Stand-in for the Selnodex billing SDK: the user's profile and access levels.
package com.selnodex.models

data class SelnodexProfile(
    val customerUserId: String?,
    val accessLevels: Map<String, AccessLevel>,
) {
    data class AccessLevel(val id: String, val isActive: Boolean)
}
