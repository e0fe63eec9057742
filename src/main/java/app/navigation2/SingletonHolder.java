/*
 * Holds one DefaultSettingsFactory, created when the class initializes; the private constructor
 * prevents instances.
 */
package app.navigation2;

public final class SingletonHolder {
  public static final DefaultSettingsFactory INSTANCE = new DefaultSettingsFactory();

  private SingletonHolder() {}
}
