/*
 * Lazily builds one shared Retrofit instance on the first call and returns that same instance on
 * every later call. The OkHttp client behind it retries failed connections and allows up to 100
 * seconds each for connect, write and read. It runs RequestInterceptor on each request and logs
 * full request and response bodies only when the app is debuggable. Responses are parsed with a
 * plain Gson converter.
 */
package com.github.cyvirel.image.core.data.remote

import interceptor.RequestInterceptor
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.annotation.Keep
import com.google.gson.Gson
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit

@Keep
object RetrofitClient {
    /**
     * Null until the first call; the context passed on that call alone decides whether body
     * logging is enabled for the app's lifetime.
     */
    private var retrofit: Retrofit? = null

    fun getRetrofitInstance(context: Context): Retrofit? {
        if (retrofit == null) {
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.retryOnConnectionFailure(true)
            val unit = TimeUnit.SECONDS
            clientBuilder.connectTimeout(100, unit)
            clientBuilder.writeTimeout(100, unit)
            clientBuilder.readTimeout(100, unit)
            clientBuilder.addInterceptor(RequestInterceptor())

            // Logging interceptor
            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                val loggingInterceptor = HttpLoggingInterceptor()
                loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                clientBuilder.addInterceptor(loggingInterceptor)
            }

            val okHttpClient = clientBuilder.build()
            val builder = Retrofit.Builder()
            // The base URL comes from the JVM system property backend.url, falling back to the
            // fixed default when it is unset.
            builder.baseUrl(System.getProperty("backend.url", "https://api.backend.example"))

            val gson: Gson = Gson()
            val gsonConverterFactory: GsonConverterFactory = GsonConverterFactory.create(gson)
            builder.addConverterFactory(gsonConverterFactory)
            builder.client(okHttpClient)
            retrofit = builder.build()
        }

        return retrofit
    }
}
