/*
 * Retrofit endpoint that fetches the server list as strings with a GET.
 */
package unnamed

import retrofit2.Call
import retrofit2.http.GET

internal interface ServerListApi {

    @GET("/api/servers")
    fun fetchServers(): Call<List<String>>
}
