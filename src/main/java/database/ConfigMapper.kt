package database

/** Turns a database configuration into what opens it. */
fun interface ConfigMapper {
    fun map(config: AppConfig): Any
}
