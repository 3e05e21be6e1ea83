// Stand-in for the ads SDK's on-device model runner (internal): no model is downloaded here, so
// there is never a prediction.
package classifiers

object Classifier {
    @JvmStatic
    fun predict(task: Int, dense: Array<FloatArray>, texts: Array<String>): Array<String>? = null
}
