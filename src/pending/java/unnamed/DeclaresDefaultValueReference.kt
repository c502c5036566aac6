/*
 * A singleton function reference to ValueParameter.declaresDefaultValue: invoking it calls that
 * method, and its owner, name and JVM signature describe the target for reflection.
 */
package unnamed

object DeclaresDefaultValueReference : CallableReference(1), Function1<ValueParameter, Boolean> {

    override fun getOwner(): KDeclarationContainer {
        return Reflection.factory.getKotlinClass(ValueParameter::class.java)
    }

    override fun getName(): String {
        return "declaresDefaultValue"
    }

    override fun getSignature(): String {
        return "declaresDefaultValue()Z"
    }

    override fun invoke(p1: ValueParameter): Boolean {
        return p1.declaresDefaultValue()
    }
}
