// Stand-in for the AI client's HTTP response: the raw OkHttp response and the body.
package http

class HttpResponse(@JvmField val raw: okhttp3.Response, @JvmField val body: Any?)
