/*
 * Saves string arrays in a Bundle under a key and builds them by appending one string at a time. A
 * null array is written as a null string and read back as null.
 */
package unnamed

import android.os.Bundle

class StringArrayBundleSaver : BundleSaver<Array<String>>() {
  override fun empty(): Array<String> = emptyArray()

  override fun typeName(): String = "string[]"

  override fun create(key: String): Array<String> = arrayOf(key)

  override fun append(value: Array<String>?, key: String): Array<String> {
    return if (value == null) {
      arrayOf(key)
    } else {
      // Makes a new array one element longer and leaves the passed array unchanged.
      value + key
    }
  }

  override fun write(bundle: Bundle, key: String, value: Array<String>?) {
    if (value != null) {
      bundle.putStringArray(key, value)
    } else {
      bundle.putString(key, null)
    }
  }

  override fun read(bundle: Bundle, key: String): Array<String>? {
    return when {
      !bundle.containsKey(key) -> null
      // A key that is present with a null value reads as null, not as an invalid state.
      containsNullValue(bundle, key) -> null
      else -> bundle.getStringArray(key)
        ?: throwInvalidSavedState(key)
    }
  }
}
