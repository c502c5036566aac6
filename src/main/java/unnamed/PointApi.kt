package unnamed

/** Retrofit interface of points (ProviderComponent id 29), read by PointRepositoryImpl and WidgetRepositoryImpl; no call of it is in the tree yet. */
interface PointApi
