/*
 * Acts as a callable reference to ResourceLoader.loadResource: invoke passes the string straight
 * through and returns the resulting InputStream, while the other methods describe that target for
 * reflection.
 */
package unnamed

import java.io.InputStream
import kotlin.jvm.internal.FunctionReference

class LoadResourceReference(arity: Int, receiver: Any?) : FunctionReference(arity, receiver), Function1<String, InputStream> {
    override fun getOwner(): DeclarationOwner {
        return ReflectionHelper.factory.classOf(ResourceLoader::class.java)
    }
    override fun invoke(p1: String): InputStream {
        return ResourceLoader.loadResource(p1)
    }
    override fun getName(): String {
        return "loadResource"
    }
    override fun getSignature(): String {
        // JVM descriptor for a method taking a String and returning an InputStream.
        return "loadResource(Ljava/lang/String;)Ljava/io/InputStream;"
    }
}
