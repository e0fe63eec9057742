/*
 * Mutable builder that collects an item's flags and indices and turns them into a
 * ListContentBinding through build. If a key is set, the position passed on is the hashCode of the
 * StoreFailure derived from that key, and the key is copied onto the binding. Otherwise the stored
 * position is passed unchanged. Unset indices default to -1.
 */
package app.nav;

public final class ItemStateBuilder {
  public String key;
  public boolean checked;
  public boolean enabled;
  public int position = -1;
  public boolean visible;
  public boolean focused;
  public int groupId = -1;
  public int parentId = -1;
  public int depth = -1;
  public int orderIndex = -1;

  public final ListContentBinding build() {
    ListContentBinding listContentBinding;
    String listKey = key;

    if (listKey != null) {
      boolean isChecked = checked;
      boolean isEnabled = enabled;
      boolean isVisible = visible;
      boolean isFocused = focused;
      int nGroupId = groupId;
      int nParentId = parentId;
      int nDepth = depth;
      int nOrderIndex = orderIndex;
      // When a key is set, its derived hash replaces the position
      Object sf = StoreFailure.fromKey(listKey);
      int po = sf.hashCode();
      // The arguments follow the constructor's order, with position third between enabled and
      // visible, which differs from the field order above.
      listContentBinding = new ListContentBinding(
        isChecked,
        isEnabled,
        po,
        isVisible,
        isFocused,
        nGroupId,
        nParentId,
        nDepth,
        nOrderIndex
      );
      // The key is assigned after construction because the constructor takes no key.
      listContentBinding.key = listKey;
      return listContentBinding;
    }

    // Without a key, position passes through as stored and is -1 if never set, and no key is
    // assigned.
    boolean isChecked = checked;
    boolean isEnabled = enabled;
    int nPosition = position;
    boolean isVisible = visible;
    boolean isFocused = focused;
    int nGroupId = groupId;
    int nParentId = parentId;
    int nDepth = depth;
    int nOrderIndex = orderIndex;
    listContentBinding = new ListContentBinding(
      isChecked,
      isEnabled,
      nPosition,
      isVisible,
      isFocused,
      nGroupId,
      nParentId,
      nDepth,
      nOrderIndex
    );
    return listContentBinding;
  }
}
