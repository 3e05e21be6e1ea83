// Stand-in for Retrofit's DefaultCallAdapterFactory.ExecutorCallbackCall: delivers callbacks on the given executor.
package rest

import java.io.IOException
import java.util.concurrent.Executor
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Enqueue callbacks run on callbackExecutor, and a response seen after cancel becomes an
 * IOException failure; other calls pass to delegate, clone rewrapping its copy.
 */
class ExecutorCallbackCall<T>(private val callbackExecutor: Executor, private val delegate: Call<T>) : Call<T> {
    override fun enqueue(callback: Callback<T>) {
        delegate.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                callbackExecutor.execute {
                    if (delegate.isCanceled) {
                        callback.onFailure(this@ExecutorCallbackCall, IOException("Canceled"))
                    } else {
                        callback.onResponse(this@ExecutorCallbackCall, response)
                    }
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                callbackExecutor.execute { callback.onFailure(this@ExecutorCallbackCall, t) }
            }
        })
    }

    override fun isExecuted(): Boolean = delegate.isExecuted
    override fun execute(): Response<T> = delegate.execute()
    override fun cancel() = delegate.cancel()
    override fun isCanceled(): Boolean = delegate.isCanceled
    override fun clone(): Call<T> = ExecutorCallbackCall(callbackExecutor, delegate.clone())
    override fun request(): Request = delegate.request()
    override fun timeout(): Timeout = delegate.timeout()
}
