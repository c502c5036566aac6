/*
 * Holds one shared default logger, created when the object is first accessed.
 */
package unnamed

object LogHolder {
	val logger: Logging.Logger = Logging.Default.create()
}
