// Stand-in for the media library's DataSource (a type only here).
package datasource

interface DataSource
