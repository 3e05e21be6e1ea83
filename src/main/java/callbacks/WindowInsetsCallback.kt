package callbacks

import android.view.View
import consent.ConsentListener
import insets.InsetsListener
import insets.WindowInsetsWrapper

/** The insets listener of a SystemUIController ([target]); ConsentListener does the work. */
class WindowInsetsCallback(val target: Any, val kind: Int) : InsetsListener {
    override fun onApplyInsets(view: View, insets: WindowInsetsWrapper): WindowInsetsWrapper =
        ConsentListener(target, kind).onApplyInsets(view, insets)
}
