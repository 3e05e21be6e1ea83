package x2

/** A media item loader; c() gives the loader that does the work. */
class m_2(private val loader: Any) {
    fun c(): Any = loader
}
