package N7

/** An easing curve: progress 0..1 in, eased progress out. */
interface f_2 {
    fun a(p1: Float): Float
}
