// Stand-in for the Selnodex billing SDK's UI part: media cache clean-up (the stand-in caches nothing).
package com.selnodex.ui.internal.cache

import android.util.Log
import com.selnodex.ui.SelnodexUI

class CacheCleanupService {
    companion object {
        @JvmStatic
        fun b(service: CacheCleanupService, config: SelnodexUI.MediaCacheConfiguration) {
            Log.d("Selnodex", "media cache limit ${config.diskStorageSizeLimit}, nothing cached")
        }
    }
}
