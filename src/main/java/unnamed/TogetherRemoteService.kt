package unnamed

/** Retrofit interface of together (ProviderComponent id 114), read by TogetherDataSourceImpl and TogetherRepositoryImpl; their calls take response types not yet in the tree. */
interface TogetherRemoteService
