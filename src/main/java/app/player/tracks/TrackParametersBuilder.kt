/*
 * Starts from a TrackParameters, or from empty sets, an empty language list and zero flags when
 * given null, and keeps editable copies. Each setter changes only this copy and returns the
 * builder so calls can be chained.
 */
package app.player.tracks

/** Edits a copy of a player's track-selection settings. */
class TrackParametersBuilder(parameters: TrackParameters?) {
    /**
     * toMutableSet makes new sets, so edits here never reach the given parameters.
     */
    val disabledTrackTypes: MutableSet<Int> = parameters?.disabledTrackTypes.orEmpty().toMutableSet()
    val clearedOverrideTypes: MutableSet<Int> = parameters?.clearedOverrideTypes.orEmpty().toMutableSet()
    var preferredTextLanguages: List<String> = parameters?.preferredTextLanguages.orEmpty()
    var preferredTextRoleFlags: Int = parameters?.preferredTextRoleFlags ?: 0
    var ignoredTextSelectionFlags: Int = parameters?.ignoredTextSelectionFlags ?: 0

    fun clearOverridesOfType(trackType: Int) = apply { clearedOverrideTypes.add(trackType) }

    fun enableTrackType(trackType: Int) = apply { disabledTrackTypes.remove(trackType) }

    fun setPreferredTextLanguages(languages: Array<String>) = apply { preferredTextLanguages = languages.toList() }
}
