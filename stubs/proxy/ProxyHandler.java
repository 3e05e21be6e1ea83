// Stand-in for the Facebook Audience Network's fallback proxy handler (kind 1): records the last method called in
// the owner's field a and answers every call with its return type's default value.
package proxy;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import com.facebook.ads.internal.dynamicloading.f_2;

public final class ProxyHandler implements InvocationHandler {
    private final Object owner;
    private final int kind;

    public ProxyHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                default: return "Proxy(" + method.getDeclaringClass().getName() + ")";
            }
        }
        if (owner instanceof f_2) ((f_2) owner).a = method;
        Class<?> type = method.getReturnType();
        if (type == boolean.class) return false;
        if (type == char.class) return '\0';
        if (type == byte.class) return (byte) 0;
        if (type == short.class) return (short) 0;
        if (type == int.class) return 0;
        if (type == long.class) return 0L;
        if (type == float.class) return 0f;
        if (type == double.class) return 0d;
        return null;
    }
}
