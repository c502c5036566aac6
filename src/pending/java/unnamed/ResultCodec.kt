/*
 * Defines a codec that writes a response for a request and reads a response back for a request.
 * Each result is a small value class compared only by its nullable response. The companion exposes
 * one shared NotModifiedCacheInterceptor as a default helper.
 */
package unnamed

interface ResultCodec {
    fun write(request: HttpPayload, response: HttpPayload): WriteResult

    fun read(request: HttpPayload): ReadResult

    class WriteResult(val response: HttpPayload? = null) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is WriteResult) {
                return response == other.response
            }
            return false
        }

        override fun hashCode(): Int {
            // A null response hashes to 0, so two empty results are equal and share a hash.
            return response?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "WriteResult(response=$response)"
        }

        /**
         * Building the companion constructs a default WriteResult and discards it.
         */
        private companion object {
            init {
                WriteResult()
            }
        }
    }

    class ReadResult(val response: HttpPayload?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is ReadResult) {
                return response == other.response
            }
            return false
        }

        override fun hashCode(): Int {
            return response?.hashCode() ?: 0
        }

        override fun toString(): String {
            // The text always shows request=null, since ReadResult stores no request.
            return "ReadResult(request=null, response=$response)"
        }
    }

    companion object {
        @JvmField
        val DEFAULT_HELPER: NotModifiedCacheInterceptor = NotModifiedCacheInterceptor()
    }
}
