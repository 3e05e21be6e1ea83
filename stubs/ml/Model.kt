// Stand-ins for the Facebook SDK's on-device model parts (app events ML): a tensor of floats with its shape, the
// model built from named weights, the spec of a use case's model and rule files, and the folder they are kept in.
package ml

import java.io.File

class Tensor(@JvmField val shape: IntArray) {
    @JvmField
    val data = FloatArray(shape.fold(1) { size, dim -> size * dim })
}

class Model(@JvmField val weights: Map<String, Tensor>) {
    companion object {
        /** Weight names that a model file gives under another name; the stand-in renames none. */
        @JvmStatic
        val nameMapping: Map<String, String?> = emptyMap()
    }
}

class ModelSpec(
    @JvmField val useCase: String,
    @JvmField val version: Int,
    @JvmField val assetUrl: String?
) {
    @JvmField
    var model: Model? = null

    @JvmField
    var ruleFile: File? = null
}

class ModelFiles {
    companion object {
        /** The folder of model and rule files, under the temp dir (the app's cache on Android). */
        @JvmStatic
        fun directory(): File = File(System.getProperty("java.io.tmpdir"), "facebook_ml").apply { mkdirs() }
    }
}
