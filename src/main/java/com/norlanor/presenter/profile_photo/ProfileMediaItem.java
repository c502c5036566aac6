package com.norlanor.presenter.profile_photo;

/**
 * One photo or video of a profile's full-screen pages (FullProfilePhotoActivity, ProfileMediaView): whose it is, its
 * image, whether it is open to the viewer (else its price in candy shows), and its video, if any.
 */
public final class ProfileMediaItem {
    public final int userIdx;
    public final String imageUrl;
    public final boolean available;
    public final String videoUrl;
    public final int price;

    public ProfileMediaItem(int userIdx, String imageUrl, boolean available, String videoUrl, int price) {
        this.userIdx = userIdx;
        this.imageUrl = imageUrl;
        this.available = available;
        this.videoUrl = videoUrl;
        this.price = price;
    }
}
