/*
 * Adds the project id held on the shared Constant instance as a "projectId" header to each request
 * going through the chain. It creates that instance with Constant(1) when none exists, and throws
 * before the request is sent if no project id is set.
 */
package app.interceptor

import config.Constant
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class ProjectIdInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        if (Constant.instance == null) {
            Constant.instance = Constant(1)
        }
        val constant = Constant.instance as Constant
        if (constant.projectId == null) {
            throw IllegalStateException("Json Backend Module Project ID is null")
        }

        // The cast throws ClassCastException if the chain is not a RealInterceptorChain.
        val realChain = chain as RealInterceptorChain
        val builder = realChain.request().newBuilder()

        if (Constant.instance == null) {
            Constant.instance = Constant(1)
        }
        val current = Constant.instance as Constant
        val projectId = current.projectId!!
        // Attaches the project id to the outgoing request
        builder.addHeader("projectId", projectId)

        // Sends the rebuilt request on and returns the downstream response unchanged.
        return realChain.proceed(builder.build())
    }
}
