// Stand-in for AboutLibraries' header row of the licences list: the app's icon, name and description.
package license

import android.graphics.drawable.Drawable
import libsui.LibsActivityConfig

class AboutHeaderItem {
    var config: LibsActivityConfig? = null
    var title: String? = null
    var description: String? = null
    var drawable: Drawable? = null
}
