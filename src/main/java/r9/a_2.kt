package r9

/** The data-source factory's shared instance. */
object a_2 {
    @JvmField
    val b: Any = Any()
}
