package n9

/** A data source, known by its text. */
class P0_2(val text: String) {
    override fun toString() = text
}
