/*
 * The thirteen captured fields feed one render call. invoke takes two untyped values, casts the
 * second to Number, and passes the first into render together with the captured fields and the
 * adjusted flags.
 */
package app.ui.lambda

import androidx.compose.runtime.m_2
import androidx.compose.runtime.z_2
import androidx.compose.ui.Modifier
import app.content.ContentColors
import app.layout.ContentInsets
import app.modifier.ItemAlignment
import app.pager.LazyFactory
import app.paging.LayoutSpec
import app.scroll.ScrollBehavior
import app.scroll.ScrollInteraction

/**
 * Restart body that calls [LazyFactory.render] again with the captured arguments.
 */
class ComposeContentLambda(val modifier: Modifier, val spec: ItemSpec, val state: ContentInsets, val scrollController: ScrollBehavior, val enabled: Boolean, val fraction: Float, val callbacks: ItemCallbacks, val colors: ContentColors, val focusRequester: ItemAlignment, val inputState: ScrollInteraction, val layoutSpec: LayoutSpec, val flags: Int, val extraFlags: Int) : Function2<Any?, Any?, Unit> {

	override fun invoke(p1:Any?, p2:Any?) {
		(p2 as Number)
		// flags is passed with its lowest bit set, so 6 becomes 7, while extraFlags is passed as
		// captured.
		LazyFactory.render(modifier, spec, state, scrollController, enabled, fraction, callbacks, colors, focusRequester, inputState, layoutSpec, (p1 as m_2), z_2.C(flags or 1), z_2.C(extraFlags))
	}
}
