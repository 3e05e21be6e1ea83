// Stand-in for Room's RoomDatabase under its obfuscated name: thread checks, open helper and coroutine contexts.
package r3;

import android.database.Cursor;
import android.os.Looper;
import androidx.sqlite.db.SupportSQLiteQuery;
import kotlin.coroutines.CoroutineContext;

public abstract class u_2 {
    /** The database's coroutine scope; a.a is its context. */
    public final Scope a;
    /** The context that transactions run in. */
    public final CoroutineContext b;

    protected u_2(CoroutineContext queryContext, CoroutineContext transactionContext) {
        a = new Scope(queryContext);
        b = transactionContext;
    }

    /** Throws when called on the main thread. */
    public void a() {
        if (Looper.getMainLooper().isCurrentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since it may potentially lock the UI for a long period of time.");
        }
    }

    /** Throws when a suspending transaction is open on this thread. */
    public void b() {
        if (s() && p()) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
    }

    public abstract OpenHelper j();

    /** Whether the database runs in compatibility (open helper) mode. */
    public abstract boolean o();

    /** Whether the database is open. */
    public abstract boolean s();

    /** Whether a transaction is open on the calling thread. */
    public abstract boolean p();

    /** Runs the block in a (read-only or writing) transaction and returns its result. */
    public abstract Object w(boolean readOnly, Object block);

    public static class Scope {
        public final CoroutineContext a;

        Scope(CoroutineContext context) {
            a = context;
        }
    }

    public interface OpenHelper {
        Database getWritableDatabase();
    }

    public interface Database {
        Cursor z(SupportSQLiteQuery query);
    }
}
