// Stand-in for Glide's AssetUriLoader.AssetFetcherFactory.
package loader

import android.content.res.AssetManager
import com.bumptech.glide.load.data.DataFetcher

interface AssetFetcherSource {
    fun buildFetcher(manager: AssetManager, path: String): DataFetcher<*>
}
