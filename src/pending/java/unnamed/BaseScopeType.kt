/*
 * Abstract base that implements CoroutineScope2 and adds no members of its own.
 */
package unnamed

abstract class BaseScopeType : CoroutineScope2
