package app.home

import app.adapters.HomeAdapter2

/** Shows a module install's progress (in percent) on the grid item at [position]. */
class ProgressListener(val adapter: HomeAdapter2, val position: Int) : (Int) -> Unit {
    override fun invoke(progress: Int) {
        adapter.progressMap[position] = progress
        adapter.notifyItemChanged(position)
    }
}
