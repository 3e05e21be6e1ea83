// Stand-in for the media library's DataSource.Factory.
package datasource

interface DataSourceFactory {
    fun createDataSource(): DataSource
}
