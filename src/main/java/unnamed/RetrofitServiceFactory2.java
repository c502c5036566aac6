package unnamed;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory2 {
   /**
    * Builds a ProfileSearchApi from the given Retrofit on each call; nothing is cached here.
    */
   public static ProfileSearchApi createService(Retrofit retrofit) {
      return (ProfileSearchApi)RetrofitCreator.create(retrofit, ProfileSearchApi.class);
   }
}
