// Stand-ins for the transport runtime's CCT backend as its send step reads it: the read timeout and the request
// encoder (its JSON settings), and the result of one send: the status, a redirect URL, and how long to wait.
package backend

class RequestEncoder(@JvmField val config: Any?)

class HttpBackend(@JvmField val readTimeout: Int, @JvmField val encoder: RequestEncoder)

class HttpResponse(@JvmField val code: Int, @JvmField val redirectUrl: java.net.URL?, @JvmField val waitMillis: Long)
