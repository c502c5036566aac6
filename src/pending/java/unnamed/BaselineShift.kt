package unnamed

/**
 * A baseline shift expressed as a multiplier.
 */
@kotlin.jvm.JvmInline
value class BaselineShift(val multiplier: Float) {

}
