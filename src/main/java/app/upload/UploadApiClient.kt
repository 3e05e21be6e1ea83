/*
 * UploadApiClient wraps the Retrofit UploadApi and turns each HTTP exchange into ResponseData:
 * SuccessResponseData on success, or ErrorResponseData with a message and status code. Every
 * network method runs inside try/catch, so failures, including a null Retrofit instance, come back
 * as error responses instead of exceptions. registerNotification sends a cached Firebase token
 * with the payload and, when the server returns storage, links the returned id and storage to the
 * local outputId through OutputRepository. uploadFile reads a whole file into memory and sends it
 * to a caller-supplied URL with a MIME type derived from the file extension.
 */
package app.upload

import android.content.Context
import app.api.UploadApi
import app.core.OutputRepository
import app.data.repository.OutputCache
import app.hooks.ConnectivityState
import app.model.ErrorResponseData
import app.api.RequestBase
import app.model.ResponseData
import app.model.SuccessResponseData
import app.model.UpdateParams
import app.util2.AppUtils
import com.github.cyvirel.image.core.data.remote.RetrofitClient
import com.github.cyvirel.image.core.firebase.ImageFirebaseMessagingService
import com.github.cyvirel.utils.R
import com.github.cyvirel.utils.service.MessagingServiceRegistry
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import java.io.FileInputStream
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class UploadApiClient(val context: Context) {

  val cache = OutputCache(context)
  val repository = OutputRepository(context)

  init {
    UUID.randomUUID().toString()
  }

  /**
   * A new UploadApi is created on every call. The thrown exception is caught by the calling
   * methods and reported with status 500, or 400 in requestPreUpload.
   */
  fun getApiService(): UploadApi {
    return RetrofitClient.getRetrofitInstance(context)?.create(UploadApi::class.java)
      ?: throw Exception("Retrofit instance is null")
  }

  /**
   * Results: an HTTP failure keeps the server's code, an offline device yields 400 with the
   * no-internet text, and an exception yields 500 with its message or the no-internet text.
   */
  suspend fun fetchOutput(outputId: String): ResponseData {
    return try {
        if (ConnectivityState.isConnected()) {
            val request = getApiService().getOutput(outputId)
            if (!request.isSuccessful) {
                ErrorResponseData(message = request.message(), statusCode = request.code())
            } else {
                val body = request.body()
                // A successful status with no body is reported as 400, using the error body text
                // or, failing that, the HTTP message.
                if (body == null) {
                    val message = request.errorBody()?.string() ?: request.message()
                    ErrorResponseData(message = message, statusCode = 400)
                } else {
                    SuccessResponseData(body, message = request.message(), statusCode = request.code())
                }
            }
        } else {
            val message = context.getString(R.string.adh_no_internet_connection)
            ErrorResponseData(message = message, statusCode = 400)
        }
    } catch (exception: Exception) {
        ErrorResponseData(
            message = exception.message ?: context.getString(R.string.adh_no_internet_connection),
            statusCode = 500
        )
    }
  }

  suspend fun requestPreUpload(): ResponseData {
    return try {
      // The request is made before the connectivity check. Offline failures therefore usually end
      // in the catch, and the offline branch reports the generic something-went-wrong text.
      val request = getApiService().getPreUpload()
        if (ConnectivityState.isConnected()) {
            if (!request.isSuccessful) {
                ErrorResponseData(message = request.message(), statusCode = request.code())
            } else {
                val body = request.body()
                if (body == null) {
                    val message = request.errorBody()?.string() ?: request.message()
                    ErrorResponseData(message = message, statusCode = 400)
                } else {
                    SuccessResponseData(body, message = request.message(), statusCode = request.code())
                }
            }
        } else {
            val message = context.getString(R.string.adh_something_went_wrong)
            ErrorResponseData(message = message, statusCode = 400)
        }
    } catch (exception: Exception) {
        // The exception message is string-interpolated, so a null message becomes the literal text
        // "null". The status is 400, not 500.
        ErrorResponseData(message = "${exception.message}", statusCode = 400)
    }
  }

  suspend fun registerNotification(payload: RequestBase, outputId: String): ResponseData {
    return try {
      if (ConnectivityState.isConnected()) {
        // A new ImageFirebaseMessagingService instance is registered with MessagingServiceRegistry
        // each time this runs while connected.
        MessagingServiceRegistry.add(ImageFirebaseMessagingService())
        val token: String? = cache.getToken()
        // The token fetch started here only logs its outcome. Its result is not stored, and this
        // call does not wait for it, so the token checked below is still the cached value.
        if (token.isNullOrEmpty()) {
          FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                println("@@@ Firebase token request successful = ${task.isSuccessful}")
            }
            .addOnFailureListener({ exception ->
                println("@@@ Error getting firebase token: $exception")
            })
        }
        // Only a null token stops the request. An empty cached token continues and is sent as
        // registration_token.
        if(token == null){
            val message = context.getString(R.string.adh_ib_error_firebase_token)
            return ErrorResponseData(message = message, statusCode = 500)
        }
        // The payload is serialized with Gson and reparsed as a JsonObject so notification_sender
        // and registration_token can be added before sending.
        val json = JsonParser.parseString(Gson().toJson(payload)).asJsonObject
        json.addProperty("notification_sender", context.packageName)
        json.addProperty("registration_token", token)
        val requestBody =
          json
            .toString()
            .toRequestBody("application/json".toMediaType())

        val request = getApiService().registerNotification(requestBody)
        if (request.isSuccessful) {
            val body = request.body()
          // The repository is updated only when storage is present. A null id makes the !! throw,
          // which the catch reports as 500. A null body still returns SuccessResponseData.
          if (body?.getStorage() != null) {
            repository.updateOutputWithItems(
              UpdateParams(
                body.getId()!!,
                body.getStorage()!!,
                outputId
              )
            )
          }
          SuccessResponseData(body, message = request.message(), statusCode = request.code())
        } else {
          val message = request.errorBody()?.string() ?: request.message()
          ErrorResponseData(message = message, statusCode = request.code())
        }
      } else {
        val message = context.getString(R.string.adh_no_internet_connection)
        ErrorResponseData(message = message, statusCode = 400)
      }
    } catch (exception: Exception) {
      ErrorResponseData(
        message = exception.message ?: context.getString(R.string.adh_no_internet_connection),
        statusCode = 500
      )
    }
  }

  /**
   * The context parameter shadows the class property, so error strings come from the caller's
   * context.
   */
  suspend fun uploadFile(context: Context, url: String, file: File): ResponseData {
    return try {
      if (ConnectivityState.isConnected()) {
        val stream = withContext(Dispatchers.IO) {
            FileInputStream(file)
        }
        val byte = stream.readBytes()
        withContext(Dispatchers.IO) {
            stream.close()
        }

        // Lower-cased file extension, or null when the name has no dot
        val dotIndex = file.name.lastIndexOf(".")
        // For example, "photo.JPG" gives "jpg" and "archive.tar.gz" gives "gz", while "README"
        // gives null and a 415 result.
        val type: String? = if (dotIndex == -1) null else file.name.substring(dotIndex + 1).lowercase()
        if (type == null) {
          val error = context.getString(R.string.adh_ib_error_media_type)
          return ErrorResponseData(message = error, statusCode = 415)
        }
        // An extension that AppUtils.getMimeType cannot map also ends with 415.
        val mimeType = AppUtils.getMimeType(type)
        if (mimeType == null) {
          val error = context.getString(R.string.adh_ib_error_media_type)
          return ErrorResponseData(message = error, statusCode = 415)
        }

        // The bytes are labelled application/octet, while the MIME type is passed separately as
        // the first argument of uploadFile.
        val requestBody = byte.toRequestBody("application/octet".toMediaType())
        val request = getApiService().uploadFile(mimeType, url, requestBody)
        // Only exactly 200 counts as success. For example, a 201 or 204 is returned as
        // ErrorResponseData with that code.
        if ((request.code() == 200) && request.isSuccessful) {
          SuccessResponseData(message = request.message(), statusCode = request.code())
        } else {
          val message = request.errorBody()?.string() ?: request.message()
          ErrorResponseData(message = message, statusCode = request.code())
        }
      } else {
        val message = context.getString(R.string.adh_no_internet_connection)
        ErrorResponseData(message = message, statusCode = 400)
      }
    } catch (exception: Exception) {
      ErrorResponseData(
        message = exception.message ?: context.getString(R.string.adh_no_internet_connection),
        statusCode = 500
      )
    }
  }
}
