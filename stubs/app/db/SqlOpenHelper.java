// Stand-in name for AndroidX SQLite's open helper.
package app.db;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface SqlOpenHelper extends SupportSQLiteOpenHelper {
}
