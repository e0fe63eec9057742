/*
 * Base type that stores one name string given at construction. The tasks shown are singletons that
 * each pass a fixed name.
 */
package app.login2;

public abstract class AccountTask {
    public final String name;

    public AccountTask(String name) {
        this.name = name;
    }
}
