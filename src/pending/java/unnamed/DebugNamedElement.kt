/*
 * Abstract debug description of an element: subclasses give its source, name, parent and a match
 * test, and toString always renders the source.
 */
package unnamed

public abstract class DebugNamedElement {
    public abstract fun source(): ElementSource
    public abstract fun name(): String
    public abstract fun matches(element: Element, rect: ElementRect, testTag: ElementTag): Boolean
    public abstract fun parent(): DebugNamedElement?

    public final override fun toString(): String = source().render()
}
