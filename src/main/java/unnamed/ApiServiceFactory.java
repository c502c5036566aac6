/*
 * Creates the TogetherRemoteService implementation from a Retrofit instance through
 * RetrofitCreator and casts the result to that interface.
 */
package unnamed;

import retrofit2.Retrofit;
import kotlinx.coroutines.flow.SharedFlow;

public final class ApiServiceFactory {

    public static TogetherRemoteService createService(Retrofit retrofit) {

        return (TogetherRemoteService) RetrofitCreator.create(retrofit, TogetherRemoteService.class);
    }
}
