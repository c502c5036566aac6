/*
 * Creates the ApiService implementation from a Retrofit instance through RetrofitCreator, cast to
 * that interface.
 */
package unnamed;

import retrofit2.Retrofit;
import kotlinx.coroutines.flow.SharedFlow;

public final class ApiServiceProvider {

    public static ApiService createService(Retrofit retrofit) {

        return (ApiService) RetrofitCreator.create(retrofit, ApiService.class);
    }
}
