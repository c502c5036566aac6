/*
 * Immutable ID3 CTOC frame for one table-of-contents element: its id, its ordered and top-level
 * flags, its child element ids and its nested frames.
 */
package unnamed;

import java.util.Arrays;

public final class ChapterTableOfContentsFrame extends Id3Frame {
	public final String elementId;
	public final boolean ordered;
	public final boolean topLevel;
	public final String[] childElementIds;
	public final Id3Frame[] subFrames;

	public ChapterTableOfContentsFrame(String elementId, boolean ordered, boolean topLevel, String[] childElementIds, Id3Frame[] subFrames) {
		super("CTOC");
		this.elementId = elementId;
		this.ordered = ordered;
		this.topLevel = topLevel;
		this.childElementIds = childElementIds;
		this.subFrames = subFrames;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		} else if (other != null && ChapterTableOfContentsFrame.class == other.getClass()) {
			ChapterTableOfContentsFrame frame = (ChapterTableOfContentsFrame)other;
			// The arrays are compared element by element, so two frames built from distinct but
			// equal arrays are equal.
			if (this.ordered == frame.ordered && this.topLevel == frame.topLevel && this.elementId.equals(frame.elementId) && Arrays.equals(this.childElementIds, frame.childElementIds) && Arrays.equals(this.subFrames, frame.subFrames)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// The hash uses only the flags and elementId, so equal frames hash alike. For example,
		// ordered and not top-level gives (528*31+0)*31 = 507408 before the id hash is added.
		int result = ((527 + (this.ordered ? 1 : 0)) * 31 + (this.topLevel ? 1 : 0)) * 31;
		return this.elementId.hashCode() + result;
	}
}
