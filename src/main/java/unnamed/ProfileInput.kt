package unnamed

/** ProviderComponent's settingsStore binding: the navigator the profile screens are handed (ProfilePreviewActivity.viewContext). */
interface ProfileInput
