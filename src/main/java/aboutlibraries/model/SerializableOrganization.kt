/*
 * Serializable value with a required organization name and an optional URL.
 */
package aboutlibraries.model

import java.io.Serializable

internal data class SerializableOrganization(
  val name: String,
  val url: String?
) : Serializable
