// Stand-in for the save half of a Compose Saver (turns a pager state into a list of values).
package app.saving

import app.ui.lambda.ItemSpec

class SaveLambda(val kind: Int) : (Any?) -> Any? {
    /** Saves [size, fraction, count], the order FactoryLambda restores from. */
    override fun invoke(p1: Any?): Any? = (p1 as ItemSpec).let { listOf(it.size, it.fraction, it.itemCount()) }
}
