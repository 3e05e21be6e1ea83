// Stand-in name: androidx.sqlite's SupportSQLiteQuery under its obfuscated name.
package C3

typealias h_2 = androidx.sqlite.db.SupportSQLiteQuery
