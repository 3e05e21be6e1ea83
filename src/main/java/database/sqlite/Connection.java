/*
 * Database connection whose only operation prepares SQL into a Statement; being AutoCloseable, it
 * fits try-with-resources.
 */
package database.sqlite;

public interface Connection extends AutoCloseable {
    Statement prepare(String sql);
}
