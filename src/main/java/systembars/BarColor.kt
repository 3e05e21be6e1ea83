package systembars

import app.ui.systembars.DefaultList

/** Bar kinds by name: DEFAULT is DefaultList.DEFAULT, the plain bar. */
object BarColor {
    @JvmField
    val DEFAULT: DefaultList = DefaultList.DEFAULT
}
