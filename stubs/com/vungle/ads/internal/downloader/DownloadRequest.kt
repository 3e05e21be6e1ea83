// Stand-ins for the Vungle SDK's asset downloader internals: a download and its listener.
package com.vungle.ads.internal.downloader

class DownloadRequest(val url: String)

interface AssetDownloadListener {
    class DownloadError(val reason: Int)
}
