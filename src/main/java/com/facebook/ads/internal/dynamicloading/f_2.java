/*
 * Creates proxies for a requested interface in DynamicLoaderFallback's class loader, and every
 * call on them goes to the shared handler b.
 */
package com.facebook.ads.internal.dynamicloading;

import proxy.ProxyHandler;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public final class f_2 {
    public Method a;
    public final ProxyHandler b = new ProxyHandler(this, 1);

    public final Object a(Class toClass) {
        return toClass.cast(Proxy.newProxyInstance(DynamicLoaderFallback.class.getClassLoader(), new Class[]{toClass}, this.b));
    }
}
