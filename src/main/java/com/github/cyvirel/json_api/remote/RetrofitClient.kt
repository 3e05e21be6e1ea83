package com.github.cyvirel.json_api.remote

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.annotation.Keep
import app.interceptor.ProjectIdInterceptor
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

@Keep
object RetrofitClient {

    private var retrofit: Retrofit? = null

    /**
     * Built on the first call only; later calls return the same instance and ignore the context
     * passed in.
     */
    fun getRetrofitInstance(context: Context): Retrofit? {
        if (retrofit == null) {

            // creating okHttp client builder
            val okHttpClientBuilder = OkHttpClient.Builder()
            okHttpClientBuilder.retryOnConnectionFailure(true)
            // The connect, read and write limits of 100 seconds each apply separately.
            okHttpClientBuilder.connectTimeout(100, TimeUnit.SECONDS)
            okHttpClientBuilder.readTimeout(100, TimeUnit.SECONDS)
            okHttpClientBuilder.writeTimeout(100, TimeUnit.SECONDS)
            // Interceptors run in the order added, so the logger below sees requests after
            // ProjectIdInterceptor has handled them.
            okHttpClientBuilder.addInterceptor(ProjectIdInterceptor())

            // checking is app in debug mode
            if ((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                // creating request logging interceptor
                val logging = HttpLoggingInterceptor()
                // BODY logs full request and response bodies, which is why this is added only for
                // debuggable builds.
                logging.level = HttpLoggingInterceptor.Level.BODY
                // adding logging interceptor in client builder
                okHttpClientBuilder.addInterceptor(logging)
            }

            // creating http client
            val httpClient = okHttpClientBuilder.build()

            // creating retrofit builder
            val builder = Retrofit.Builder()
            // setting base url
            builder.baseUrl(System.getProperty("backend.url", "https://www.backend.example"))

            // create gson instance
            val gson = Gson()
            val gsonConverterFactory = GsonConverterFactory.create(gson)
            // adding converter for json object
            builder.addConverterFactory(gsonConverterFactory)
            // setting okhttp client
            builder.client(httpClient)
            // building retrofit
            retrofit = builder.build()
        }
        return retrofit
    }

}
