/*
 * An Int Lazy that computes its value from a function on first read and caches it, using -1 to
 * mark "not yet computed".
 */
package unnamed

internal class LazyIntValue : Lazy<Int?> {

  private val kind: Int

  private val lazyBlock: Any

  private var eager: Any? = null

  // -1 means the value has not been computed yet
  private var _value: Int = 0

  constructor(value: TouchSizing) {
    this.kind = 0
    this.lazyBlock = value
  }

  constructor(eager: String, lazyBlock: Function0<Int>) {
    this.kind = 1
    this.lazyBlock = lazyBlock
    this.eager = eager
    this._value = -1
  }

  override fun getValue(): Int? {
    if (this._value == -1) {
        _value = ((this.lazyBlock as Function0<*>).invoke() as Number).toInt()
    }
    val current = _value
    // A computed -1 cannot be told apart from "not computed", so it fails with the stored message
    // and null is returned.
    if (current != -1) {
      return current
    }
    IllegalState.fail(this.eager as String)
    return null
  }

  override fun toString(): String {
    return when (kind) {
      // Printing does not trigger computation; until the value is computed, the stored message is
      // shown.
      1 -> if (_value != -1) getValue()!!.toString() else eager as String
      else -> super.toString()
    }
  }

}
