/*
 * Closeable database abstraction. It offers exclusive, non-exclusive and read-only transactions,
 * compiled statements, raw SQL, queries driven by a BindableQuery, and updates from ContentValues
 * with where arguments.
 */
package app.db;

import androidx.sqlite.db.SupportSQLiteStatement;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Closeable;

public interface SqlDatabase extends Closeable {
   void beginTransaction();

   void beginTransactionNonExclusive();

   void beginTransactionReadOnly();

   SupportSQLiteStatement compileStatement(String sql);

   void endTransaction();

   void execSql(String sql);

   void execSqlArgs(Object[] bindArgs);

   boolean inTransaction();

   boolean isOpen();

   boolean isReadOnly();

   Cursor query(BindableQuery query);

   void setTransactionSuccessful();

   int update(ContentValues values, Object[] whereArgs);
}
