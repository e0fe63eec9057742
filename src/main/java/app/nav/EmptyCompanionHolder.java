package app.nav;

public final class EmptyCompanionHolder {
  /**
   * Created once at class initialization and shared by every reader.
   */
  public static final EmptyCompanion EMPTY = new EmptyCompanion(0);

  // Marker overload; delegates to the private constructor.
  public EmptyCompanionHolder(int marker) {
    this();
  }

  private EmptyCompanionHolder() { }
}
