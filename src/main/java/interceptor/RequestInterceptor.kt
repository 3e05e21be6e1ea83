package interceptor

import app.theme.ThemeAttrs
import okhttp3.Interceptor
import okhttp3.Response

/** The image backend's request headers: the device id that tells this install apart. */
class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().header("x-device-id", ThemeAttrs.deviceId()).build()
        return chain.proceed(request)
    }
}
