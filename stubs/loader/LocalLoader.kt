// Stand-in for Glide's AssetUriLoader / ResourceLoader: loads from the app's assets or resources.
package loader

import android.content.res.AssetManager
import android.content.res.Resources

class LocalLoader private constructor(
    val assets: AssetManager?,
    val fetcherSource: AssetFetcherSource?,
    val resources: Resources?,
    val delegate: Loader?
) : Loader {
    constructor(kind: Int, assets: AssetManager, fetcherSource: AssetFetcherSource) : this(assets, fetcherSource, null, null)

    constructor(resources: Resources, delegate: Loader) : this(null, null, resources, delegate)
}
