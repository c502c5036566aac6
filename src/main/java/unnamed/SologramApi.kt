package unnamed

/** Retrofit interface of sologram (ProviderComponent id 37), read by SologramApiWrapper (which names it SologramService) and WidgetRepositoryImpl; no caller fixes its calls' types yet. */
interface SologramApi
