/*
 * A bindable SQL program that runs as an update/delete count or an insert.
 */
package app.db;

public interface SqlStatement extends SqlProgram {
    int executeUpdateDelete();

    long executeInsert();
}
