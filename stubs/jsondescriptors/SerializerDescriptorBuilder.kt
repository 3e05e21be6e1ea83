// Stand-in for the kotlinx.serialization deferred descriptor (resolved on first use from its provider).
package jsondescriptors

import providers.DescriptorProvider

class SerializerDescriptorBuilder(val provider: DescriptorProvider) {
    val original: Any? by lazy { provider.invoke() }
}
