package unnamed

/** Retrofit interface of sections (ProviderComponent id 78), read by SectionSourceImpl; no call of it is in the tree yet. */
interface SectionApi
