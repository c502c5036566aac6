package unnamed

import com.norlanor.Global

/** The app's provided objects by type (a repository, an API): the application component's provider of [T]. */
object Remote {
    inline fun <reified T : Any> get(): T = get(T::class.java)

    fun <T : Any> get(type: Class<T>): T {
        val component = Global.instance.generatedComponent()
        val provider = component.javaClass.methods.first { it.parameterCount == 0 && it.returnType == type }
        return type.cast(provider.invoke(component))!!
    }
}
