/*
 * Adds three headers to every outgoing OkHttp request: a bearer token read from
 * FirebaseTokenManager, the package name given at construction and a device id from ThemeAttrs. It
 * then passes the rebuilt request on down the chain.
 */
package app.ai.auth

import ads.result.DependencyFactory
import app.theme.ThemeAttrs
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class AuthHeaderInterceptor(
    private val packageName: String,
    @Suppress("UNUSED_PARAMETER") factory: DependencyFactory
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // This reads the cached token without refreshing it, so FirebaseTokenManager.ensureToken
        // must have run earlier for the header to carry a current token.
        val token = FirebaseTokenManager.token ?: ""
        val realChain = chain as RealInterceptorChain
        val requestBuilder = realChain.request().newBuilder()
        requestBuilder.addHeader("Authorization", "Bearer $token")
        requestBuilder.addHeader("package-name", packageName)
        requestBuilder.addHeader("x-device-id", ThemeAttrs.deviceId())
        return realChain.proceed(requestBuilder.build())
    }
}
