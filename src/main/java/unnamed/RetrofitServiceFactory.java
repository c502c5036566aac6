/*
 * Turns a Retrofit instance into typed API interfaces by passing each interface class to
 * RetrofitCreator.create and casting the result back.
 */
package unnamed;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory {

    public static RemoteApi createApi(Retrofit retrofit) {
        return (RemoteApi) RetrofitCreator.create(retrofit, RemoteApi.class);
    }

    /**
     * Same create-and-cast path as createApi, for ApiService.
     */
    public static ApiService create(Retrofit retrofit) {
        return (ApiService) RetrofitCreator.create(retrofit, ApiService.class);
    }

    /**
     * Builds the EmojiApi that ProviderComponent binds for the emoji repository.
     */
    public static EmojiApi createService(Retrofit retrofit) {
        return (EmojiApi) RetrofitCreator.create(retrofit, EmojiApi.class);
    }
}
