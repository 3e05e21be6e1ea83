/*
 * Serializable library record that nests the other model values: an ordered developer list, sets
 * of licenses and funding entries, and optional organization and scm data.
 */
package aboutlibraries.model

import java.io.Serializable
import java.util.ArrayList

internal data class SerializableLibrary(
  val uniqueId: String,
  val artifactVersion: String?,
  val name: String,
  val description: String?,
  val website: String?,
  val developers: List<SerializableDeveloper>,
  val organization: SerializableOrganization?,
  val scm: SerializableScm?,
  val licenses: Set<SerializableLicense>,
  val funding: Set<SerializableFunding>,
  val tag: String?
) : Serializable
