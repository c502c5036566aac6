package unnamed

/** The profile input handed to profile screens (ProviderComponent id 49); no caller reads a member of it yet. */
interface ProfileInput

object DefaultProfileInput : ProfileInput
package unnamed

/** ProviderComponent's settingsStore binding: the navigator the profile screens are handed (ProfilePreviewActivity.viewContext). */
interface ProfileInput
