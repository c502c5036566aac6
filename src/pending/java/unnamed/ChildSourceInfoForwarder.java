package unnamed;

/**
 * Forwards each source update to delegate.onChildSourceInfoRefreshed and adds the tag given at construction as the first
 * argument.
 */
public final class ChildSourceInfoForwarder implements androidx.media3.exoplayer.source.MediaSource.MediaSourceCaller {
    public final androidx.media3.exoplayer.source.CompositeMediaSource delegate;
    public final Object tag;

    public ChildSourceInfoForwarder(androidx.media3.exoplayer.source.CompositeMediaSource delegate, Object tag) {
        this.delegate = delegate;
        this.tag = tag;
    }

    @Override
    public final void onSourceInfoRefreshed(androidx.media3.exoplayer.source.BaseMediaSource mediaSource, Timeline timeline) {
        this.delegate.onChildSourceInfoRefreshed(this.tag, mediaSource, timeline);
    }
}
