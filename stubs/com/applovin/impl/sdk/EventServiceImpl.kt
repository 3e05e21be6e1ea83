// Stand-in for the AppLovin SDK's event service internals (events are not sent here).
package com.applovin.impl.sdk

class EventServiceImpl {
    companion object {
        @JvmStatic fun b(service: EventServiceImpl, name: String, parameters: Map<*, *>, extras: Map<*, *>) {}
    }
}
