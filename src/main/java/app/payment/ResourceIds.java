/*
 * Holds one literal resource id for the network security configuration.
 */
package app.payment;

public final class ResourceIds {

    private ResourceIds() {
    }
    public static final int network_security_config = 2132213763;
}
