/*
 * Ignores its segment and returns a keyframes spec built from zero values; INSTANCE shares one
 * arity-one object.
 */
package unnamed

class DefaultOffsetLambda(arity: Int) : IntArgLambdaBase(arity), (VoiceRepository.Segment) -> Any? {

    override fun invoke(it: VoiceRepository.Segment): Any? {
        return AnimationSpecsKt.createKeyframesSpec(0.0f, 0.0f, null, 7)
    }

    companion object {
        @JvmField
        val INSTANCE = DefaultOffsetLambda(1)
    }
}
