// Stand-in for Retrofit's HttpException: a response that was not successful, with its status in the message.
package imaging

import http.HttpResponse

class ResponseError(@JvmField val response: HttpResponse) :
    RuntimeException("HTTP " + response.raw.code + " " + response.raw.message)
