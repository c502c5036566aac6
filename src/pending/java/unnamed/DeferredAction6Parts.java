package unnamed;

/**
 * LiveUserStatusHider's kind 0: update(true) on a controller of a class the tree does not hold (UpdatableController);
 * nothing in the app creates that kind, so it stays out of the build.
 */
final class DeferredAction6Parts {
    static void run(Object target) {
        ((UpdatableController) target).update(true);
    }
}
