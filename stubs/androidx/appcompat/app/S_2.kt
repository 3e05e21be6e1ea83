// Stand-in for an AppCompat internal (obfuscated name S_2): a holder of one view, read as [e].
package androidx.appcompat.app

import android.view.View

open class S_2(@JvmField val e: View)
