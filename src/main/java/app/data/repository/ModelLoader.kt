package app.data.repository

/** Loads a model (such as a resource id) into data. */
interface ModelLoader {
    /** Whether this loader can load [model]; a loader that answers only through another one handles nothing itself. */
    fun handles(model: Any): Boolean = false

    /** What loads [model] at the given size: its cache key and its fetcher; null when this loader can't. */
    fun buildLoadData(model: Any, width: Int, height: Int, options: options.Options): LoadData? = null
}
