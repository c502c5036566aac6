package results

/** Builds the intent a screen starts for a result once the permissions it needs are granted. */
fun interface IntentCallback<T> {
    fun create(): T
}
