/*
 * Holds an empty LongObjectTable constant and a key-code matcher for key events.
 */
package unnamed

import android.view.KeyEvent

@JvmField
val EMPTY_MAP = LongObjectTable(0, longArrayOf(), arrayOf<Any?>())

/**
 * Compares only the upper 32 bits of the packed key with the key code.
 */
fun matchesKeyCode(keyCode: Int, event: KeyEvent) = KeyEventKeys.keyOf(event).shr(32).toInt() == keyCode
