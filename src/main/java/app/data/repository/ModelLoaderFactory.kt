package app.data.repository

/** Makes a ModelLoader, possibly from the loaders the multi-factory already has. */
interface ModelLoaderFactory {
    fun buildLoader(factory: MultiModelLoaderFactory): ModelLoader
}
