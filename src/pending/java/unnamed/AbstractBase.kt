/*
 * Declares an abstract subclass of BaseType that adds no members.
 */
package unnamed

abstract class AbstractBase : BaseType()
