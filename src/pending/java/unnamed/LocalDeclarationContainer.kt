/*
 * Acts as the single declaration container for local declarations. Every lookup of the declaring
 * class, properties, functions or constructors throws ReflectionError with the same message.
 * getLocalProperty instead returns null for any index.
 */
package unnamed

object LocalDeclarationContainer : DeclarationContainer() {
    override val declaringClass: Class<*>
        get() {
            throw ReflectionError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0)
        }

    /**
     * A local property asked for by index always comes back null, never as an error.
     */
    override fun getLocalProperty(index: Int): PropertyDecl? {
        return null
    }

    override fun getProperties(name: DeclName): Collection<PropertyDecl> {
        throw ReflectionError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0)
    }

    override fun getFunctions(name: DeclName): Collection<FunctionDecl> {
        throw ReflectionError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0)
    }

    override fun constructorDescriptors(): Collection<ConstructorDecl> {
        throw ReflectionError("Introspecting local functions, lambdas, anonymous functions, local variables and typealiases is not yet fully supported in Kotlin reflection", 0)
    }
}
