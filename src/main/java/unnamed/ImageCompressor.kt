package unnamed

/** The photo screen's image compressor (ProfilePhotoRegistrationViewModel); the screen calls none of its members yet. */
class ImageCompressor
