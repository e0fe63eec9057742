/*
 * Class initialization builds one instance and keeps no reference to it.
 */
package app.config2;

public final class ConfigSingleton extends BaseHolder {
    static {
        new ConfigSingleton();
    }

    private ConfigSingleton() {
        super(0);
    }
}
