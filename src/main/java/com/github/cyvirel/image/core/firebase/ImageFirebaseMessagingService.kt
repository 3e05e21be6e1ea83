/*
 * Receives Firebase Cloud Messaging data payloads and turns each one into either a background
 * download or an error callback. A payload carrying both app and result keys is re-serialized to
 * JSON and parsed as ResponseData. If it yields a file path, a timestamped folder under the cache
 * directory is created, a DownloadListener is stored in PickerHolder.instance and a DownloadWorker
 * job is enqueued with the paths as input. Without a path, the error message, or a generic string
 * resource, goes to the callback of the shared ImageBackendListener. New registration tokens are
 * saved through AppHolder.
 */
package com.github.cyvirel.image.core.firebase

import holder.PickerHolder
import response.ResponseData
import progress.DownloadListener
import com.github.cyvirel.image.core.listener.ImageBackendListener
import app.hooks.Logger2
import app.preference.defaults.AppHolder
import app.util.SdkHelper
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.github.cyvirel.image.core.util.DownloadWorker
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import config.ConfigEntry
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

@Keep
class ImageFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            Logger2.logDebug("ADH_ImageFirebaseMessagingService", "Message data payload: " + remoteMessage.data)
            val data = remoteMessage.data
            if(!data.isEmpty() && data.containsKey("app") && data.containsKey("result")) {
                // The string map is round-tripped through Gson so that its keys fill ResponseData
                // fields by name.
                val json = Gson().toJson(data)
                val responseData = Gson().fromJson(json.toString(), ResponseData::class.java) as ResponseData
                val path = responseData.filePath()
                if(path != null){
                    val sdkHelper = SdkHelper()
                    // The folder name has the form yyyyMMdd_HHmmss in local time, so two messages
                    // arriving in the same second reuse one folder, since mkdirs leaves an
                    // existing folder alone.
                    val tempWorkDirectoryName = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
                    val tempWorkDirectory = File(cacheDir, tempWorkDirectoryName)
                    tempWorkDirectory.mkdirs()
                    val tempWorkDirectoryPath =
                        tempWorkDirectory.absolutePath
                    val fileName = "result"
                    // The download target is a file named result inside that folder, and the same
                    // folder is passed below as the unzip destination.
                    val localFilePath = tempWorkDirectoryPath + File.separator + fileName
                    val handler = Handler(Looper.getMainLooper())
                    // The listener gets a main-thread Handler and is published in PickerHolder
                    // before the work is enqueued.
                    PickerHolder.instance = DownloadListener(handler, responseData, this, tempWorkDirectoryPath, sdkHelper)
                    // Enqueue WorkManager request
                    createWorkRequest(
                        this,
                        responseData.filePath(),
                        localFilePath,
                        true,
                        tempWorkDirectoryPath,
                        true)
                }else{
                    // The listener singleton is created on demand; if no callback has been set on
                    // it, the safe call drops the message.
                    if(ImageBackendListener.instance == null){
                        ImageBackendListener.instance = ImageBackendListener()
                    }
                    val response = ImageBackendListener.instance as ImageBackendListener
                    var message:String? = responseData.errorMessage()
                    if(message == null) {
                        message = getString(com.github.cyvirel.utils.R.string.adh_something_went_wrong)
                    }
                    response.callback?.onMessage(message)
                }
            }
        }
    }

    /**
     * Called when the FCM registration token is generated or updated; the token is stored locally.
     */
    override fun onNewToken(token: String) {
        Logger2.logInfo("ADH_ImageFirebaseMessagingService", "onNewToken: $token")
        AppHolder.putString(token, "fcm_token")
    }

    companion object {
        private fun createWorkRequest(
            context: Context, serverFilePath: String?, localFilePath: String,
            isRequiresUnzip: Boolean, unzipDestPath: String, shouldDeleteAfterExtract: Boolean
        ) {
            // The keys become the input names of the WorkManager Data handed to DownloadWorker;
            // the only caller asks for unzipping and for deletion after extraction.
            val mapOffset = arrayOf(
                ConfigEntry("serverFilePath", serverFilePath),
                ConfigEntry("localFilePath", localFilePath),
                ConfigEntry("isRequiresUnzip", isRequiresUnzip),
                ConfigEntry("unzipAtFilePath", unzipDestPath),
                ConfigEntry("isDeleteZipAfterExtract", shouldDeleteAfterExtract)
            )
            val dataBuilder = Data.Builder()
            var i = 0
            val length = mapOffset.size
            while (i < length) {
                val config = mapOffset[i]
                dataBuilder.put(config.first, config.second)
                ++i
            }
            val inputData = dataBuilder.build()

            val workRequest = OneTimeWorkRequest.Builder(DownloadWorker::class.java)
            workRequest.setInputData(inputData)
            val request = workRequest.build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }
}
