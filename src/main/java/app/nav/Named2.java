/*
 * Annotation carrying one required string value, kept at runtime so reflection can read it.
 */
package app.nav;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Named2 {
  String value();
}
