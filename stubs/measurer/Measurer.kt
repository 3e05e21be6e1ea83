// Stand-in for ConstraintLayout's BasicMeasure.Measurer: measures one widget into a Measure.
package measurer

import measure.Measure
import widgets.ConstraintWidget

interface Measurer {
    fun measure(widget: ConstraintWidget, measure: Measure)
}
