/*
 * Factory whose create call returns a new instance of this same factory class.
 */
package unnamed;

public final class ObjectFactory2 extends ObjectFactoryBase {
    private static final long serialVersionUID = 2670767677200844154L;

    @Override
    public final DnsRecord create() {
        return new ObjectFactory2();
    }
}
