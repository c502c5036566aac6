package com.tnkfactory.ad.ext

import unnamed.LiveDataSource
import unnamed.MediatorSource
import unnamed.MutableStateLiveData
import unnamed.asMediator

/**
 * 새로운 값을 설정합니다.
 *
 * @param value 설정하려는 값
 */
fun <T> MediatorSource<T>.setLiveValue(
    value: T?
) {
    // Plain assignment, which lets merge set values through an extension call.
    this.value = value
}

/**
 * 여러 LiveData의 변화를 모두 반영하여 결합된 새로운 LiveData를 생성합니다.
 *
 * 반환되는 [LiveData]는 내부적으로 [MediatorSource]로 생성되며,
 * [initialValue]를 초기값으로 설정합니다.
 *
 * @param initialValue 결과 LiveData의 초기 값
 * @param liveData1 첫 번째 LiveData
 * @param liveData2 두 번째 LiveData
 * @param liveData3 세 번째 LiveData
 * @param liveData4 네 번째 LiveData
 * @param liveData5 다섯 번째
 * @param composer 병합 로직을 정의한 람다 함수. 현재 값과 각 LiveData의 값을 받아
 *                 새로운 결과 상태를 반환해야 합니다.
 * @return 결합된 변경 사항을 관찰할 수 있는 새로운 [LiveData] 인스턴스.
 */
fun <T : Any, LIVE_1, LIVE_2, LIVE_3, LIVE_4, LIVE_5> combine(
    initialValue: T,
    liveData1: LiveDataSource<LIVE_1>,
    liveData2: LiveDataSource<LIVE_2>,
    liveData3: LiveDataSource<LIVE_3>,
    liveData4: LiveDataSource<LIVE_4>,
    liveData5: LiveDataSource<LIVE_5>,
    composer: (T, LIVE_1, LIVE_2, LIVE_3, LIVE_4, LIVE_5) -> T,
): LiveDataSource<T> {
    // The composer receives the previous result, so each recomputation folds into it rather than
    // starting over. From 0, with a summing composer and sources holding 1 and 2, one
    // recomputation gives 3 and a second gives 6.
    return MediatorSource<T>().also { result ->
        result.value = initialValue

        // A change in any source triggers a recomputation that reads the latest value of every
        // source, not only the one that changed.
        listOf<LiveDataSource<*>>(liveData1, liveData2, liveData3, liveData4, liveData5).forEach { source ->
            result.addSource(source) {
                val currentVm = result.value
                val currentLiveData1 = liveData1.value
                val currentLiveData2 = liveData2.value
                val currentLiveData3 = liveData3.value
                val currentLiveData4 = liveData4.value
                val currentLiveData5 = liveData5.value

                // If the result or any source is null, the change is ignored and the last result
                // stays. The composer never receives null.
                if (
                    currentVm != null &&
                    currentLiveData1 != null &&
                    currentLiveData2 != null &&
                    currentLiveData3 != null &&
                    currentLiveData4 != null &&
                    currentLiveData5 != null
                ) {
                    result.value = composer(
                        currentVm,
                        currentLiveData1,
                        currentLiveData2,
                        currentLiveData3,
                        currentLiveData4,
                        currentLiveData5
                    )
                }
            }
        }
    }.asMediator()
}

/**
 * 여러 [LiveData]의 값을 하나의 [LiveData]로 병합합니다.
 *
 * @param T [LiveData]의 타입
 * @param liveDatas 병합하려는 [LiveData]들
 * @return 새로운 [LiveData].
 */
fun <T> merge(
    vararg liveDatas: LiveDataSource<T>
): LiveDataSource<T> {
    // No initial value. The result stays unset until some source emits, and with no sources it
    // never emits.
    val m = MediatorSource<T>()

    liveDatas.forEach {
        // The last emission wins, null included. Values pass through as they are and are not
        // combined.
        m.addSource(it) { value -> m.setLiveValue(value) }
    }

    return m
}

/**
 * [LiveData]에서 null이 아닌 값이 있을 때 이를 반환합니다.
 * 만약 [LiveData]의 값이 `null`인 경우, 오류를 발생시킵니다.
 *
 * @return null이 아닌 값
 * @throws IllegalStateException LiveData의 값이 null인 경우 발생합니다.
 */
fun <T> LiveDataSource<T>.requireValue(): T {
    return this.value ?: run {
        // Fails with IllegalStateException whenever the current value is null.
        error("Required value was null.")
    }
}

/**
 * 값을 설정한 뒤 그 값을 그대로 반환합니다.
 */
fun <T> setLiveValueAndReturn(liveData: MutableStateLiveData<T?>, value: T): T {
    // Written before returning, so mutableLiveData already holds the value when the caller gets
    // it.
    liveData.value = value
    return value
}

/**
 * 전달되는 각 값을 [mutableLiveData]에도 설정하면서 그대로 내보내는 [LiveData]를 반환합니다.
 */
fun <T> LiveDataSource<T?>.setOnEach(
    mutableLiveData: MutableStateLiveData<T?>,
): LiveDataSource<T?> {
    // Every value that passes through is first copied into mutableLiveData, null included.
    val transaction: (T?) -> T? = { setLiveValueAndReturn(mutableLiveData, it) }
    // 원본에 이미 값이 있으면 그 값으로 초기화합니다.
    val result = if (this.data !== LiveDataSource.NOT_SET) {
        // The identity check against NOT_SET separates never-set from set-to-null, so a source
        // holding null still copies null. The copy happens here, during this call, and not on
        // first observation.
        MediatorSource<T?>(transaction(this.value))
    } else {
        // For an unset source, the result starts unset and mutableLiveData is untouched until the
        // source emits.
        MediatorSource<T?>()
    }
    // Later emissions update mutableLiveData first, then the result.
    result.addSource(this) { result.value = transaction(it) }
    return result
}


/**
 * 두개의 [LiveData]을 결합하여 새로운 [LiveData]를 생성합니다.
 *
 * 반환되는 [LiveData]는 내부적으로 [MediatorSource]를 사용하여 초기값이 [initialValue]로 설정됩니다.
 *
 * @param T 결합된 [LiveData]의 타입
 * @param LIVE_1 첫 번째 [LiveData]의 타입
 * @param LIVE_2 두 번째 [LiveData]의 타입
 * @param initialValue 결합된 [LiveData]의 초기값
 * @param liveData1 첫 번째 [LiveData]
 * @param liveData2 두 번째 [LiveData]
 * @param composer [T] 타입, [LIVE_1] 타입, [LIVE_2] 타입을 입력받고 [T] 타입을 반환하는 함수
 * @return 결합된 [LiveData]
 */
fun <T : Any, LIVE_1, LIVE_2> combine(
    initialValue: T,
    liveData1: LiveDataSource<LIVE_1>,
    liveData2: LiveDataSource<LIVE_2>,
    composer: (T, LIVE_1, LIVE_2) -> T,
): LiveDataSource<T> {
    // Same rules as the five-source combine. The result is seeded with initialValue, and each
    // change folds the latest values of both sources into the previous result.
    return MediatorSource<T>().also { result ->
        result.value = initialValue

        listOf(
            liveData1,
            liveData2
        ).forEach { source ->
            result.addSource(source) {
                val currentVm = result.value
                val currentLiveData1 = liveData1.value
                val currentLiveData2 = liveData2.value
                // Skipped while the result or either source is null, which keeps the last result.
                if (
                    currentVm != null &&
                    currentLiveData1 != null &&
                    currentLiveData2 != null
                ) {
                    result.value = composer.invoke(
                        currentVm,
                        currentLiveData1,
                        currentLiveData2
                    )
                }
            }
        }
    }.asMediator()
}

/**
 * 세개의 [LiveData]을 결합하여 새로운 [LiveData]를 생성합니다.
 *
 * 반환되는 [LiveData]는 내부적으로 [MediatorSource]를 사용하여 초기값이 [initialValue]로 설정됩니다.
 *
 * @param T 결합된 [LiveData]의 타입
 * @param LIVE_1 첫 번째 [LiveData]의 타입
 * @param LIVE_2 두 번째 [LiveData]의 타입
 * @param LIVE_3 세 번째 [LiveData]의 타입
 * @param initialValue 결합된 [LiveData]의 초기값
 * @param liveData1 첫 번째 [LiveData]
 * @param liveData2 두 번째 [LiveData]
 * @param liveData3 세 번째 [LiveData]
 * @param composer [T] 타입, [LIVE_1] 타입, [LIVE_2] 타입, [LIVE_3] 타입을 입력받고 [T] 타입을 반환하는 함수
 * @return 결합된 [LiveData]
 */
fun <T : Any, LIVE_1, LIVE_2, LIVE_3> combine(
    initialValue: T,
    liveData1: LiveDataSource<LIVE_1>,
    liveData2: LiveDataSource<LIVE_2>,
    liveData3: LiveDataSource<LIVE_3>,
    composer: (T, LIVE_1, LIVE_2, LIVE_3) -> T,
): LiveDataSource<T> {
    // Same rules with three sources. The recomputation reads all three, whichever one changed.
    return MediatorSource<T>().also { result ->
        result.value = initialValue

        listOf(
            liveData1,
            liveData2,
            liveData3
        ).forEach { source ->
            result.addSource(source) {
                val currentVm = result.value
                val currentLiveData1 = liveData1.value
                val currentLiveData2 = liveData2.value
                val currentLiveData3 = liveData3.value
                if (
                    currentVm != null &&
                    currentLiveData1 != null &&
                    currentLiveData2 != null &&
                    currentLiveData3 != null
                ) {
                    result.value = composer.invoke(
                        currentVm,
                        currentLiveData1,
                        currentLiveData2,
                        currentLiveData3
                    )
                }
            }
        }
    }.asMediator()
}

/**
 * 네개의 [LiveData]을 결합하여 새로운 [LiveData]를 생성합니다.
 *
 * 반환되는 [LiveData]는 내부적으로 [MediatorSource]를 사용하여 초기값이 [initialValue]로 설정됩니다.
 *
 * @param T 결합된 [LiveData]의 타입
 * @param LIVE_1 첫 번째 [LiveData]의 타입
 * @param LIVE_2 두 번째 [LiveData]의 타입
 * @param LIVE_3 세 번째 [LiveData]의 타입
 * @param LIVE_4 네 번째 [LiveData]의 타입
 * @param initialValue 결합된 [LiveData]의 초기값
 * @param liveData1 첫 번째 [LiveData]
 * @param liveData2 두 번째 [LiveData]
 * @param liveData3 세 번째 [LiveData]
 * @param liveData4 네 번째 [LiveData]
 * @param composer [T] 타입, [LIVE_1] 타입, [LIVE_2] 타입, [LIVE_3] 타입, [LIVE_4] 타입을 입력받고 [T] 타입을 반환하는 함수
 * @return 결합된 [LiveData]
 */
fun <T : Any, LIVE_1, LIVE_2, LIVE_3, LIVE_4> combine(
    initialValue: T,
    liveData1: LiveDataSource<LIVE_1>,
    liveData2: LiveDataSource<LIVE_2>,
    liveData3: LiveDataSource<LIVE_3>,
    liveData4: LiveDataSource<LIVE_4>,
    composer: (T, LIVE_1, LIVE_2, LIVE_3, LIVE_4) -> T,
): LiveDataSource<T> {
    // Same rules with four sources. The recomputation reads all four, whichever one changed.
    return MediatorSource<T>().also { result ->
        result.value = initialValue

        listOf<LiveDataSource<*>>(liveData1, liveData2, liveData3, liveData4).forEach { source ->
            result.addSource(source) {
                val currentVm = result.value
                val currentLiveData1 = liveData1.value
                val currentLiveData2 = liveData2.value
                val currentLiveData3 = liveData3.value
                val currentLiveData4 = liveData4.value
                if (
                    currentVm != null &&
                    currentLiveData1 != null &&
                    currentLiveData2 != null &&
                    currentLiveData3 != null &&
                    currentLiveData4 != null
                ) {
                    result.value = composer.invoke(
                        currentVm,
                        currentLiveData1,
                        currentLiveData2,
                        currentLiveData3,
                        currentLiveData4
                    )
                }
            }
        }
    }.asMediator()
}

/**
 * 한개의 [LiveData]와 현재 값을 결합하여 새로운 [LiveData]를 생성합니다.
 *
 * 반환되는 [LiveData]는 내부적으로 [MediatorSource]를 사용하여 초기값이 [initialValue]로 설정됩니다.
 *
 * @param T 결합된 [LiveData]의 타입
 * @param LIVE_1 첫 번째 [LiveData]의 타입
 * @param initialValue 결합된 [LiveData]의 초기값
 * @param liveData1 첫 번째 [LiveData]
 * @param composer [T] 타입, [LIVE_1] 타입을 입력받고 [T] 타입을 반환하는 함수
 * @return 결합된 [LiveData]
 */
fun <T : Any, LIVE_1> combine(
    initialValue: T,
    liveData1: LiveDataSource<LIVE_1>,
    composer: (T, LIVE_1) -> T,
): LiveDataSource<T> {
    // Single-source form. Each emission of liveData1 is folded into the previous result, and a
    // null emission leaves the result unchanged.
    return MediatorSource<T>().also { result ->
        result.value = initialValue

        listOf(liveData1).forEach { source ->
            result.addSource(source) {
                val currentVm = result.value
                val currentLiveData1 = liveData1.value
                if (
                    currentVm != null &&
                    currentLiveData1 != null
                ) {
                    result.value = composer.invoke(
                        currentVm,
                        currentLiveData1
                    )
                }
            }
        }
    }.asMediator()
}
