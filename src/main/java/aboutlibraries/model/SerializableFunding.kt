/*
 * Serializable value pairing a funding platform name with its URL.
 */
package aboutlibraries.model

import java.io.Serializable

internal data class SerializableFunding(
  val platform: String,
  val url: String
) : Serializable
