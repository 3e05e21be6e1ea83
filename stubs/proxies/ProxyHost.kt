// Stand-in for the ads SDK's dynamic-loading hooks (internal, not used by the app): a hooked
// method, the listener interface proxied into it, and the reflective call.
package proxies

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/** The arguments of the hooked call. */
class HookArgs(val values: List<Any?>)

fun interface ArgumentFactory {
    fun create(args: HookArgs, extra: ArrayList<*>): Array<Any?>
}

open class ProxyHost(
    val listenerInterface: Class<*>,
    val argumentFactory: ArgumentFactory,
    val targetClass: Class<*>,
    val targetMethod: String,
    val target: Any?
)

class ProxyHostCompletion(
    val listenerInterface: Class<*>,
    private val argumentFactory: ArgumentFactory?,
    val targetClass: Class<*>,
    val targetMethod: String,
    val target: Any?
) {
    fun buildArguments(args: HookArgs, extra: ArrayList<*>): Array<Any?>? = argumentFactory?.create(args, extra)
}

/** Calls the hook's callback (a Runnable, or the first of an array) whatever listener method is invoked. */
class ProxyHandler(private val owner: Any?, private val callback: Any?, private val kind: Int) : InvocationHandler {
    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {
        val runnable = if (kind == 1) (callback as Array<*>)[0] else callback
        (runnable as? Runnable)?.run()
        return null
    }
}

object ReflectUtils {
    /** Calls [methodName] of [cls] on [target] with [args] followed by [proxy]. */
    @JvmStatic
    fun invokeMethod(cls: Class<*>, target: Any?, methodName: String, args: Array<Any?>, proxy: Any): Any? {
        val all = arrayOf(*args, proxy)
        val method = cls.methods.first { it.name == methodName && it.parameterTypes.size == all.size }
        return method.invoke(target, *all)
    }
}
