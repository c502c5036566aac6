/*
 * Provides two string-pair keys whose text form comes from describe: ColonKey joins its parts with
 * a colon and AppendKey joins them directly. toString is final in the sealed base, so every key
 * prints as its describe result. equals and hashCode compare both strings and the exact class, so
 * a ColonKey and an AppendKey never match even when their text is the same.
 */
package unnamed

sealed class TextKey {
    abstract fun describe(): String

    final override fun toString(): String {
        return describe()
    }

    class ColonKey(val left: String, val right: String) : TextKey() {
        override fun describe(): String = left + ":" + right

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ColonKey) return false

            if (left != other.left) return false
            if (right != other.right) return false

            return true
        }

        override fun hashCode(): Int {
            var result = left.hashCode()
            result = 31 * result + right.hashCode()
            return result
        }
    }

    class AppendKey(val prefix: String, val suffix: String) : TextKey() {
        /**
         * Example: prefix "a" and suffix "b" give "ab", while a ColonKey with the same parts gives
         * "a:b".
         */
        override fun describe(): String = prefix + suffix

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppendKey) return false

            if (prefix != other.prefix) return false
            if (suffix != other.suffix) return false

            return true
        }

        override fun hashCode(): Int {
            var result = prefix.hashCode()
            result = 31 * result + suffix.hashCode()
            return result
        }

        companion object {
            @JvmStatic
            fun AppendKey.copyWith(key: String): AppendKey = AppendKey(this.prefix, key)
        }
    }
}
