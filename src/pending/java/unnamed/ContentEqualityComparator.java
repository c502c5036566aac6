/*
 * Treats two parameter sets as overlapping exactly when the first intersects the second.
 */
package unnamed;

public final class ContentEqualityComparator implements RectMatcher {
    @Override
    public boolean overlaps(RawParams rawParams, RawParams other) {
        return rawParams.intersects(other);
    }
}
