/*
 * A query that binds its own arguments to a StatementBinder and exposes a name.
 */
package app.db;

public interface BindableQuery {
   void bind(StatementBinder binder);

   String getName();
}
