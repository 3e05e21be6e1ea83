package com.github.cyvirel.image.core.util

import android.os.Bundle
import android.os.ResultReceiver
import app.hooks.Logger2
import java.io.File
import java.net.URL

/** What [downloadTask] sends to its receiver: progress in percent, the finished download, or a failure. */
const val DOWNLOAD_PROGRESS = 1
const val DOWNLOAD_COMPLETED = 2
const val DOWNLOAD_FAILED = 3

/**
 * The started-service form of DownloadWorker's job: downloads [request]'s serverFilePath to its
 * localFilePath, unzips it when asked (entries outside the folder are skipped), deletes the zip
 * when asked, and reports to [receiver]: DOWNLOAD_PROGRESS ("progress"), then DOWNLOAD_COMPLETED
 * ("tag", "localFilePath", "unzipAtFilePath") or DOWNLOAD_FAILED ("tag", "message").
 */
fun downloadTask(request: DownloadService.Request, service: DownloadService, receiver: ResultReceiver) {
    val result = Bundle().apply { putString("tag", request.tag) }
    try {
        val url = URL(request.serverFilePath ?: throw IllegalArgumentException("No serverFilePath"))
        val savePath = request.localFilePath ?: throw IllegalArgumentException("No localFilePath")
        File(savePath).parentFile?.let { DownloadService.ensureDirectory(it) }
        val connection = url.openConnection()
        connection.connect()
        val length = connection.contentLengthLong
        connection.getInputStream().use { input ->
            File(savePath).outputStream().use { output ->
                val buffer = ByteArray(8192)
                var total = 0L
                var lastProgress = -1
                while (true) {
                    val count = input.read(buffer)
                    if (count == -1) break
                    output.write(buffer, 0, count)
                    total += count
                    if (length > 0) {
                        val progress = (total * 100 / length).toInt()
                        if (progress != lastProgress) {
                            lastProgress = progress
                            receiver.send(DOWNLOAD_PROGRESS, Bundle().apply { putInt("progress", progress) })
                        }
                    }
                }
            }
        }
        if (request.isRequiresUnzip) {
            val destination = request.unzipAtFilePath ?: File(savePath).parent!!
            DownloadService.unzip(service, savePath, destination)
            result.putString("unzipAtFilePath", destination)
            if (request.isDeleteZipAfterExtract) File(savePath).delete()
        }
        result.putString("localFilePath", savePath)
        receiver.send(DOWNLOAD_COMPLETED, result)
    } catch (e: Exception) {
        Logger2.logDebug("DownloadService", "Download failed: $e")
        result.putString("message", e.message ?: e.toString())
        receiver.send(DOWNLOAD_FAILED, result)
    }
}
