package unnamed;

import retrofit2.Retrofit;

public final class RetrofitServiceFactory2 implements ServiceFactory {
   /**
    * Builds a KeyCheck from the given Retrofit on each call; nothing is cached here.
    */
   public static KeyCheck createService(Retrofit retrofit) {
      return (KeyCheck)RetrofitCreator.create(retrofit, KeyCheck.class);
   }
}
