/*
 * Guards that let a kotlinx.serialization serializer run only with the Json format, plus a checked
 * Long-to-Int conversion.
 */
package unnamed

import com.google.common.base.Preconditions
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder

object JsonUtils {

    @JvmStatic
    internal fun Encoder.requireJsonEncoder() {
        // check throws IllegalStateException for any other encoder, and unlike requireJsonDecoder
        // it returns nothing.
        check(this is JsonEncoder) {
            "This serializer can be used only with Json format." +
                    "Expected Encoder to be JsonEncoder, got ${this::class}"
        }
    }

    @JvmStatic
    internal fun Decoder.requireJsonDecoder(): JsonDecoder = this as? JsonDecoder
        ?: error(
            "This serializer can be used only with Json format." +
                    "Expected Decoder to be JsonDecoder, got ${this::class}"
        )

    @JvmStatic
    internal fun Long.toIntChecked(): Int {
        // Throws IllegalArgumentException unless the upper 32 bits are zero, so every negative
        // Long is rejected, for example -1.
        Preconditions.checkArgument(this shr 32 == 0L, "out of range: %s", this)
        return toInt()
    }
}
