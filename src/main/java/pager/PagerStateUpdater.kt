package pager

/** Told when a pager's scroll state or page changes, so it can refresh its own state. */
interface PagerStateUpdater {
    fun update(smooth: Boolean)
}
