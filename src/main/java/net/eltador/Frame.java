package net.eltador;

public final class Frame {

  public String name;

  public byte[] data;

  public int maxSize;

  /**
   * Sets maxSize to 1000; the int constructor leaves it zero.
   */
  public Frame() {
    name = null;
    data = null;
    maxSize = 1000;
  }

  /** Leaves every field at its default value. */
  public Frame(int unused) {}
}
