// Stand-in for the Facebook Audience Network's dynamic-loading fallback; only its class loader is used.
package com.facebook.ads.internal.dynamicloading;

public final class DynamicLoaderFallback {
    private DynamicLoaderFallback() {
    }
}
