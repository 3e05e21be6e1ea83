package app.home

import app.adapters.HomeAdapter2

/**
 * The end of a module install on the grid item at [position]: kind 0 (installed) marks it done,
 * any other kind (failed or canceled) only clears its loading state.
 */
class CompletionCallback(val adapter: HomeAdapter2, val position: Int, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) adapter.doneItems.add(position)
        adapter.setDownloading(position, false)
    }
}
