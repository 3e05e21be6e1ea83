// Stand-in for AboutLibraries' library row of the licences list: one library and the settings that say what it shows.
package license

import com.mikepenz.aboutlibraries.entity.Library
import libsui.LibsActivityConfig

class OpenSourceLibraryItem(val library: Library, val config: LibsActivityConfig)
