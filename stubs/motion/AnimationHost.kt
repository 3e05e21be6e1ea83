// Stand-in for a library-internal animation owner that is told when its animator has ended.
package motion

interface AnimationHost {
    fun onAnimationDone()
}
