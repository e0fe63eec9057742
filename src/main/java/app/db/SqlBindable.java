/*
 * Supplies SQL text and binds its own arguments into an SqlProgram.
 */
package app.db;

public interface SqlBindable {

    String getSql();

    void bindTo(SqlProgram sqlProgram);
}
