package unnamed

/** The profile input handed to profile screens (ProviderComponent id 49); no caller reads a member of it yet. */
interface ProfileInput

object DefaultProfileInput : ProfileInput
