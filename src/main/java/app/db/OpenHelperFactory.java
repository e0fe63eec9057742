/*
 * Builds an OpenHelper from the given OpenHelperConfig.
 */
package app.db;

public interface OpenHelperFactory {

    OpenHelper createOpenHelper(OpenHelperConfig configuration);
}
