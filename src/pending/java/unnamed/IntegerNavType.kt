/*
 * A navigation argument type for Int values kept in a Bundle, registered under the name "integer".
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavType

class IntegerNavType(nullable: Boolean) : NavType<Int>(nullable) {
    override fun get(bundle: Bundle, key: String): Int = bundle.getIntOrThrow(key)

    override val name: String get() = "integer"

    /**
     * With a 0x prefix the rest is parsed as hex, so "0x1F" gives 31. Other text is parsed as
     * decimal, and bad text throws NumberFormatException.
     */
    override fun parseValue(value: String): Int = if (value.startsWith("0x")) {
        value.substring(startIndex = 2).toInt(radix = 16)
    } else {
        value.toInt()
    }

    override fun put(bundle: Bundle, key: String, value: Int) {
        bundle.putInt(key, value)
    }
}
