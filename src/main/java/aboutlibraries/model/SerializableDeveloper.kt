/*
 * Serializable value holding a developer's nullable name and organisation URL.
 */
package aboutlibraries.model

import java.io.Serializable

internal data class SerializableDeveloper(
 val name: String?,
 val organisationUrl: String?
) : Serializable
