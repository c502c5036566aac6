package unnamed;

/** The view bindings' name for {@link ViewFinder}. */
public final class ViewLookup extends ViewFinder {
    private ViewLookup() {
    }
}
