package unnamed

/** The card repository (CardApi) for code that holds only a context; ProviderComponent's provideDataSource. */
interface DataSourceProvider {
    fun provideDataSource(): CardApi
}
