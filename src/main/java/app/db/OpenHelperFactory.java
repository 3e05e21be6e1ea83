/*
 * Factory that builds an SqlOpenHelper from a DatabaseConfig.
 */
package app.db;

public interface OpenHelperFactory {
   SqlOpenHelper createOpenHelper(DatabaseConfig config);
}
