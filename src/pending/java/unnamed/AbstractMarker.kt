/*
 * Empty abstract base that marks its subclasses as ItemSource without adding members.
 */
package unnamed

abstract class AbstractMarker : ItemSource {

}
