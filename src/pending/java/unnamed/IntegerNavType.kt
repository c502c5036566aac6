package unnamed

import android.os.Bundle

class IntegerNavType(nullable: Boolean) : zo8<Int>(nullable) {
    override fun a(bundle: Bundle, key: String): Int = bundle.getIntOrThrow(key)

    override fun b(): String = "integer"

    /**
     * Only a lowercase "0x" prefix selects hex: "0x1F" gives 31. Bad input throws
     * NumberFormatException.
     */
    override fun d(value: String): Int = if (value.startsWith("0x")) {
        value.substring(startIndex = 2).toInt(radix = 16)
    } else {
        value.toInt()
    }

    override fun e(bundle: Bundle, key: String, value: Int) {
        bundle.putInt(key, value)
    }
}
