package unnamed

/** ProviderComponent's settingsStore binding (id 49): the navigator the profile screens are handed (ProfilePreviewActivity.viewContext). */
interface ProfileInput

object DefaultProfileInput : ProfileInput
