// Stand-in names for Glide's model-loader types (the same things as app.data.repository's) and GlideUrl; and a
// loader that answers through another one (kind names the merged caller).
package loaders

import app.data.repository.LoadData
import options.Options

typealias LoaderRegistry = app.data.repository.MultiModelLoaderFactory
typealias ModelLoader = app.data.repository.ModelLoader
typealias UrlModel = com.bumptech.glide.load.model.GlideUrl

class DelegatingLoader(private val delegate: ModelLoader, val kind: Int) : ModelLoader {
    override fun handles(model: Any): Boolean = delegate.handles(model)

    override fun buildLoadData(model: Any, width: Int, height: Int, options: Options): LoadData? =
        delegate.buildLoadData(model, width, height, options)
}
