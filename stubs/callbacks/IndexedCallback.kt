// Stand-in for the Facebook SDK's merged file callbacks: kind 6 stores a use case's downloaded rule file and its model
// in the model spec.
package callbacks

import download.FileCallback
import ml.Model
import ml.ModelSpec
import java.io.File

class IndexedCallback(@JvmField val kind: Int, @JvmField val spec: Any?, @JvmField val model: Any?) : FileCallback {
    override fun onFile(file: File) {
        when (kind) {
            6 -> {
                val modelSpec = spec as ModelSpec
                modelSpec.model = model as Model
                modelSpec.ruleFile = file
            }
        }
    }
}
