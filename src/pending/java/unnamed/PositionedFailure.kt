/*
 * A BaseFailure subtype that carries an integer position.
 */
package unnamed

class PositionedFailure(val position: Int) : BaseFailure()
