// Stand-in for a library function interface that maps one value to another.
package mapping

interface Mapper {
    fun apply(value: Any?): Any?
}
