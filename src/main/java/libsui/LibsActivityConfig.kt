package libsui

import java.io.Serializable

/** What the licences screen shows: its data and which parts are on. */
class LibsActivityConfig : Serializable {
    var data: Serializable? = null
    var searchEnabled = false
    var showVersion = false
    var showLicenseDialog = false
    var showIcon = false
    var showDescription = false
    var title: String? = null
    var showLicense = false
    var showAboutHeader = false

    /** A library list read already, which the licences list then shows instead of building one. */
    @Transient
    var libs: com.mikepenz.aboutlibraries.Libs? = null

    fun readLibs(): com.mikepenz.aboutlibraries.Libs? = libs
}
