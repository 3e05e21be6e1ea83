// Stand-in for Firebase Auth's reCAPTCHA helper state: client factory, app, config and per-tenant clients.
package sitekeys

class RecaptchaState(@JvmField val app: Any?, @JvmField val factory: Any?) {
    @JvmField val lock = Any()
    @JvmField var config: Any? = null
    @JvmField val clients: Any = HashMap<String, Any?>()
}
