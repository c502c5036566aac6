package unnamed;

/** The view bindings' name for {@link ViewFinder}. */
public final class ViewBinder extends ViewFinder {
    private ViewBinder() {
    }
}
