/*
 * Runs the translation request for a ProfileViewModel2 profile as a coroutine state machine, with
 * label recording where to resume. Label 0 calls profileRepository.translate and label 1 resumes
 * with its Result. Labels 2 and 3 resume after an error effect was emitted and just finish. A
 * result that is not a Result.Failure moves uiState to TRANSLATED with the translated text. A
 * non-null value from j5b.a(result) resets uiState to TRANSLATABLE and emits either a toast or a
 * network-error effect on uiEffect.
 */
package unnamed

import com.norlanor.dorvalia.data.entity.profile.Translate

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class TranslationClickContinuation(val viewModel: ProfileViewModel2, t: Continuation<TranslationClickContinuation>?) : SuspendLambda(2, t as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    var savedResult: Any? = null
    var label : Int = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return TranslationClickContinuation(viewModel, completion as Continuation<TranslationClickContinuation>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as TranslationClickContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(p0: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = label
        val p = viewModel
        val result: Any?
        if (state != 0) {
            if (state != 1) {
                // A label other than 0 to 3 means a resume without a prior invoke, which throws.
                if (state != 2 && state != 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ResultKt.throwOnFailure(p0)
                return Unit
            }
            ResultKt.throwOnFailure(p0)
            result = (p0 as Result<*>).value
        } else {
            ResultKt.throwOnFailure(p0)
            // label is set before the call so that a suspended translate resumes in the label-1
            // branch.
            label = 1
            result = p.profileRepository.translate(p.profileId, this)
            if (result === suspended) {
                return suspended
            }
        }
        if (result !is Result.Failure) {
            val translate = result as Translate
            val uiState = p.uiState
            // Compare-and-set retry: if uiState changes between the read and the set, the copy is
            // rebuilt from the newer value. A null translated text is stored as an empty string.
            do {
                val value = uiState.value
                val current = value as ProfileUiState
                val translateState = TranslateState.TRANSLATED
                val translated = translate.translated ?: ""
            } while (!uiState.compareAndSet(value, current.copy(translateState = translateState, translatedText = translated)))
        }
        val error = j5b.a(result)
        if (error != null) {
            val uiState = p.uiState
            var value: Any?
            do {
                value = uiState.value
            } while (!uiState.compareAndSet(value, (value as ProfileUiState).copy(translateState = TranslateState.TRANSLATABLE)))
            val uiEffect = p.uiEffect
            // savedResult and label are stored before emit, so a suspended emit later resumes at
            // label 2 or 3 and returns Unit.
            if (error is ApiErrorException) {
                val effect = UiEffect.ShowToast(error.errorMessage)
                savedResult = result
                label = 2
                if (uiEffect.emit(effect, this) === suspended) {
                    return suspended
                }
            } else {
                val effect = UiEffect.NetworkError
                savedResult = result
                label = 3
                if (uiEffect.emit(effect, this) === suspended) {
                    return suspended
                }
            }
        }
        return Unit
    }
}
