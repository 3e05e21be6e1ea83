// Stand-in for Compose UI's window-insets rulers under an obfuscated name: b the insets kinds, a() records one kind's
// insets on its four edge rulers (right and bottom measured from the layout's far edges).
package androidx.compose.ui.layout

import androidx.core.graphics.Insets
import nodes.LinesCollector
import placing.EdgeRulers
import placing.InsetsPair

object b_2 {
    @JvmField
    val b: List<InsetsPair> = listOf(
        "statusBars", "navigationBars", "captionBar", "ime", "systemGestures", "mandatorySystemGestures",
        "tappableElement", "displayCutout", "waterfall"
    ).map { InsetsPair(EdgeRulers(it), EdgeRulers("$it.maximum")) }

    @JvmStatic
    fun a(lines: LinesCollector, rulers: EdgeRulers, insets: Any?, width: Int, height: Int) {
        val value = insets as Insets? ?: Insets.NONE
        lines.record(rulers.left(), value.left)
        lines.record(rulers.top(), value.top)
        lines.record(rulers.right(), width - value.right)
        lines.record(rulers.bottom(), height - value.bottom)
    }
}
