/*
 * Implements a sorted map with natural ordering, stored as a height-balanced AVL binary search
 * tree whose nodes also sit on a doubly linked list closed by the header node. findNode handles
 * lookup and, when asked, insertion. removeNode unlinks and detaches a node. Both hand off to
 * rebalance, which climbs through parents recomputing heights and calls rotateLeft and
 * rotateRight, and these use transplant to swap a subtree into its parent's slot. modCount grows
 * on each insertion, removal and clear, but not when put only replaces a value.
 */
package mapcore;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Comparator;
import java.util.Set;

public final class AvlTreeMap extends AbstractMap implements Serializable {
    /**
     * Shared marker comparator. findNode compares against it by identity so that it can call
     * compareTo on the key directly.
     */
    public static final NaturalOrderComparator naturalOrder;
    public AvlTreeView entrySetView;
    public final Comparator comparator;
    /**
     * Sentinel of the circular node list. When the map is empty, its prev and next both point back
     * to itself, as clear sets them.
     */
    public final AvlNode header;
    public AvlTreeView keySetView;
    /**
     * Null when the map is empty. Heights throughout the tree count a missing child as 0.
     */
    public AvlNode root;
    public int size;
    public int modCount;

    public AvlTreeMap() {
        this.size = 0;
        this.modCount = 0;
        this.header = new AvlNode();
        // This is the only constructor, so every map uses natural ordering and every key must be
        // Comparable.
        this.comparator = naturalOrder;
    }

    @Override
    public final Set entrySet() {
        AvlTreeView entries = this.entrySetView;
        if (entries == null) {
            // view mode 0 exposes the entries
            AvlTreeView entryView = new AvlTreeView(this, 0);
            this.entrySetView = entryView;
            return entryView;
        }
        return entries;
    }

    @Override
    public final Set keySet() {
        AvlTreeView keys = this.keySetView;
        if (keys == null) {
            // view mode 1 exposes the keys
            AvlTreeView keyView = new AvlTreeView(this, 1);
            this.keySetView = keyView;
            return keyView;
        }
        return keys;
    }

    /**
     * Walks from the root comparing the key with each node: equal returns that node, smaller goes
     * left, larger goes right. If the walk reaches a null child and create is false, it returns
     * null. Otherwise it attaches a new node under the last node visited and rebalances from
     * there.
     */
    public final AvlNode findNode(Object node, boolean create) {
        int cmp = 0;
        AvlNode parent = null;

        AvlNode cur = this.root;
        AvlNode header = this.header;
        Comparator cpr = this.comparator;

        NaturalOrderComparator naturalOrder = AvlTreeMap.naturalOrder;
        if (cur != null) {
            Comparable comparableKey = null;
            // A key that is not Comparable throws ClassCastException on this cast. get,
            // containsKey and remove catch that and answer as if the key were absent.
            if (cpr == naturalOrder) {
                comparableKey = (Comparable) node;
            }

            while (true) {
                Object curKey = cur.key;
                if (comparableKey != null) {
                    cmp = comparableKey.compareTo(curKey);
                } else {
                    cmp = cpr.compare(node, curKey);
                }

                if (cmp == 0) {
                    return cur;
                }

                AvlNode child = cmp < 0 ? cur.left : cur.right;
                if (child == null) {
                    parent = cur;
                    break;
                }

                cur = child;
            }
        }

        if (!create) {
            return null;
        } else {
            AvlNode created;
            // parent stays null only when the tree was empty, because a walk over a non-empty tree
            // either returns or records a parent.
            if (parent == null) {
                // The first key is never compared with anything, so its Comparable check has to be
                // made explicitly.
                if (cpr == naturalOrder && !(node instanceof Comparable)) {
                    String className = node.getClass().getName();
                    throw new ClassCastException(className + " is not Comparable");
                }

                created = new AvlNode(parent, node, header, header.prev);
                this.root = created;
            } else {
                created = new AvlNode(parent, node, header, header.prev);
                // cmp still holds the comparison with parent, so it picks the side for the new
                // node.
                if (cmp < 0) {
                    parent.left = created;
                } else {
                    parent.right = created;
                }

                // A new root needs no rebalancing. Otherwise the climb starts at the parent,
                // because the new leaf itself is balanced.
                this.rebalance(parent, true);
            }

            ++this.size;
            ++this.modCount;
            return created;
        }
    }

    /**
     * Detaches node from the tree and, when unlink is true, from the linked list. With two
     * children, it takes the nearest key from the taller side and removes that node recursively
     * without unlinking. That node then takes node's place along with node's children. The
     * recursive call has already rebalanced and decremented size, so the two-child path skips
     * both.
     */
    public final void removeNode(AvlNode node, boolean unlink) {
        AvlNode left3;
        done:
        {

            if (unlink) {
                AvlNode prev = node.prev;
                prev.next = node.next;
                node.next.prev = prev;
            }

            AvlNode left2 = node.left;
            AvlNode right2 = node.right;
            AvlNode originalParent = node.parent;

            if (left2 != null && right2 != null) {

                AvlNode newRoot;

                int leftHeight = left2.height;
                int rightHeight = right2.height;

                // For example, left height 3 and right height 2 picks the left maximum, while
                // equal heights pick the right minimum.
                if (leftHeight > rightHeight) {
                    AvlNode leftMax = left2.right;

                    while (leftMax != null) {
                        left2 = leftMax;
                        leftMax = leftMax.right;
                    }

                    newRoot = left2;
                } else {
                    AvlNode rightMin = right2.left;

                    while (rightMin != null) {
                        right2 = rightMin;
                        rightMin = rightMin.left;
                    }

                    newRoot = right2;
                }

                // The chosen node has at most one child, so this recursive call always takes the
                // simple branch below.
                this.removeNode(newRoot, false);
                // node.left is read again because, when the chosen node was node's direct child,
                // the removal just replaced that link.
                left3 = node.left;
                int rightHeight1 = 0;

                int leftHeight1;
                if (left3 != null) {
                    leftHeight1 = left3.height;
                    newRoot.left = left3;
                    left3.parent = newRoot;
                    node.left = null;
                } else {
                    leftHeight1 = 0;
                }

                left3 = node.right;
                if (left3 != null) {
                    rightHeight1 = left3.height;
                    newRoot.right = left3;
                    left3.parent = newRoot;
                    node.right = null;
                }

                // Height is computed from the children just attached, then newRoot takes node's
                // slot under node's parent.
                newRoot.height = Math.max(leftHeight1, rightHeight1) + 1;
                this.transplant(node, newRoot);
                break done;
            }

            // With at most one child, that child, or null, takes node's place, and node's link to
            // it is cleared.
            if (left2 != null) {
                this.transplant(node, left2);
                node.left = null;
            } else if (right2 != null) {
                this.transplant(node, right2);
                node.right = null;
            } else {
                this.transplant(node, null);
            }

            // Rebalancing starts at the old parent, whose subtree has just lost a node.
            rebalance(originalParent, false);
            --this.size;
            ++this.modCount;
        }

    }

    /**
     * Climbs from m to the root recomputing heights. delta is the left height minus the right
     * height, and a delta of ±2 calls for a rotation. On insert, the climb stops after a rotation
     * or once a subtree's height is unchanged (delta 0). On removal, it stops at a node left at
     * ±1, since that node's height did not change.
     */
    public final void rebalance(AvlNode m, boolean insert) {
        for (; m != null; m = m.parent) {
            AvlNode left = m.left;
            AvlNode right = m.right;
            int leftHeight = left != null ? left.height : 0;
            int rightHeight = right != null ? right.height : 0;
            int delta = leftHeight - rightHeight;
            // Right-heavy case. For example, left height 0, right height 2 and a right child
            // balance of -1 needs one left rotation. A right child balance of +1 needs the child
            // rotated right first. A balance of 0 takes the double rotation on insert and the
            // single one on removal.
            if (delta == -2) {
                AvlNode rightLeft = right.left;
                AvlNode rightRight = right.right;
                int rightRightHeight = rightRight != null ? rightRight.height : 0;
                int rightLeftHeight = rightLeft != null ? rightLeft.height : 0;
                int rightDelta = rightLeftHeight - rightRightHeight;
                if (rightDelta != -1 && (rightDelta != 0 || insert)) {
                    this.rotateRight(right);
                    this.rotateLeft(m);
                } else {
                    this.rotateLeft(m);
                }

                if (insert) {
                    return;
                }
            } else if (delta == 2) {
                // Mirror of the right-heavy case: a left child balance of +1 takes one right
                // rotation, and -1 takes a left rotation of the child first.
                AvlNode leftLeft = left.left;
                AvlNode leftRight = left.right;
                int leftRightHeight = leftRight != null ? leftRight.height : 0;
                int leftLeftHeight = leftLeft != null ? leftLeft.height : 0;
                int leftDelta = leftLeftHeight - leftRightHeight;
                if (leftDelta != 1 && (leftDelta != 0 || insert)) {
                    this.rotateLeft(left);
                    this.rotateRight(m);
                } else {
                    this.rotateRight(m);
                }

                if (insert) {
                    return;
                }
            } else if (delta == 0) {
                m.height = leftHeight + 1;
                if (insert) {
                    return;
                }
            } else {
                m.height = Math.max(leftHeight, rightHeight) + 1;
                if (!insert) {
                    return;
                }
            }
        }
    }

    /**
     * Lifts the left child into that's place. The lifted node's right subtree becomes that's left,
     * and that becomes its right child. Heights are recomputed with that first and the lifted node
     * second, because the second height uses the first; that must have a left child.
     */
    public final void rotateRight(AvlNode that) {
        AvlNode llet = that.left;
        AvlNode det = that.right;
        AvlNode lelt = llet.left;
        AvlNode lert = llet.right;
        that.left = lert;
        if (lert != null) {
            lert.parent = that;
        }

        this.transplant(that, llet);
        llet.right = that;
        that.parent = llet;
        that.height = Math.max(det != null ? det.height : 0, lert != null ? lert.height : 0) + 1;
        llet.height = Math.max(that.height, lelt != null ? lelt.height : 0) + 1;
    }


    /**
     * Mirror of rotateRight: the right child is lifted, and its left subtree moves under that.
     * that must have a right child.
     */
    public final void rotateLeft(AvlNode that) {
        AvlNode llet = that.left;
        AvlNode det = that.right;
        AvlNode rlet = det.left;
        AvlNode rdet = det.right;
        that.right = rlet;
        if (rlet != null) {
            rlet.parent = that;
        }

        this.transplant(that, det);
        det.left = that;
        that.parent = det;

        that.height = Math.max(llet != null ? llet.height : 0, rlet != null ? rlet.height : 0) + 1;
        det.height = Math.max(that.height, rdet != null ? rdet.height : 0) + 1;
    }

    /**
     * Puts that2, possibly null, into the child slot or root position that held, and clears that's
     * parent. It does not touch that2's former parent or that's children, which callers fix up.
     */
    public final void transplant(AvlNode that, AvlNode that2) {
        AvlNode node = that.parent;
        that.parent = null;
        if (that2 != null) {
            that2.parent = node;
        }

        if (node != null) {
            if (node.left == that) {
                node.left = that2;
            } else {
                node.right = that2;
            }
        } else {
            this.root = that2;
        }

    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final void clear() {
        // The whole tree is dropped at once, and pointing the header back at itself empties the
        // node list.
        this.root = null;
        this.size = 0;
        ++this.modCount;
        AvlNode header = this.header;
        header.prev = header;
        header.next = header;
    }

    @Override
    public final boolean containsKey(Object key) {
        AvlNode node;
        lookup:
        {
            // A null key is reported absent instead of throwing.
            if (key != null) {
                try {
                    node = this.findNode(key, false);
                } catch (ClassCastException e) {
                    break lookup;
                }
            } else {
                node = null;
            }

            if (node != null) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final Object get(Object key) {
        AvlNode node;
        lookup:
        {
            if (key != null) {
                try {
                    node = this.findNode(key, false);
                } catch (ClassCastException e) {
                    break lookup;
                }
            } else {
                node = null;
            }

            if (node != null) {
                return node.value;
            }
        }

        return null;
    }

    @Override
    public final Object put(Object key, Object value) {
        if (key != null) {
            AvlNode node = this.findNode(key, true);
            // Returns what the node held before the write. size and modCount change only when
            // findNode created the node.
            Object result = node.value;
            node.value = value;
            return result;
        } else {
            // Unlike the lookups, put rejects a null key, and the ClassCastException for a key
            // that is not Comparable propagates to the caller.
            throw new NullPointerException("key == null");
        }
    }

    @Override
    public final Object remove(Object node) {
        AvlNode node2;
        lookup:
        {
            if (node != null) {
                try {
                    node2 = this.findNode(node, false);
                } catch (ClassCastException e) {
                    break lookup;
                }
            } else {
                node2 = null;
            }

            if (node2 != null) {
                // Passing true also removes the node from the linked list.
                this.removeNode(node2, true);
            }

            if (node2 != null) {
                // The detached node still holds its value, so the value can be returned after
                // removal.
                return node2.value;
            }
        }

        return null;
    }

    static {
        naturalOrder = new NaturalOrderComparator();
    }
}
