/*
 * Searches a Compose modifier node tree for ValueProvider3 nodes whose value matches a key, either
 * upward through ancestors or downward through the subtree, and adds a distance helper. Every walk
 * examines only nodes whose kindSet has the 0x40000 bit, and it skips the rest of a chain when the
 * aggregate bits at its start lack that bit. Inside such a node it also follows delegates, taking
 * the first one with the bit as the next node and putting any extra ones on a MutableVector stack.
 * Upward walks start at the node's parent and climb layout nodes, entering each at its tail;
 * downward walks pop nodes from a stack, depth first.
 */
package unnamed;

import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction;

public final class NodeTraversalKt {
    /**
     * Euclidean distance through Math.hypot; for example, (0, 0) to (3, 4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Returns the nearest ancestor ValueProvider3 whose getValue equals value, or null when none
     * is found. value must be non-null because value.equals is called on it, and the node itself
     * is never checked because the walk starts at its parent.
     */
    public static final ValueProvider3 findAncestor(ModifierNode findNearestAncestor, Object value) {
        if (!findNearestAncestor.node.isAttached) {
            ThrowsKt.throwIllegalState("visitAncestors called on an unattached node");
        }
        Modifier.Node modifierNodeBase = findNearestAncestor.node.parent;
        LayoutNodeInfo layoutNode = ModifierNodeUtils.getLayoutNode(findNearestAncestor);
        while (layoutNode != null) {
            // When the head's aggregate bits lack 0x40000, this layout node's chain is not walked
            // at all, and the walk moves straight to the parent layout node.
            if ((layoutNode.nodes.head.aggregateChildKindSet & 0x40000) != 0) {
                while (modifierNodeBase != null) {
                    if ((modifierNodeBase.kindSet & 0x40000) != 0) {
                        Modifier.Node current = modifierNodeBase;
                        MutableVector mutableVector = null;
                        while (current != null) {
                            // Unlike the two visit methods, a ValueProvider3 that does not match
                            // still falls through to the delegate check below.
                            if (current instanceof ValueProvider3) {
                                ValueProvider3 valueProvider = (ValueProvider3) current;
                                if (value.equals(valueProvider.getValue())) {
                                    return valueProvider;
                                }
                            }
                            if ((current.kindSet & 0x40000) != 0 && (current instanceof ModifierNode)) {
                                ModifierNode modifierNode = (ModifierNode) current;
                                // i counts the delegates that carry the bit. With delegates A, B
                                // and C, A first becomes current; at B, A and B are pushed and
                                // current is cleared; at C, only C is pushed, which leaves A, B
                                // and C on the stack.
                                int i = 0;
                                // A single matching delegate is visited next; several are kept on the stack
                                for (Modifier.Node delegate = modifierNode.delegate; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        i++;
                                        if (i == 1) {
                                            current = delegate;
                                        } else {
                                            if (mutableVector == null) {
                                                // The stack is created only when a second delegate
                                                // shows up, so a node with zero or one delegate
                                                // allocates nothing.
                                                mutableVector = new MutableVector(new Modifier.Node[16], 0);
                                            }
                                            if (current != null) {
                                                mutableVector.add(current);
                                                current = null;
                                            }
                                            mutableVector.add(delegate);
                                        }
                                    }
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            // With no delegates carrying the bit, or with several, the next node
                            // comes from the stack; this node's inner walk ends when pop yields
                            // null.
                            current = ModifierNodeUtils.pop(mutableVector);
                        }
                    }
                    // Climbs the modifier chain within the same layout node through parent links.
                    modifierNodeBase = modifierNodeBase.parent;
                }
            }
            layoutNode = layoutNode.getParent();
            // Each parent layout node is entered at its tail, so its chain is read from the end
            // back toward the head.
            modifierNodeBase = (layoutNode == null || layoutNode.nodes == null) ? null : layoutNode.nodes.tail;
        }
        return null;
    }

    /**
     * Calls visitor on each ancestor ValueProvider3 whose value equals obj, starting from the
     * host's parent. Intrinsics.areEqual accepts nulls, so obj may be null.
     */
    public static final void visitAncestors(ComposableHost composableHost, Object obj, Function1 visitor) {
        if (!composableHost.createState().isAttached) {
            ThrowsKt.throwIllegalState("visitAncestors called on an unattached node");
        }
        Modifier.Node modifierNodeBase = composableHost.createState().parent;
        LayoutNodeInfo layoutNode = ModifierNodeUtils.getLayoutNode(composableHost);
        while (layoutNode != null) {
            if ((layoutNode.nodes.head.aggregateChildKindSet & 0x40000) != 0) {
                while (modifierNodeBase != null) {
                    if ((modifierNodeBase.kindSet & 0x40000) != 0) {
                        Modifier.Node current = modifierNodeBase;
                        MutableVector mutableVector = null;
                        while (current != null) {
                            if (current instanceof ValueProvider3) {
                                ValueProvider3 valueProvider = (ValueProvider3) current;
                                if (Intrinsics.areEqual(obj, valueProvider.getValue())) {
                                    // visitor must return a non-null Boolean; false ends the whole
                                    // walk, not just the current layout node.
                                    if (!((Boolean) visitor.invoke(valueProvider)).booleanValue()) {
                                        return;
                                    }
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && (current instanceof ModifierNode)) {
                                ModifierNode modifierNode = (ModifierNode) current;
                                int i = 0;
                                for (Modifier.Node delegate = modifierNode.delegate; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        i++;
                                        if (i == 1) {
                                            current = delegate;
                                        } else {
                                            if (mutableVector == null) {
                                                // As in findAncestor, the stack is allocated only
                                                // once a second delegate with the bit is found.
                                                mutableVector = new MutableVector(new Modifier.Node[16], 0);
                                            }
                                            if (current != null) {
                                                mutableVector.add(current);
                                                current = null;
                                            }
                                            mutableVector.add(delegate);
                                        }
                                    }
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            // A ValueProvider3, or a node with no single delegate to continue
                            // into, gets its next node from the stack.
                            current = ModifierNodeUtils.pop(mutableVector);
                        }
                    }
                    modifierNodeBase = modifierNodeBase.parent;
                }
            }
            layoutNode = layoutNode.getParent();
            modifierNodeBase = (layoutNode == null || layoutNode.nodes == null) ? null : layoutNode.nodes.tail;
        }
    }

    /**
     * Same upward walk as visitAncestors, but it starts from valueProvider3, which must also be a
     * Modifier.Node or the first cast throws.
     */
    public static final void visitAncestorsOfNode(ValueProvider3 valueProvider3, Function1 visitor) {
        Modifier.Node modifierNodeBase = (Modifier.Node) valueProvider3;
        if (!modifierNodeBase.node.isAttached) {
            ThrowsKt.throwIllegalState("visitAncestors called on an unattached node");
        }
        Modifier.Node modifierNodeBase2 = modifierNodeBase.node.parent;
        LayoutNodeInfo layoutNode = ModifierNodeUtils.getLayoutNode(valueProvider3);
        while (layoutNode != null) {
            if ((layoutNode.nodes.head.aggregateChildKindSet & 0x40000) != 0) {
                while (modifierNodeBase2 != null) {
                    if ((modifierNodeBase2.kindSet & 0x40000) != 0) {
                        Modifier.Node current = modifierNodeBase2;
                        MutableVector mutableVector = null;
                        while (current != null) {
                            if (current instanceof ValueProvider3) {
                                ValueProvider3 valueProvider32 = (ValueProvider3) current;
                                if (Intrinsics.areEqual(valueProvider3.getValue(), valueProvider32.getValue())) {
                                    // A match needs an equal value and the exact same runtime
                                    // class, so a subclass of valueProvider3's class does not
                                    // count.
                                    if (valueProvider3.getClass() == valueProvider32.getClass()) {
                                        if (!((Boolean) visitor.invoke(valueProvider32)).booleanValue()) {
                                            return;
                                        }
                                    }
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && (current instanceof ModifierNode)) {
                                ModifierNode modifierNode = (ModifierNode) current;
                                int i = 0;
                                for (Modifier.Node delegate = modifierNode.delegate; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        i++;
                                        if (i == 1) {
                                            current = delegate;
                                        } else {
                                            if (mutableVector == null) {
                                                mutableVector = new MutableVector(new Modifier.Node[16], 0);
                                            }
                                            if (current != null) {
                                                mutableVector.add(current);
                                                current = null;
                                            }
                                            mutableVector.add(delegate);
                                        }
                                    }
                                }
                                if (i == 1) {
                                    continue;
                                }
                            }
                            current = ModifierNodeUtils.pop(mutableVector);
                        }
                    }
                    modifierNodeBase2 = modifierNodeBase2.parent;
                }
            }
            // The walk ends once a layout node has no parent.
            layoutNode = layoutNode.getParent();
            modifierNodeBase2 = (layoutNode == null || layoutNode.nodes == null) ? null : layoutNode.nodes.tail;
        }
    }

    /**
     * Visits ValueProvider3 nodes below this one whose value equals str, depth first. Only nodes
     * still attached are looked at. str must be non-null. visitor returns a TraverseDescendantsAction value that
     * controls how the walk goes on.
     */
    public static final void visitSubtreeByKey(Modifier.Node modifierNodeBase, String str, Function1 visitor) {
        if (!modifierNodeBase.node.isAttached) {
            ThrowsKt.throwIllegalState("visitSubtreeIf called on an unattached node");
        }
        // Holds pending nodes; removeAt(size - 1) below takes the most recently added one, which
        // gives depth-first order.
        MutableVector stack = new MutableVector(new Modifier.Node[16], 0);
        Modifier.Node modifierNodeBase2 = modifierNodeBase.node.child;
        // With no child in the node's own chain, the walk starts from whatever collectChildren
        // adds for the node.
        if (modifierNodeBase2 == null) {
            ModifierNodeUtils.collectChildren(stack, modifierNodeBase.node);
        } else {
            stack.add(modifierNodeBase2);
        }
        loop1: while (true) {
            int i = stack.getSize();
            if (i == 0) {
                return;
            }
            Modifier.Node modifierNodeBase3 = (Modifier.Node) stack.removeAt(i - 1);
            // When the aggregate bits lack 0x40000, this chain is not walked, but its children are
            // still collected at the bottom of the loop.
            if ((modifierNodeBase3.aggregateChildKindSet & 0x40000) != 0) {
                Modifier.Node modifierNodeBase4 = modifierNodeBase3;
                while (modifierNodeBase4 != null && modifierNodeBase4.isAttached) {
                    if ((modifierNodeBase4.kindSet & 0x40000) != 0) {
                        Modifier.Node current = modifierNodeBase4;
                        MutableVector delegates = null;
                        while (current != null) {
                            if (current instanceof ValueProvider3) {
                                ValueProvider3 valueProvider3 = (ValueProvider3) current;
                                // A node that does not match counts as ContinueTraversal; a null
                                // visitor result matches neither check below, so the walk also
                                // goes on.
                                TraverseDescendantsAction invoke = str.equals(valueProvider3.getValue()) ? (TraverseDescendantsAction) visitor.invoke(valueProvider3) : TraverseDescendantsAction.ContinueTraversal;
                                if (invoke == TraverseDescendantsAction.CancelTraversal) {
                                    return;
                                }
                                // Skipping jumps straight to the next stack entry, so the rest of
                                // this chain, and the children collectChildren would have pushed,
                                // are left out.
                                if (invoke == TraverseDescendantsAction.SkipSubtreeAndContinueTraversal) {
                                    continue loop1;
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && (current instanceof ModifierNode)) {
                                ModifierNode modifierNode = (ModifierNode) current;
                                int i2 = 0;
                                for (Modifier.Node delegate = modifierNode.delegate; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        i2++;
                                        if (i2 == 1) {
                                            current = delegate;
                                        } else {
                                            if (delegates == null) {
                                                delegates = new MutableVector(new Modifier.Node[16], 0);
                                            }
                                            if (current != null) {
                                                delegates.add(current);
                                                current = null;
                                            }
                                            delegates.add(delegate);
                                        }
                                    }
                                }
                                // One delegate is examined next without using the stack; otherwise
                                // the next node is popped below.
                                if (i2 == 1) {
                                    continue;
                                }
                            }
                            current = ModifierNodeUtils.pop(delegates);
                        }
                    }
                    // Moves down the chain and stops at the first detached node.
                    modifierNodeBase4 = modifierNodeBase4.child;
                }
            }
            // Runs after the chain walk, or when it was skipped because of the aggregate bits, and
            // pushes the popped node's children for later rounds.
            ModifierNodeUtils.collectChildren(stack, modifierNodeBase3);
        }
    }

    /**
     * Same downward walk as visitSubtreeByKey, started below valueProvider3's createState() node.
     * A match needs a value equal by Intrinsics.areEqual, so null values can match, and the same
     * runtime class as valueProvider3.
     */
    public static final void visitSubtreeOfNode(ValueProvider3 valueProvider3, Function1 visitor) {
        if (!valueProvider3.createState().isAttached) {
            ThrowsKt.throwIllegalState("visitSubtreeIf called on an unattached node");
        }
        MutableVector stack = new MutableVector(new Modifier.Node[16], 0);
        Modifier.Node modifierNodeBase = valueProvider3.createState().child;
        if (modifierNodeBase == null) {
            ModifierNodeUtils.collectChildren(stack, valueProvider3.createState());
        } else {
            stack.add((Modifier.Node) modifierNodeBase);
        }
        loop1: while (true) {
            int i = stack.getSize();
            if (i == 0) {
                return;
            }
            // Popping from the end keeps the order depth first, as in visitSubtreeByKey.
            Modifier.Node modifierNodeBase2 = (Modifier.Node) stack.removeAt(i - 1);
            if ((modifierNodeBase2.aggregateChildKindSet & 0x40000) != 0) {
                Modifier.Node modifierNodeBase3 = modifierNodeBase2;
                while (modifierNodeBase3 != null && modifierNodeBase3.isAttached) {
                    if ((modifierNodeBase3.kindSet & 0x40000) != 0) {
                        Modifier.Node current = modifierNodeBase3;
                        MutableVector delegates = null;
                        while (current != null) {
                            if (current instanceof ValueProvider3) {
                                ValueProvider3 valueProvider32 = (ValueProvider3) current;
                                TraverseDescendantsAction invoke = (Intrinsics.areEqual(valueProvider3.getValue(), valueProvider32.getValue()) && valueProvider3.getClass() == valueProvider32.getClass()) ? (TraverseDescendantsAction) visitor.invoke(valueProvider32) : TraverseDescendantsAction.ContinueTraversal;
                                if (invoke == TraverseDescendantsAction.CancelTraversal) {
                                    return;
                                }
                                if (invoke == TraverseDescendantsAction.SkipSubtreeAndContinueTraversal) {
                                    // Skipping the subtree also skips collectChildren for this
                                    // popped node.
                                    continue loop1;
                                }
                            } else if ((current.kindSet & 0x40000) != 0 && (current instanceof ModifierNode)) {
                                ModifierNode modifierNode = (ModifierNode) current;
                                int i2 = 0;
                                for (Modifier.Node delegate = modifierNode.delegate; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x40000) != 0) {
                                        i2++;
                                        if (i2 == 1) {
                                            current = delegate;
                                        } else {
                                            if (delegates == null) {
                                                delegates = new MutableVector(new Modifier.Node[16], 0);
                                            }
                                            if (current != null) {
                                                delegates.add(current);
                                                current = null;
                                            }
                                            delegates.add(delegate);
                                        }
                                    }
                                }
                                if (i2 == 1) {
                                    continue;
                                }
                            }
                            current = ModifierNodeUtils.pop(delegates);
                        }
                    }
                    modifierNodeBase3 = modifierNodeBase3.child;
                }
            }
            // Children are pushed after the chain is done, so they are visited before any earlier
            // stack entries.
            ModifierNodeUtils.collectChildren(stack, modifierNodeBase2);
        }
    }
}
