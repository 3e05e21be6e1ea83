package app.player.tracks

/**
 * A player's track-selection settings: the track types turned off, the types whose manual
 * choices were cleared, and the text-track preferences.
 */
class TrackParameters(builder: TrackParametersBuilder) {
    val disabledTrackTypes: Set<Int> = builder.disabledTrackTypes.toSet()
    val clearedOverrideTypes: Set<Int> = builder.clearedOverrideTypes.toSet()
    val preferredTextLanguages: List<String> = builder.preferredTextLanguages.toList()
    val preferredTextRoleFlags: Int = builder.preferredTextRoleFlags
    val ignoredTextSelectionFlags: Int = builder.ignoredTextSelectionFlags

    /** The settings of a player nobody has changed yet. */
    constructor() : this(TrackParametersBuilder(null))
}
