/*
 * A KeyedEntry whose newInstance returns a fresh ReusableEntry and whose getKey returns the
 * inherited key.
 */
package unnamed;

public final class ReusableEntry extends KeyedEntry {
    private static final long serialVersionUID = 532349543479150419L;

    @Override
    public final GatewayKey getKey() {
        return key;
    }

    @Override
    public final EntryRecord newInstance() {
        return new ReusableEntry();
    }
}
