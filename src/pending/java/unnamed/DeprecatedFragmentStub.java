/*
 * Deprecated final subclass of CircularRevealView that adds no members.
 */
package unnamed;

@Deprecated
public final class DeprecatedFragmentStub extends CircularRevealView {
}
