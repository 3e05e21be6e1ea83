/*
 * Serializable license record whose name and hash are required and whose other fields are
 * nullable.
 */
package aboutlibraries.model

import java.io.Serializable

internal data class SerializableLicense(
  val name: String,
  val url: String?,
  val year: String?,
  val spdxId: String?,
  val licenseContent: String?,
  val hash: String
) : Serializable
