// Stand-in for Gson's ObjectConstructor.
package common

interface ObjectCreator<T> {
    fun newInstance(): T
}
