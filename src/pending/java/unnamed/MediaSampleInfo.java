/*
 * Immutable record of media3 sample metadata: period and window indices, a Format, a selection
 * reason with its data, and start and end times.
 */
package unnamed;

/**
 * 不可变的媒体数据结构
 */
public final class MediaSampleInfo {
    public final int periodIndex;
    public final int windowIndex;
    public final androidx.media3.common.Format format;
    public final int selectionReason;
    public final Object selectionData;
    /**
     * startUs and endUs are stored as given; nothing checks that startUs is at most endUs.
     */
    public final long startUs;
    public final long endUs;

    public MediaSampleInfo(int periodIndex, int windowIndex, androidx.media3.common.Format format, int selectionReason, Object selectionData, long startUs, long endUs) {
        this.periodIndex = periodIndex;
        this.windowIndex = windowIndex;
        this.format = format;
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
        this.startUs = startUs;
        this.endUs = endUs;
    }
}
