/*
 * Holds one shared anonymous TypeKey instance for KeyedValue.
 */
package unnamed

object TypeTokens {
  @JvmField
  val typeKey = object : CallableDescriptor.TypeKey<KeyedValue>() {}
}
