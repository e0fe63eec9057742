/*
 * Mutable holder of text styling values. The four-argument constructor stores scale as fontSize
 * and sets both spacings and maxLines, leaving the flags, names and text at defaults.
 */
package ui.style;

public final class TextStyle {
  public float fontSize;
  public boolean bold;
  public boolean italic;
  public String colorName;
  public String fontName;
  public float lineSpacing;
  public float letterSpacing;
  /**
   * Boxed, so it may hold null rather than a number.
   */
  public Integer maxLines;
  public String text;

  /** Default constructor. */
  public TextStyle() {

  }

  public TextStyle(float scale, float lineSpacing, float letterSpacing, Integer maxLines) {
    fontSize = scale;
    this.lineSpacing = lineSpacing;
    this.letterSpacing = letterSpacing;
    this.maxLines = maxLines;
  }
}
