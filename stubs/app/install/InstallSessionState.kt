// Stand-in for Play Feature Delivery's split-install session state.
package app.install

data class InstallSessionState(
    val sessionId: Int,
    val status: Int,
    val errorCode: Int,
    val bytesDownloaded: Long,
    val totalBytesToDownload: Long,
    val moduleNames: List<String>?
)
