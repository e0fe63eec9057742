/*
 * Holds a read-only list of three host names, in qa, staging, then base-domain order.
 */
package app.config2;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ServerConfig {
    public static final List<String> hosts = CollectionsKt.listOf("qa.ticketing.example", "staging.ticketing.example", "ticketing.example");

}
