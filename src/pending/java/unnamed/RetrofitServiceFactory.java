package unnamed;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory implements ProviderFactory {

    /**
     * Builds a RemoteApi from the given Retrofit on every call.
     */
    public static RemoteApi createApi(Retrofit retrofit) {
        return (RemoteApi) RetrofitCreator.create(retrofit, RemoteApi.class);
    }
}
