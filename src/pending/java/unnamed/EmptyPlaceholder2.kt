/*
 * Declares a BasePlaceholder subclass that adds nothing of its own.
 */
package unnamed

class EmptyPlaceholder2 : BasePlaceholder()
