package timing

/** Provider of the transport runtime's clock (wall or uptime, by kind). */
class ClockProvider(val kind: Int)
