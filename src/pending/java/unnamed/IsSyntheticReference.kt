/*
 * Acts as a callable reference to Member.isSynthetic: invoking it returns the member's synthetic
 * flag, while getOwner, getName and getSignature supply reflective metadata.
 */
package unnamed

import java.lang.reflect.Member
import kotlin.jvm.internal.FunctionReference

class IsSyntheticReference(arity: Int) : FunctionReference(arity), Function1<Member, Boolean> {
    override fun getOwner(): DeclarationOwner {
        return ReflectionHelper.factory.classOf(Member::class.java)
    }
    override fun invoke(p1: Member): Boolean {
        return p1.isSynthetic
    }
    override fun getName(): String {
        return "isSynthetic"
    }
    override fun getSignature(): String {
        // Z is the JVM descriptor for boolean, matching the Boolean result.
        return "isSynthetic()Z"
    }

    companion object {
        val instance = IsSyntheticReference(1);
    }
}
