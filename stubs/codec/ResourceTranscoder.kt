// Stand-in for Glide's ResourceTranscoder / decoder wrapper.
package codec

import resource.Resource

interface ResourceTranscoder {
    fun decorate(data: Resource?, requestSpec: Options): Resource?
}
