package app.data.repository

import android.content.Context

/** Loads resource ids, either through a ResourceFetcher or through another ModelLoader. */
class ResourceIdLoader(val context: Context, val delegate: Any) : ModelLoader
