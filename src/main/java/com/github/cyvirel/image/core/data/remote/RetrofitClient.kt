package com.github.cyvirel.image.core.data.remote

import interceptor.RequestInterceptor
import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.annotation.Keep
import com.google.gson.Gson
import converter.GsonConverterFactory
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import http.Retrofit
import http.RetrofitBuilder

@Keep
object RetrofitClient {
    /**
     * Built once on first use; later calls return the cached instance and ignore the context they
     * pass.
     */
    private var retrofit: Retrofit? = null

    fun getRetrofitInstance(context: Context): Retrofit? {
        if (retrofit == null) {
            val clientBuilder = OkHttpClient.Builder()
            clientBuilder.f = true
            val unit = TimeUnit.SECONDS
            clientBuilder.b(100, unit)
            clientBuilder.d(100, unit)
            clientBuilder.c(100, unit)
            clientBuilder.a(RequestInterceptor())

            // Logging interceptor
            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                // Full body logging is added only when the app is debuggable, so release builds
                // never log request or response bodies.
                val loggingInterceptor = HttpLoggingInterceptor(0)
                loggingInterceptor.c = HttpLoggingInterceptor.Level.BODY
                clientBuilder.a(loggingInterceptor)
            }

            val okHttpClient = OkHttpClient(clientBuilder)
            val builder = RetrofitBuilder()
            builder.baseUrl(System.getProperty("backend.url", "https://api.backend.example"))

            // Registered before build(), so responses are parsed with a default Gson instance.
            val gson: Gson = Gson()
            val gsonConverterFactory: GsonConverterFactory = GsonConverterFactory(gson)
            builder.converterFactories.add(gsonConverterFactory)
            builder.client = okHttpClient
            retrofit = builder.build()
        }

        return retrofit
    }
}
