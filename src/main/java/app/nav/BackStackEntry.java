/*
 * Back-stack entry with a mutable id and an initially empty raw list of children.
 */
package app.nav;

import java.util.ArrayList;

public final class BackStackEntry {
  public String id;
  public final ArrayList children = new ArrayList();
}
