/*
 * Deletes the user identified by userIdx through the repository and turns the outcome into a UI
 * effect on eventChannel. The effect is a success effect carrying the server message, a toast with
 * the server's error text, or a network error.
 */
package unnamed

import com.google.gson.Gson
import com.google.gson.JsonObject
import retrofit2.HttpException

suspend fun ProfileViewModel2.deleteUser() {
    repository.deleteUser(userIdx).fold(
        onSuccess = {
            eventChannel.emit(UiEffect.DeleteUserSuccess(it.message!!))
        },
        onFailure = { err ->
            // 탈퇴하기 API에서 400 에러가 발생하는 경우 서버에서 보내준 메시지를 Toast에 담아 보여준다.
            if (err is HttpException) {
                // Only a 400 is handled; any other HTTP status code emits no effect.
                if (err.code() == 400) {
                    val errJsonStr = err.response()?.errorBody()?.string()
                    if (errJsonStr != null) {
                        // runCatching absorbs malformed JSON, a missing "message" field or a
                        // non-string value; in each of those cases no toast is emitted.
                        runCatching {
                            Gson().fromJson(errJsonStr, JsonObject::class.java).get("message").asString
                        }.onSuccess { message ->
                            eventChannel.emit(UiEffect.ShowToast(message))
                        }
                    }
                }
            } else {
                // Every failure that is not an HttpException maps to NetworkError.
                eventChannel.emit(UiEffect.NetworkError)
            }
        }
    )
}
