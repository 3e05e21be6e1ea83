// Stand-in for the AI client's HTTP callback.
package http

interface ResponseCallback {
    fun onResponse(call: HttpCall, response: HttpResponse)

    fun onFailure(call: HttpCall, e: Throwable)
}
