/*
 * isValidPassword counts how many of three character classes appear, then requires at least two of
 * them and a length of at least 10. throwForMissingFields turns a mask of unseen required elements
 * into their names and always throws.
 */
package unnamed

import java.util.regex.Pattern
import kotlinx.serialization.MissingFieldException

object PasswordUtils {

    /**
     * 10자 이상
     * ㄴ 영문
     * ㄴ 숫자
     * ㄴ 특수문자
     * 중 2가지 이상
     */
    @JvmStatic
    fun String?.isValidPassword(): Boolean {

        // Null or empty input fails before any pattern runs.
        if (isNullOrEmpty())
            return false

        var condition = 0

        if (Pattern.compile(".*[a-zA-Z].*")
                .matcher(this)
                .matches()
        )
            condition++

        if (Pattern.compile(".*[0-9].*")
                .matcher(this)
                .matches()
        )
            condition++

        if (Pattern.compile(".*[!@#$%^&*()].*")
                .matcher(this)
                .matches()
        )
            condition++

        // 3가지 중 2가지 이상 조건을 만족하지 않는다면 불통과
        if (condition < 2)
            return false

        // 비밀번호는 10자리 이상
        if (length < 10)
            return false

        // Example: "abcde12345" has letters and digits at length 10 and passes, while
        // "abcdefghijk" has only letters and fails.
        return true

    }
}

val serializerProvider =
    ComposableLambdaInstance(-459716919, PasswordSerializerFactory(), false)

// 누락된 필수 필드 이름을 모아 MissingFieldException을 던짐
fun throwForMissingFields(seenMask: Int, requiredMask: Int, descriptor: SerialDescriptor) {
    val missingFields = ArrayList<String>()
    // Keeps the bits set in requiredMask but clear in seenMask; seen 0b101 with required 0b111
    // leaves 0b010, which names element 1.
    var missingBits = seenMask.inv() and requiredMask
    for (index in 0 until 32) {
        if ((missingBits and 1) != 0) {
            missingFields.add(descriptor.getElementName(index))
        }
        missingBits = missingBits ushr 1
    }
    val serialName = descriptor.serialName
    val message = if (missingFields.size == 1)
        "Field '" + missingFields[0] + "' is required for type with serial name '" + serialName + "', but it was missing"
    else
        "Fields " + missingFields + " are required for type with serial name '" + serialName + "', but they were missing"
    throw MissingFieldException(message, null, missingFields, serialName)
}
