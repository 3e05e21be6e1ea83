package app.data.repository

/** The registry of loaders: gives the loader from one model class to one data class. */
interface MultiModelLoaderFactory {
    fun build(modelClass: Class<*>, dataClass: Class<*>): ModelLoader
}
