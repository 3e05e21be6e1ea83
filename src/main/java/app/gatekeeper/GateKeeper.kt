/*
 * Immutable pair of a gate's name and its boolean value.
 */
package app.gatekeeper

data class GateKeeper(
    val name: String,
    val value: Boolean
)
