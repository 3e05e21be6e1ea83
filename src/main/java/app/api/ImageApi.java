package app.api;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import network.ApiCall;

import http.GET;
import http.Multipart;
import http.POST;
import http.Part;

public interface ImageApi {
    /**
     * The server sees part names, not parameter names: theme goes as "provider" and photoFilters
     * as "placeholders". The file part carries its own name.
     */
    @Multipart
    @POST("images")
    ApiCall<ResponseBody> generateImage(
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
    ApiCall<ResponseBody> getCurrentUser();
}
