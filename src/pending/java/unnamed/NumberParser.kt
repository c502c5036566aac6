package unnamed

open class NumberParser : TaskBase() {

    companion object {

        @JvmStatic
        fun toIntOrNull(str: String): Int? {
            CharUtils.checkRadix(10)
            val length = str.length
            if (length == 0) return null

            val start: Int
            var isNegative = false
            // The most negative value allowed before the final sign flip: -Int.MAX_VALUE for an
            // unsigned or '+' input, Int.MIN_VALUE once '-' is seen.
            var limit = -2147483647
            val firstChar = str[0]
            // Every char below '0' is treated as a possible sign; only '-' and '+' are kept, and a
            // lone sign returns null.
            if (firstChar < '0') {
                start = 1
                if (length == 1) return null
                when (firstChar) {
                    '-' -> {
                        isNegative = true
                        limit = Int.MIN_VALUE
                    }
                    '+' -> {}
                    else -> return null
                }
            } else {
                start = 0
            }
            // Starts as a coarse bound; the first time result drops below it, it is replaced by
            // the exact limit / 10 for this sign, and a later drop below that means the next
            // multiply would overflow.
            val limitForMaxRadix = -59652323
            var limitBeforeMul = limitForMaxRadix
            var result = 0
            for (i in start until length) {
                // Character.digit also accepts non-ASCII Unicode decimal digits, such as
                // Arabic-Indic ones, which count as their usual values.
                val digit = Character.digit(str[i].code, 10)
                if (digit < 0) return null
                if (result < limitBeforeMul) {
                    if (limitBeforeMul == limitForMaxRadix) {
                        limitBeforeMul = limit / 10
                        if (result < limitBeforeMul) return null
                    } else return null
                }
                result *= 10
                // Tests result - digit >= limit without overflowing; e.g. "2147483648" reaches
                // -2147483640, and limit + 8 is -2147483639, so it returns null, while
                // "-2147483648" passes against -2147483640 and ends at Int.MIN_VALUE.
                if (result < limit + digit) return null
                result -= digit
            }
            // Negating is only needed for positive input, whose value never goes below
            // -Int.MAX_VALUE, so the flip cannot overflow.
            return if (isNegative) result else -result
        }

        /**
         * Same algorithm as toIntOrNull with Long bounds; for "-9223372036854775808" the result
         * ends exactly at Long.MIN_VALUE.
         */
        @JvmStatic
        fun toLongOrNull(str: String): Long? {
            CharUtils.checkRadix(10)
            val length = str.length
            if (length == 0) return null

            val start: Int
            var isNegative = false
            var limit = -9223372036854775807L
            val firstChar = str[0]
            if (firstChar < '0') {
                start = 1
                if (length == 1) return null
                when (firstChar) {
                    '-' -> {
                        isNegative = true
                        limit = Long.MIN_VALUE
                    }
                    '+' -> {}
                    else -> return null
                }
            } else {
                start = 0
            }
            val limitForMaxRadix = -256204778801521550L
            var limitBeforeMul = limitForMaxRadix
            var result = 0L
            for (i in start until length) {
                val digit = Character.digit(str[i].code, 10)
                if (digit < 0) return null
                if (result < limitBeforeMul) {
                    if (limitBeforeMul == limitForMaxRadix) {
                        limitBeforeMul = limit / 10L
                        if (result < limitBeforeMul) return null
                    } else return null
                }
                result *= 10L
                if (result < limit + digit) return null
                result -= digit
            }
            return if (isNegative) result else -result
        }

        @JvmStatic
        fun toDoubleOrNull(str: String): Double? = try {
            if (isValidNumber(str)) str.toDouble() else null
        } catch (e: NumberFormatException) {
            null
        }

        /**
         * Validates without computing a value: surrounding chars <= ' ' are skipped, then an
         * optional sign, a decimal or 0x hex significand, or NaN or Infinity, an optional exponent
         * and an optional f/F/d/D suffix.
         */
        @JvmStatic
        fun isValidNumber(s: String): Boolean {
            var start = 0
            var end = s.length - 1

            // Trim white spaces

            while (start <= end && s[start] <= ' ') start++
            if (start > end) return false // empty string
            while (end > start && s[end] <= ' ') end--

            if (s[start] == '+' || s[start] == '-') start++ // optional sign

            if (start > end) return false // empty string

            var isHexadecimal = false
            // Check for hexadecimal

            if (s[start] == '0') {
                val lhs = start + 1
                if (lhs > end) return true // single digit ['0']
                // OR-ing with 0x20 lowercases ASCII letters, so "0x" and "0X" both match.
                if (s[lhs].code or 0x20 == 'x'.code) {
                    start += 2
                    // [0-9A-Fa-f]*
                    var index = start
                    while (index <= end && s[index].isHexChar()) index++
                    val isFirstPart = start != index
                    if (index <= end) {
                        val isSecondPart: Boolean
                        if (s[index] == '.') {
                            // \.[0-9A-Fa-f]*
                            index++
                            var fractionEnd = index
                            while (fractionEnd <= end && s[fractionEnd].isHexChar()) fractionEnd++
                            isSecondPart = index != fractionEnd
                            index = fractionEnd
                        } else {
                            isSecondPart = false
                        }
                        // At least one hex digit is needed before or after the point, so "0x.p1"
                        // fails while "0x1.p1" and "0x.8p1" pass.
                        start = if (isFirstPart || isSecondPart) index else -1
                    } else {
                        // a hexadecimal number needs a binary exponent
                        start = -1
                    }
                    // Hex must be followed by an exponent, so "0x1" and "0x1.8" are rejected.
                    if (start == -1 || start > end) return false
                    isHexadecimal = true
                }
            }

            // Check for decimal

            if (!isHexadecimal) {
                // [0-9]*
                var index = start
                // Either side of the point may be empty, so "1." and ".5" pass, but "." has
                // neither part and falls to the NaN/Infinity check.
                while (index <= end && s[index].isDecChar()) index++
                val isFirstPart = start != index
                if (index > end) {
                    start = index
                } else {
                    val isSecondPart: Boolean
                    if (s[index] == '.') {
                        // \.[0-9]*
                        index++
                        start = index
                        while (start <= end && s[start].isDecChar()) start++
                        isSecondPart = index != start
                    } else {
                        start = index
                        isSecondPart = false
                    }
                    // Check for `NaN` and `Infinity`
                    if (!isFirstPart && !isSecondPart) {
                        // end equal to start + 2 leaves exactly three chars, the length of "NaN";
                        // start + 7 leaves eight, the length of "Infinity".
                        val sub = when (end) {
                            start + 2 -> "NaN"
                            start + 7 -> "Infinity"
                            else -> null
                        }
                        // A match moves start past end so the check below returns true; no suffix
                        // or exponent may follow NaN or Infinity.
                        start = if (sub == null || StringUtils3.indexOf(s, sub, start, false) != start) -1 else end + 1
                    }
                }
                // Nope, nothing we could parse
                if (start == -1) return false
                if (start > end) return true
            }

            // ([eE][+-]?[0-9]+)? or ([pP][+-]?[0-9]+) for hexadecimal

            var index = start + 1
            // A decimal significand may be followed only by 'e'/'E' or a suffix, and a hex one
            // only by 'p'/'P'.
            val chr = s[start].code or 0x20
            if (chr != (if (isHexadecimal) 'p'.code else 'e'.code)) {
                // [fFdD]?
                return !isHexadecimal && (chr == 'f'.code || chr == 'd'.code) && index > end
            }
            if (index > end) return false // single exponent char
            if (s[index] == '+' || s[index] == '-') {
                // Skips the sign; a string ending right after it, like "1e+", has no exponent
                // digits and fails.
                index = start + 2 // sign
                if (index > end) return false // exponent char and sign only
            }
            while (index <= end && s[index].isDecChar()) index++
            if (index > end) return true

            // [fFdD]?

            if (index == end) {
                val suffix = s[index].code or 0x20
                return suffix == 'f'.code || suffix == 'd'.code
            }
            return false
        }

        @JvmStatic
        fun throwInvalidNumber(str: String) {
            throw NumberFormatException("Invalid number format: '$str'")
        }

        /**
         * Subtracting '0' and masking to 16 bits turns chars below '0' into large values, so one
         * compare tests ASCII '0' to '9'; isHexChar adds 'a' to 'f' and their capitals through the
         * 0x20 lowercasing.
         */
        private fun Char.isDecChar(): Boolean = (code - 48 and 0xffff) < 10

        private fun Char.isHexChar(): Boolean =
            (code - 48 and 0xffff) < 10 ||
                    ((code or 0x20) - 97 and 0xffff) < 6
    }
}
