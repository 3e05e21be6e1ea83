package scheduling

/** Provider of a transport runtime scheduler part, built from three other providers. */
class SchedulerProvider(val first: Any?, val second: Any?, val kind: Int, val third: Any?)
