// Stand-in for the transport runtime's merged database functions: kind 23 lists every transport context in the store.
package lambdas

import android.database.sqlite.SQLiteDatabase
import functional.MapFunction
import transport.TransportContext

class IndexedFunction(@JvmField val kind: Int) : MapFunction {
    override fun apply(value: Any?): Any? {
        val db = value as SQLiteDatabase
        when (kind) {
            23 -> {
                val contexts = ArrayList<TransportContext>()
                db.rawQuery("SELECT backend_name, priority FROM transport_contexts", arrayOf()).use { cursor ->
                    while (cursor.moveToNext()) {
                        contexts.add(TransportContext(cursor.getString(0), null, cursor.getInt(1)))
                    }
                }
                return contexts
            }
        }
        return null
    }
}
