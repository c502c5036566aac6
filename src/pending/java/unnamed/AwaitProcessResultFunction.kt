/*
 * Acts as a three-argument callback over Job2 that rethrows the value in a of a y42 result and
 * returns any other result unchanged. INSTANCE is a prebuilt reference that callers can share.
 */
package unnamed

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * 결과가 예외로 끝난 상태([y42])면 그 예외를 던지고, 아니면 결과를 그대로 돌려주는 함수 참조
 */
class AwaitProcessResultFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Job2, Any?, Any?, Any?> {

    companion object {
        @JvmField
        val INSTANCE = AwaitProcessResultFunction(3, Job2::class.java, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0)
    }

    /**
     * The job and select arguments do not affect the outcome, and reading fieldUpdater has no
     * effect on it either.
     */
    override fun invoke(job: Job2, select: Any?, result: Any?): Any? {
        @Suppress("UNUSED_VARIABLE")
        val fieldUpdater = Job2.fieldUpdater
        if (result is y42) throw result.a
        return result
    }
}
