// Stand-in for a pager's page-change listener (state, scroll progress, selected position).
package progress

interface ProgressListener {
    fun onStateChanged(state: Int)

    fun onProgress(position: Int, offset: Float)

    fun onPositionChanged(position: Int)
}
