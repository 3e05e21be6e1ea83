// Stand-in for the media library's DefaultDataSource: a context-bound source over a base (network) source.
package datasource

import android.content.Context

class ContextDataSource(@JvmField val context: Context, @JvmField val baseDataSource: DataSource) : DataSource
