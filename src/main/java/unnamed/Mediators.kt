/*
 * Combines three LiveData sources into one: each source update stores the latest value in its own
 * holder and reruns the combiner over all three latest values.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

fun <A, B, C, T> mediate(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    combiner: (A?, B?, C?) -> T?
): MediatorLiveData<T> {
    val result = MediatorLiveData<T>()
    val firstValue = Ref.ObjectRef<A>()
    val secondValue = Ref.ObjectRef<B>()
    val thirdValue = Ref.ObjectRef<C>()

    // Sources that have not emitted yet reach the combiner as null.
    result.addSource(first) { firstAValue ->
        firstValue.element = firstAValue
        applyCombiner(combiner, result, firstValue, secondValue, thirdValue)
    }

    result.addSource(second) { secondAValue ->
        secondValue.element = secondAValue
        applyCombiner(combiner, result, firstValue, secondValue, thirdValue)
    }

    result.addSource(third) { thirdAValue ->
        thirdValue.element = thirdAValue
        applyCombiner(combiner, result, firstValue, secondValue, thirdValue)
    }

    return result
}

fun <A, B, C, T> applyCombiner(
    combiner: (A?, B?, C?) -> T?,
    result: MediatorLiveData<T>,
    firstValue: Ref.ObjectRef<A>,
    secondValue: Ref.ObjectRef<B>,
    thirdValue: Ref.ObjectRef<C>
) {
    val value = combiner(firstValue.element, secondValue.element, thirdValue.element)
    // Null results and results equal to the current value are dropped; for example, a combiner
    // that returns null until all three are set publishes nothing after the first two emissions.
    if (value != null && value != result.value) result.value = value
}
