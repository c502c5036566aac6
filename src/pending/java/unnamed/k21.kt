package unnamed

/**
 * Byte serializer using the primitive descriptor named "kotlin.Byte".
 */
object k21 : wn6<Byte> {
    override val descriptor: kxb = k2a("kotlin.Byte", h2a.b.a)
    override fun serialize(encoder: uz3, value: Byte) {
        encoder.h(value)
    }

    override fun deserialize(decoder: m03): Byte {
        return decoder.b0()
    }
}
