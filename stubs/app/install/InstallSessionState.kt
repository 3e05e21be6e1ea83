// Stand-in for Play Feature Delivery's split-install session state.
package app.install

data class InstallSessionState(
    val sessionId: Int,
    val status: Int,
    val errorCode: Int,
    val bytesDownloaded: Long,
    val totalBytesToDownload: Long,
    val moduleNames: List<String>?
) {
    companion object {
        /** SplitInstallSessionState.create; the language list is not kept. */
        @JvmStatic
        fun create(
            sessionId: Int, status: Int, errorCode: Int, bytesDownloaded: Long, totalBytesToDownload: Long,
            moduleNames: List<*>, languages: List<*>
        ) = InstallSessionState(sessionId, status, errorCode, bytesDownloaded, totalBytesToDownload, moduleNames.map { it.toString() })
    }
}
