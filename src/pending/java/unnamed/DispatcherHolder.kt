/*
 * Two top-level KeyedComposableLambda fields, each built from a number, a content object and
 * false.
 */
package unnamed

@JvmField
val firstDispatcher = KeyedComposableLambda(
    830652803,
    FirstDispatcherContent(),
    false,
)

@JvmField
val secondDispatcher = KeyedComposableLambda(
    636808890,
    SecondDispatcherContent(),
    false,
)
