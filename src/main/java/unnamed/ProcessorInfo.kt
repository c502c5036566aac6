/*
 * Reads the available processor count once, when the object initializes.
 */
package unnamed

object ProcessorInfo {
    val PROCESSOR_COUNT = Runtime.getRuntime().availableProcessors()
}
