package api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/** The JSON backend: every call is a POST of a JSON object to a path under /v1. */
interface BackendApi {
    @POST
    suspend fun post(
        @Url url: String,
        @Body params: Map<String, @JvmSuppressWildcards Any?>,
        @Header("Authorization") authorization: String?
    ): Response<ResponseBody>
}
