package unnamed

/** The result of decoding an image. */
data class DecodeResult(
    val image: DecodedImage,

    val isSampled: Boolean,
)
