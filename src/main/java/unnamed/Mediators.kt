package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Recomputes on every change from any source and passes null for sources that have not emitted
 * yet. The result stays unset until the combiner returns non-null.
 */
fun <A, B, C, T> mediate(
    first: LiveData<A>,
    second: LiveData<B>,
    third: LiveData<C>,
    combiner: (A?, B?, C?) -> T?
): MediatorLiveData<T> {
    val result = MediatorLiveData<T>()
    val firstValue = ValueHolder4<A>()
    val secondValue = ValueHolder4<B>()
    val thirdValue = ValueHolder4<C>()

    result.addSource(first) { firstAValue ->
        firstValue.value = firstAValue
        applyCombiner(combiner, result, firstValue, secondValue, thirdValue)
    }

    result.addSource(second) { secondAValue ->
        secondValue.value = secondAValue
        applyCombiner(combiner, result, firstValue, secondValue, thirdValue)
    }

    result.addSource(third) { thirdAValue ->
        thirdValue.value = thirdAValue
        applyCombiner(combiner, result, firstValue, secondValue, thirdValue)
    }

    return result
}

fun <A, B, C, T> applyCombiner(
    combiner: (A?, B?, C?) -> T?,
    result: MediatorLiveData<T>,
    firstValue: ValueHolder4<A>,
    secondValue: ValueHolder4<B>,
    thirdValue: ValueHolder4<C>
) {
    val value = combiner(firstValue.value, secondValue.value, thirdValue.value)
    // Null results are dropped and equal values are not set again, so observers fire only on a
    // real change.
    if (value != null && value != result.value) result.value = value
}
