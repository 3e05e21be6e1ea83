package B7

/** An ad-flow event, told apart by [type], handed to [S5.AdEvents.listener]. */
class AdEvent(val type: Int)
