/*
 * A background service that downloads a requested file and unpacks zip archives. onStartCommand
 * reads a ResultReceiver and a parcelable Request from the intent extras. When both are present,
 * it launches downloadTask on the IO dispatcher under the service's Job, which onDestroy cancels.
 * Request crosses the Parcel in a fixed field order. The companion's unzip passes every zip entry
 * to extractEntry, which creates folders, skips entries whose canonical path leaves the target
 * directory and copies the rest byte by byte.
 */
package com.github.cyvirel.image.core.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.os.ResultReceiver
import android.util.Log
import androidx.annotation.Keep
import app.hooks.Logger2
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import kotlin.coroutines.CoroutineContext

class DownloadService : Service(), CoroutineScope {
    /**
     * Parent job of every coroutine launched here; cancelling it in onDestroy stops any unfinished
     * downloads.
     */
    val scope = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO.plus(scope)

    override fun onDestroy() {
        super.onDestroy()
        scope.cancel(null);
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int):  Int {
        if(intent != null) {
            val extras = intent.extras
            if(extras != null && extras.containsKey("download_receiver") && extras.containsKey("download_request") ) {
                // From API 33 the typed getParcelable overload is used; older releases use the
                // untyped call with a safe cast, so a value of the wrong type yields null and
                // nothing starts.
                val receiver: ResultReceiver? =
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        extras.getParcelable("download_receiver", ResultReceiver::class.java)
                    } else {
                        extras.getParcelable<Parcelable>("download_receiver") as? ResultReceiver
                    }

                if(receiver != null) {
                    val request: Request? =
                        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            extras.getParcelable("download_request", Request::class.java)
                        } else {
                            extras.getParcelable<Parcelable>("download_request") as? Request
                        }

                    // Missing extras or a failed cast fall through here without any reply to a
                    // receiver.
                    if(request != null) launch { downloadTask(request, this@DownloadService, receiver) }
                }
            }
        }
        // START_NOT_STICKY tells the system not to recreate the service with a null intent after
        // it is killed.
        return START_NOT_STICKY;
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null;
    }

    /**
     * A ResultReceiver built with a null handler, so results arrive on an arbitrary thread;
     * onReceiveResult adds nothing to the base behavior.
     */
    class Downloader protected constructor() : ResultReceiver(null) {
        override fun onReceiveResult(resultCode: Int, resultData: Bundle) {
            super.onReceiveResult(resultCode, resultData)
        }
    }


    @Keep
    data class Request(
        var tag: String? = null,
        var isRequiresUnzip: Boolean = false,
        var serverFilePath: String?,
        var localFilePath: String?,
        var unzipAtFilePath: String? = null,
        var isDeleteZipAfterExtract: Boolean = true
    ) : Parcelable {

        /**
         * The field order here must match the read order in createFromParcel; booleans travel as
         * the ints 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(tag)
            parcel.writeInt(if (isRequiresUnzip) 1 else 0)
            parcel.writeString(serverFilePath)
            parcel.writeString(localFilePath)
            parcel.writeString(unzipAtFilePath)
            parcel.writeInt(if (isDeleteZipAfterExtract) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Request> {
            override fun createFromParcel(parcel: Parcel): Request {
                // Reads fields in the order writeToParcel wrote them; any nonzero int is read back
                // as true.
                return Request(
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Request?> {
                return arrayOfNulls(size)
            }
        }

    }

    companion object {

        /**
         * Creates the folder and any missing parents; an existing folder is left as it is, and a
         * failed mkdirs throws RuntimeException.
         */
        fun ensureDirectory(directory: File): Unit {
            if (!directory.exists()) {
                Logger2.logDebug("DownloadService", "Creating dir " + directory.getName())
                if (!directory.mkdirs()) throw RuntimeException("Can not create dir $directory")
            }
        }

        /**
         * Exceptions are logged here and rethrown, so the caller reports the failure; entries
         * extracted before a failure stay on disk.
         */
        fun unzip(
            service: DownloadService,
            zipFilePath: String,
            destDirectory: String) {
            // Declared outside the try so the finally block can close the archive even when
            // opening or extracting fails.
            var zip: ZipFile? = null
            try {
                zip = ZipFile(File(zipFilePath))
                val files = zip.entries()
                while (files.hasMoreElements()) {
                    val ze = files.nextElement()
                    extractEntry(zip, ze, destDirectory)
                }
            } catch (e: Exception) {
                Log.e("ZIPY", "Unzip exception", e)
                throw e
            } finally {
                zip?.close()
            }
        }

        @Throws(java.io.IOException::class)
        fun extractEntry(
            zipFile: ZipFile,
            zipEntry: ZipEntry,
            targetDir: String): Unit {
            // A directory entry only creates its folder; no file is written.
            if (zipEntry.isDirectory()) {
                val file = File(targetDir, zipEntry.getName())
                ensureDirectory(file)
                return
            }
            val file = File(targetDir, zipEntry.getName())
            val dir = file.parentFile
            if (dir != null && !dir.exists()) ensureDirectory(dir)
            // Both paths are canonicalized so that .. segments are resolved before comparing, and
            // the separator suffix stops a sibling such as /out2 from passing as inside /out; for
            // example, with target /out, an entry named ../etc/x resolves to /etc/x and is
            // skipped.
            try {
                // Skip entries whose resolved path lies outside targetDir
                val canonicalPath = File(targetDir).canonicalPath
                val filePath = file.canonicalPath
                val isInside =
                    filePath.startsWith(
                        canonicalPath + File.separator,
                        ignoreCase = false // case-sensitive
                    )
                if (!isInside) {
                    throw Exception(
                        String.format(
                            "Found Zip Path Traversal Vulnerability with %s",
                            filePath
                        )
                    )
                }
            } catch (e: Exception) {
                // The rejected entry is only logged, and unzip moves on to the next entry without
                // failing.
                e.printStackTrace()
                return
            }
            Logger2.logDebug("DownloadService", "Extracting: " + zipEntry)
            // The streams are closed in finally, output first, so the file handle is released even
            // when a read or write throws.
            val `is` = BufferedInputStream(zipFile.getInputStream(zipEntry))
            val os = BufferedOutputStream(FileOutputStream(file))
            try {

                // Copies one byte per read call; the buffered streams keep this from reaching the
                // disk for every byte.
                var b:Int = `is`.read()
                while(b != -1) {
                    os.write(b)
                    b = `is`.read()
                }
            } finally {
                os.close()
                `is`.close()
            }
        }
    }
}
