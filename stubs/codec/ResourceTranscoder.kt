// Stand-in for Glide's resource decoder wrapper (wraps a decoded resource for display).
package codec

import resource.Resource

interface ResourceTranscoder {
    fun decorate(data: Resource<*>?, requestSpec: Options): Resource<*>?
}
