// Stand-ins for the Vungle SDK's ad loader and its asset-download callbacks (no ads are loaded here).
package com.vungle.ads.internal.load

import com.vungle.ads.internal.downloader.AssetDownloadListener
import com.vungle.ads.internal.downloader.DownloadRequest
import java.io.File

class BaseAdLoader

class `BaseAdLoader$assetDownloadListener$1` {
    companion object {
        @JvmStatic fun a(file: File, listener: `BaseAdLoader$assetDownloadListener$1`, request: DownloadRequest, loader: BaseAdLoader) {}

        @JvmStatic fun c(request: DownloadRequest, loader: BaseAdLoader, listener: `BaseAdLoader$assetDownloadListener$1`, error: AssetDownloadListener.DownloadError) {}
    }
}
