/*
 * Retrofit service with two endpoints. One is a multipart POST to images that sends seven text
 * parts and one file part. The other is a GET of users/me. Both return the raw response body as a
 * Call that the caller executes or enqueues.
 */
package app.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface ImageApi {
    @Multipart
    @POST("images")
    Call<ResponseBody> generateImage(
            @Part("prompt") RequestBody payload,
            @Part("assistantName") RequestBody appName,
            @Part("placeholders") RequestBody photoFilters,
            @Part("provider") RequestBody theme,
            @Part("quality") RequestBody imageQuality,
            @Part("seed") RequestBody seedValue,
            @Part("guidance_scale") RequestBody guidanceRate,
            @Part MultipartBody.Part file
    );
    @GET("users/me")
    Call<ResponseBody> getCurrentUser();
}
