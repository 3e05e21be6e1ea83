package tableschema

/**
 * One column of a table's schema. Columns are equal when name, primary-key position, NOT NULL,
 * type and default match; where the description came from ([createdFrom]) does not count.
 */
class ColumnSchema(
    val primaryKeyPosition: Int,
    val name: String,
    val type: String,
    val defaultValue: String?,
    val notNull: Boolean,
    val createdFrom: Int
) {
    override fun equals(other: Any?): Boolean =
        other is ColumnSchema && name == other.name && primaryKeyPosition == other.primaryKeyPosition &&
            notNull == other.notNull && type.equals(other.type, ignoreCase = true) && defaultValue == other.defaultValue

    override fun hashCode(): Int = (name.hashCode() * 31 + primaryKeyPosition) * 31 + notNull.hashCode()

    override fun toString(): String =
        "Column{name='$name', type='$type', notNull=$notNull, primaryKeyPosition=$primaryKeyPosition, defaultValue='$defaultValue'}"
}
