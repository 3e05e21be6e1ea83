// Stand-in for Compose foundation's Pager composable: this build has no Compose runtime to compose into, so
// render lays nothing out.
package app.pager

import androidx.compose.runtime.m_2
import androidx.compose.ui.Modifier
import app.content.ContentColors
import app.layout.ContentInsets
import app.modifier.ItemAlignment
import app.paging.LayoutSpec
import app.scroll.ScrollBehavior
import app.scroll.ScrollInteraction
import app.ui.lambda.ItemCallbacks
import app.ui.lambda.ItemSpec

object LazyFactory {
    fun render(
        modifier: Modifier, spec: ItemSpec, state: ContentInsets, scrollController: ScrollBehavior, enabled: Boolean,
        fraction: Float, callbacks: ItemCallbacks, colors: ContentColors, focusRequester: ItemAlignment,
        inputState: ScrollInteraction, layoutSpec: LayoutSpec, composer: m_2, changed: Int, changed1: Int
    ) {
    }
}
