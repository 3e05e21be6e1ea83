package tableschema

/** A table's schema: its columns by name, its foreign keys and its indices. */
data class TableSchema(
    val name: String,
    val columns: Map<String, ColumnSchema>,
    val foreignKeys: Set<Any?>,
    val indices: Set<Any?>
)
