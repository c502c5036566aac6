/*
 * Concrete record subclass whose copy is a new instance built by the no-argument constructor, with
 * no fields carried over from this one.
 */
package unnamed;

public final class CopyableModel extends CompositeRecord {
    private static final long serialVersionUID = -3206215651648278098L;

    @Override
    public final DnsRecord createCopy() {
        return new CopyableModel();
    }
}
