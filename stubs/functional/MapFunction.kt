// Stand-in for a library function interface that maps one value to another (a second name the merged code uses).
package functional

interface MapFunction {
    fun apply(value: Any?): Any?
}
