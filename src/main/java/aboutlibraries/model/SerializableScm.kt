/*
 * Holds three nullable source-control strings in a Serializable data class.
 */
package aboutlibraries.model

import java.io.Serializable

data class SerializableScm(
    val connection: String?,
    val developerConnection: String?,
    val url: String?
) : Serializable
