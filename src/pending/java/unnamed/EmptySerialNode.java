/*
 * SerialNode subclass with no state of its own; newInstance returns a fresh EmptySerialNode.
 */
package unnamed;

public final class EmptySerialNode
        extends SerialNode {
    private static final long serialVersionUID = -4020373886892538580L;

    @Override
    public final NodeValue newInstance() {
        return new EmptySerialNode();
    }
}
