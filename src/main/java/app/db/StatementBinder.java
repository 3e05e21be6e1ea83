/*
 * Closeable binder for positional statement arguments, one method per value type.
 */
package app.db;

import java.io.Closeable;

public interface StatementBinder extends Closeable {
   void bindBlob(int index, byte[] value);

   /**
    * Unlike the other methods here, this one takes the value before the index.
    */
   void bindDouble(double value, int index);

   void bindLong(int index, long value);

   void bindNull(int index);

   void bindString(int index, String value);
}
