package app.api

import com.github.cyvirel.image.core.data.model.ResponseDest
import com.github.cyvirel.image.core.data.model.ResponsePreUpload
import okhttp3.RequestBody
import okhttp3.ResponseBody
import app.ai.response.ProcessingResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Url

/** The image-core backend: styles of an app, an upload slot, the upload itself, and the run. */
interface UploadApi {
    @GET("destination/{app}")
    suspend fun getOutput(@Path("app") app: String): Response<List<ResponseDest>>

    @GET("pre-upload")
    suspend fun getPreUpload(): Response<ResponsePreUpload>

    /** Sends the request JSON; the answer names the output and where its result will be stored. */
    @POST("process")
    suspend fun registerNotification(@Body body: RequestBody): Response<ProcessingResponse>

    @PUT
    suspend fun uploadFile(@Header("Content-Type") mimeType: String, @Url url: String, @Body body: RequestBody): Response<ResponseBody>
}
