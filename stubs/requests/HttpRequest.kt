// Stand-in for the transport runtime's backend request: where it goes, its API key, and the batch it carries.
package requests

class HttpRequest(@JvmField val url: Any?, @JvmField val body: Any?, @JvmField val apiKey: Any?)
