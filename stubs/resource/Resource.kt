// Stand-in for Glide's Resource (a held value).
package resource

interface Resource {
    fun get(): Any?
}
