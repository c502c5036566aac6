package unnamed

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HostCallback(val resultFun: HostResultListener, val failFun: FailureAction) : Callback<List<String>> {

    override fun onFailure(call: Call<List<String>>, t: Throwable) {
        failFun()
    }

    override fun onResponse(call: Call<List<String>>, response: Response<List<String>>) {
        // Unsuccessful responses are routed through onFailure, so failFun is the only failure
        // path.
        if (!response.isSuccessful) {
            onFailure(call, IllegalStateException())
            return
        }

        // A null body becomes an empty list. A body that is not a list fails in the converter, before this.
        val models = response.body() as List<*>? ?: ArrayList<Any>()

        resultFun(models)
    }
}
