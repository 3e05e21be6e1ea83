// Stand-in for Compose UI's AndroidComposeView as its deferred measure-and-layout task sees it (Compose is not on the class path).
package app.compose

class AndroidComposeRoot {
    val measurer = Measurer()
    var needsLayout = false
    var semanticsChecks = 0
        private set

    fun checkForSemanticsChanges() {
        semanticsChecks++
    }

    /** Compose's MeasureAndLayoutDelegate: a pass runs only while layout is requested. */
    class Measurer {
        var layoutRequested = false

        fun measureAndLayout(sendPointerUpdate: Boolean): Boolean {
            val ran = layoutRequested
            layoutRequested = false
            return ran
        }
    }
}
