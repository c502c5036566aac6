package unnamed;

/**
 * Forwards each source update to delegate.x and adds the tag given at construction as the first
 * argument.
 */
public final class MediaSourceEventForwarder2 implements androidx.media3.exoplayer.source.MediaSource.MediaSourceCaller {
    public final androidx.media3.exoplayer.source.c delegate;
    public final Object tag;

    public MediaSourceEventForwarder2(androidx.media3.exoplayer.source.c delegate, Object tag) {
        this.delegate = delegate;
        this.tag = tag;
    }

    @Override
    public final void a(androidx.media3.exoplayer.source.BaseMediaSource mediaSource, Timeline timeline) {
        this.delegate.x(this.tag, mediaSource, timeline);
    }
}
