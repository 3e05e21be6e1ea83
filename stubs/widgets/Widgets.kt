// Stand-in for ConstraintLayout's solver widgets (ConstraintWidget and its container) under another package.
package widgets

open class ConstraintWidget {
    private var width = 0
    private var height = 0
    private var baselineDistance = 0

    /** Horizontal and vertical dimension behaviour (0 fixed, 1 wrap, 2 parent, 3 match constraint). */
    @JvmField var dimensionBehaviors = IntArray(2)
    @JvmField var matchConstraintDefaults = IntArray(2)
    @JvmField var dimensionRatio: Float = 0f
    @JvmField var hasBaseline: Boolean = false

    fun getWidth(): Int = width
    fun getHeight(): Int = height
    fun setWidth(value: Int) { width = value }
    fun setHeight(value: Int) { height = value }
    fun setBaselineDistance(value: Int) { baselineDistance = value }
    fun getBaselineDistance(): Int = baselineDistance
}

/** The dependency graph of a container's widgets; [invalidated] asks for it to be rebuilt. */
class DependencyGraph {
    @JvmField var invalidated: Boolean = true
}

open class WidgetContainer : ConstraintWidget() {
    @JvmField val children = ArrayList<ConstraintWidget>()
    @JvmField val dependencyGraph = DependencyGraph()
    @JvmField var minWidth: Int = 0
    @JvmField var minHeight: Int = 0
    @JvmField var optimizationLevel: Int = 0

    /** Lays the children out; a child that matches its constraints takes the container's size. */
    open fun layout() {
        for (child in children) {
            if (child.dimensionBehaviors[0] == 3) child.setWidth(getWidth())
            if (child.dimensionBehaviors[1] == 3) child.setHeight(getHeight())
        }
    }
}
