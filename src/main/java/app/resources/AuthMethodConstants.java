/*
 * Two lists of the same two method names in the same order, built with Kotlin's listOf; they are
 * separate instances, so compare them with equals rather than ==.
 */
package app.resources;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class AuthMethodConstants {
    public static final List<String> supportedAuthMethods = CollectionsKt.listOf(new String[]{"PAN_ONLY", "CRYPTOGRAM_3DS"});
    public static final List<String> allowedAuthMethods = CollectionsKt.listOf(new String[]{"PAN_ONLY", "CRYPTOGRAM_3DS"});
}
