/*
 * Runs as a WorkManager job that downloads a URL from its input data to a local path, optionally
 * extracts it as a ZIP archive, then deletes the archive. Progress, completion and errors are
 * posted to the handler of ProgressCallbacks.listener when one is set. The companion's unzip walks
 * each archive entry and passes it to extractEntry, which uses ensureDirectory for folders. Any
 * exception ends the job with Result.failure().
 */
package com.github.cyvirel.image.core.util

import android.content.Context
import android.util.Log
import androidx.work.ListenableWorker.Result
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.detail.DeferredCall
import dialogs.ErrorTask
import app.hooks.Logger2
import progress.ProgressCallbacks
import tasks.ProgressTask
import updates.ProgressUpdate
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

class DownloadWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams) {
    override fun doWork(): Result {
        // Both paths are required, and a missing one fails the job before any callback is posted.
        val fileUrl = inputData.getString("serverFilePath") ?: return Result.failure()
        val savePath = inputData.getString("localFilePath") ?: return Result.failure()
        // A value stored under a type other than Boolean reads as false here, so no extraction
        // happens.
        val isNeedToExtract = inputData.keyValueMap["isRequiresUnzip"] as? Boolean ?: false
        val unzipAtFilePath = inputData.getString("unzipAtFilePath")
        // This defaults to true, so an extracted archive is deleted unless the caller passes false.
        val isDeleteZipAfterExtract = inputData.keyValueMap["isDeleteZipAfterExtract"] as? Boolean ?: true

        return try {
            // Download the file
            val URL = URL(fileUrl)
            val conexion = URL.openConnection()
            conexion.connect()
            // this will be useful so that you can show a tipical 0-100% progress bar
            val lenghtOfFile: Int = conexion.contentLength
            // download the file
            Logger2.log("DownloadWorker", "Length of file: $lenghtOfFile")
            // This is posted once before streaming starts, and every listener call is skipped when
            // no listener is set.
            ProgressCallbacks.listener?.let { it.handler.post(ProgressTask(1)) }
            val input = BufferedInputStream(URL.openStream())
            input.use {
                val output: OutputStream = FileOutputStream(savePath)
                output.use {
                    val data = ByteArray(1024)
                    var total: Long = 0
                    var count: Int
                    while ((input.read(data).also { count = it }) != -1) {
                        total += count.toLong()
                        // publishing the progress....
                        val progress = if (lenghtOfFile > 0) (total * 100 / lenghtOfFile).toInt() else 0
                        ProgressCallbacks.listener?.let { it.handler.post(ProgressUpdate(progress, 0)) }
                        Logger2.log("DownloadWorker", "Progress: $progress")
                        // writing data to file
                        output.write(data, 0, count)
                    }
                    // flushing output
                    output.flush()
                }
            }

            if (isNeedToExtract) {
                // Without unzipAtFilePath, the archive is extracted into the folder that holds the
                // downloaded file.
                unzip(savePath, unzipAtFilePath ?: File(savePath).getParent())
            }

            // Completion (code 2) is posted after any extraction and before the archive is deleted.
            ProgressCallbacks.listener?.let {
                it.handler.post(DeferredCall(it.target, it.service, it.label, it.options, 2))
            }

            // This is reached only when extraction finished without throwing, so a failed
            // extraction leaves the archive on disk.
            if (isNeedToExtract && isDeleteZipAfterExtract) {
                File(savePath).delete()
            }

            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            // This also catches errors rethrown by unzip, so an extraction failure posts the error
            // task and skips completion.
            ProgressCallbacks.listener?.let { it.handler.post(ErrorTask(it.service, 6)) }
            Result.failure()
        }
    }

    companion object {
        /**
         * This passes when the path already exists and throws only when mkdirs cannot create it.
         */
        fun ensureDirectory(dir: File) {
            if (!dir.exists() && !dir.mkdirs()) {
                throw RuntimeException("Cannot create dir $dir")
            }
        }

        /**
         * Errors from opening or extracting are logged and rethrown, so the caller can tell
         * that extraction failed.
         */
        fun unzip(zipFilePath: String, destDirectory: String) {
            val zipFile = File(zipFilePath)
            try {
                val zipFile_ = ZipFile(zipFile)
                // use closes the archive even when an entry fails, and that failure stops the
                // remaining entries.
                zipFile_.use {
                    val entries = zipFile_.entries()
                    while (entries.hasMoreElements()) {
                        val entry = entries.nextElement()
                        extractEntry(zipFile_, entry, destDirectory)
                    }
                }
            } catch (e: Exception) {
                Log.e("ZIPY", "Unzip exception", e)
                throw e
            }
        }

        @Throws(java.io.IOException::class)
        fun extractEntry(zipFile_: ZipFile, entry: ZipEntry, destDirectory: String) {
            // Skip entries whose path would leave the destination directory
            val destRoot = File(destDirectory).canonicalPath + File.separator
            // The trailing separator keeps a sibling path such as /out2/a from matching /out. An
            // entry that resolves to the root itself is skipped as well.
            if (!File(destDirectory, entry.name).canonicalPath.startsWith(destRoot)) {
                return
            }

            if (entry.isDirectory) {
                ensureDirectory(File(destDirectory, entry.name))
                return
            }

            val destFile = File(destDirectory, entry.name)
            // This creates parent folders for a file whose directory entry is absent or comes
            // later in the archive.
            if (destFile.getParentFile()?.exists() != true) {
                ensureDirectory(destFile.getParentFile()!!)
            }

            val inputStream = BufferedInputStream(zipFile_.getInputStream(entry))
            inputStream.use {
                val outputStream = BufferedOutputStream(FileOutputStream(destFile))

                try {
                    var currentByte = inputStream.read()
                    while (currentByte != -1) {
                        outputStream.write(currentByte)
                        currentByte = inputStream.read()
                    }
                } finally {
                    // Closing here flushes the buffered output even if reading fails, and use
                    // closes the input.
                    outputStream.close()
                }
            }
        }

    }
}
