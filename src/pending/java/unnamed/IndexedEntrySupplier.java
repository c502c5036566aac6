package unnamed;

public final class IndexedEntrySupplier
        implements Supplier2 {
    public final int index;

    public IndexedEntrySupplier(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        return new IndexedEntry(index, 0);
    }
}
