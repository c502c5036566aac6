// Stand-in for landscapist-glide's GlideRequestType: the served landscapist-glide POMs import a compose BOM that
// Maven Central does not serve, so the artifact cannot be resolved. The callers only pick one of these kinds.
package com.skydoves.landscapist.glide;

public enum GlideRequestType {
    DRAWABLE,
    BITMAP,
    GIF
}
