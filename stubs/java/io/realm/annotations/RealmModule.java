/*
 * Stand-in for Realm's io.realm.annotations.RealmModule (see stubs/java/io/realm/Realm.java).
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the model classes that make up one schema; a configuration is built on such modules. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@Inherited
public @interface RealmModule {
    Class<?>[] classes() default {};
}
