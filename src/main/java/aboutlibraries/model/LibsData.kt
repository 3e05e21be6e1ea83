package aboutlibraries.model

import java.io.Serializable

/** The libraries and licences handed to the licences screen inside its Intent. */
internal data class LibsData(
    val libraries: List<SerializableLibrary>,
    val licenses: Set<SerializableLicense>
) : Serializable
