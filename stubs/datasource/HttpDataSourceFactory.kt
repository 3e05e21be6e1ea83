// Stand-in for the media library's DefaultHttpDataSource.Factory.
package datasource

class HttpDataSourceFactory : DataSourceFactory {
    override fun createDataSource(): DataSource = object : DataSource {}
}
