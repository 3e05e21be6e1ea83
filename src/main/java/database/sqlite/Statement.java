/*
 * Prepared SQL statement: bind parameters by index, step through result rows, read typed columns,
 * and reset it for reuse; it can be closed with try-with-resources.
 */
package database.sqlite;

public interface Statement extends AutoCloseable {
    boolean step();

    String getText(int index);

    boolean isRow();

    void bindLong(int index, long value);

    void bindNull(int index);

    int getColumnCount();

    String getColumnName(int index);

    long getLong(int index);

    void bindText(int index, String value);

    boolean isNull(int index);

    void reset();
}
