/*
 * Signs in with Facebook from LoginHomeViewModel, keeping isLoading set while signInFacebook runs
 * and then acting on the Result it returns. A token in the success payload goes to
 * onTokenReceived. An HTTP 404 stores the Facebook token in a copy of the registration cache and
 * emits LoginType.FACEBOOK. Every other failure is recorded in Crashlytics.
 */
package unnamed

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import retrofit2.HttpException

suspend fun LoginHomeViewModel.signFacebook(accessToken: String) {
        try {
            isLoading.value = true
            signInFacebook(accessToken)
        }finally {
            isLoading.value = false
        }
            .onSuccess {
                it.data?.token?.let { accessToken ->
                    onTokenReceived(accessToken)
                }
            }
            .onFailure { throwable ->
                when(throwable){
                    is HttpException -> {
                        when(throwable.code()){
                            404 -> {
                                preferenceManager.getRegistrationCache().copy().also {
                                    // This is the function's Facebook token parameter, not the
                                    // shadowed server token from the success branch.
                                    it.token = accessToken
                                }.run { preferenceManager.put(this) }

                                loginResult.emit(LoginType.FACEBOOK)
                            }
                            else -> Firebase.crashlytics.recordException(throwable)
                        }
                    }
                    else ->  Firebase.crashlytics.recordException(throwable)
                }
            }
    }
