// Stand-in for OMID's WebView listener binding: the WebView and the handler its messages go to.
package support

import android.view.View

class ListenerBinding(val view: View, val handler: Any)
