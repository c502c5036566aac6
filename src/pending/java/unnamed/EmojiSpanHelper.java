/*
 * Supports emoji handling in editable text. deleteSpanAtCursor removes a whole
 * EmojiReplacementSpan on a plain delete key at or inside the span. isRenderable asks a
 * GlyphSupportChecker whether the paint can draw a character range and caches the answer in the
 * metadata's glyphState. EmojiMatchState walks a code-point trie to find complete emoji sequences.
 * CodePointOffsets moves an offset across whole code points, returning -1 on broken surrogate
 * pairs.
 */
package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.util.SparseArray;
import android.view.KeyEvent;

public final class EmojiSpanHelper {
    public final EmojiMetadataRepo emojiCompat;
    public final EmojiSupport.GlyphChecker spanChecker;

    public EmojiSpanHelper(EmojiMetadataRepo metadataRepo, EmojiSupport.SpanCreator spanCreator,
            GlyphSupportChecker glyphChecker) {
        this.emojiCompat = metadataRepo;
        this.spanChecker = glyphChecker;
    }

    // Deletes a whole emoji span when the cursor sits at its edge or inside it
    public static boolean deleteSpanAtCursor(Editable editable, KeyEvent event, boolean forwardDelete) {
        // Only plain key presses qualify; with a modifier key held, nothing is deleted and false
        // is returned.
        if (KeyEvent.metaStateHasNoModifiers(event.getMetaState())) {
            int selectionStart = Selection.getSelectionStart(editable);
            int selectionEnd = Selection.getSelectionEnd(editable);
            // Requires a collapsed cursor; a range selection or a missing selection (-1) returns
            // false.
            if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                EmojiReplacementSpan[] spans = editable.getSpans(selectionStart, selectionEnd, EmojiReplacementSpan.class);
                if (spans != null && spans.length > 0) {
                    for (EmojiReplacementSpan span : spans) {
                        int spanStart = editable.getSpanStart(span);
                        int spanEnd = editable.getSpanEnd(span);
                        // Example with a span over 4..6: backspace at 6 deletes 4..6, forward
                        // delete at 4 deletes it, a cursor at 5 deletes it either way, and
                        // backspace at 4 matches nothing.
                        if (forwardDelete && spanStart == selectionStart || !forwardDelete && spanEnd == selectionStart
                                || selectionStart > spanStart && selectionStart < spanEnd) {
                            // Only the first matching span is removed, and true reports that a
                            // deletion happened.
                            editable.delete(spanStart, spanEnd);
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public final boolean isRenderable(CharSequence sequence, int start, int end, EmojiMetadata metadata) {
        // glyphState caches the answer per metadata: 0 means not yet checked, then 2 for a glyph
        // found and 1 for none, so later calls return the cached result without asking the paint
        // again.
        if (metadata.glyphState == 0) {
            EmojiSupport.GlyphChecker checker = this.spanChecker;
            ByteReader reader = metadata.getMetadataItem();
            int offset = reader.readShort(8);
            if (offset != 0) {
                reader.buffer.getShort(offset + reader.version);
            }
            // The cast requires the checker to be a GlyphSupportChecker, which is the only type
            // the constructor accepts.
            metadata.glyphState = ((GlyphSupportChecker) checker).hasGlyph(sequence, start, end) ? 2 : 1;
        }
        return metadata.glyphState == 2;
    }

    public static final class CodePointOffsets {
        public static int offsetByCodePointsBackward(Editable editable, int offset, int codePoints) {
            int len = editable.length();
            boolean invalid = true;
            // An offset outside 0..length or a negative count returns -1.
            if (offset >= 0 && len >= offset && codePoints >= 0) {
                invalid = false;
            }
            if (invalid) {
                return -1;
            }
            int start = offset;
            boolean flag = false;

            // Walks left one char at a time; flag is set after a low surrogate and means its high
            // surrogate must come next. Example: "a" plus one surrogate pair, offset 3, count 1:
            // the low surrogate at 2 sets flag, the high one at 1 ends the count, result 1.
            while (codePoints != 0) {
                start--;
                // Running past the start clamps to 0 unless a low surrogate is still unpaired,
                // which returns -1.
                if (start < 0) {
                    if (flag) {
                        return -1;
                    }
                    start = 0;
                    break;
                }
                char c = editable.charAt(start);
                if (flag) {
                    if (!Character.isHighSurrogate(c)) {
                        return -1;
                    }

                    flag = false;
                    codePoints--;
                } else if (!Character.isSurrogate(c)) {
                    codePoints--;
                } else {
                    // A high surrogate met without its low surrogate after it is malformed and
                    // returns -1.
                    if (Character.isHighSurrogate(c)) {
                        return -1;
                    }

                    flag = true;
                }
            }

            return start;
        }

        /**
         * Example: "a" plus one surrogate pair, offset 1, count 1: the high surrogate moves to 2
         * with flag set, the low one moves to 3, result 3.
         */
        public static int offsetByCodePointsForward(Editable editable, int offset, int codePoints) {
            int len = editable.length();
            boolean valid = true;
            // An offset outside 0..length or a negative count returns -1.
            if (offset < 0 || len < offset || codePoints < 0) {
                valid = false;
            }
            if (!valid) {
                return -1;
            }
            boolean flag = false;
            int start = offset;

            while (codePoints != 0) {
                // Reaching the end clamps to length, so a count larger than the remaining code
                // points stops there; an open high surrogate at the end returns -1.
                if (start >= len) {
                    if (!flag) {
                        start = len;
                    } else {
                        return -1;
                    }
                    break;
                }
                char c = editable.charAt(start);
                if (flag) {
                    if (!Character.isLowSurrogate(c)) {
                        return -1;
                    }
                    flag = false;
                    start++;
                    codePoints--;
                } else if (!Character.isSurrogate(c)) {
                    start++;
                    codePoints--;
                } else {
                    // A low surrogate with no high surrogate before it returns -1.
                    if (!Character.isLowSurrogate(c)) {
                        start++;
                        flag = true;
                    } else {
                        return -1;
                    }
                }
            }
            return start;
        }
    }

    /**
     * Trie-walking state for emoji matching: state 1 is idle at the root and 2 is inside a
     * candidate sequence.
     */
    public static final class EmojiMatchState {
        public final EmojiMetadataRepo.TrieNode root;

        public EmojiMetadataRepo.TrieNode current;

        /**
         * Node of the last completed match; it stays null until processCodePoint first returns 3.
         */
        public EmojiMetadataRepo.TrieNode pendingNode;

        public int sequenceLength;

        public int state = 1;

        public int lastCodePoint;

        public EmojiMatchState(EmojiMetadataRepo.TrieNode rootNode) {
            this.root = rootNode;
            this.current = rootNode;
        }

        /**
         * Returns 1 when no sequence is in progress after this code point, 2 while a sequence
         * continues, and 3 when a complete emoji ended before this code point and pendingNode
         * holds it. Example: root has child A with metadata and A has no child B. Input A gives 2
         * with length 1. Input B then gives 3 with pendingNode A only if A has emoji presentation,
         * else it resets and gives 1.
         */
        public final int processCodePoint(int codePoint) {
            SparseArray<EmojiMetadataRepo.TrieNode> children = this.current.children;
            EmojiMetadataRepo.TrieNode node = children == null ? null : children.get(codePoint);
            int result = 1;
            if (this.state != 2) {
                if (node == null) {
                    reset();
                } else {
                    this.state = 2;
                    this.current = node;
                    this.sequenceLength = 1;
                    result = 2;
                }
            } else if (node != null) {
                this.current = node;
                this.sequenceLength++;
                result = 2;
            } else if (codePoint == 65038) {
                reset();
            } else if (codePoint != 65039) {
                node = this.current;
                if (node.metadata == null) {
                    reset();
                } else if (this.sequenceLength == 1) {
                    if (!this.hasEmojiPresentation()) {
                        reset();
                    } else {
                        this.pendingNode = this.current;
                        reset();
                        result = 3;
                    }
                } else {
                    this.pendingNode = node;
                    reset();
                    result = 3;
                }
            } else {
                result = 2;
            }
            // Recorded after every call, resets included; hasEmojiPresentation reads it as the
            // code point before the current one.
            this.lastCodePoint = codePoint;
            return result;
        }

        public final EmojiMetadata getCurrentMetadata() {
            return this.current.metadata;
        }

        public final EmojiMetadata getPendingMetadata() {
            // Call only after processCodePoint returned 3; before that pendingNode is null and
            // this throws NullPointerException.
            return this.pendingNode.metadata;
        }

        public final boolean isInEmojiSequence() {
            // True while walking, on a node with metadata, and when the sequence has several code
            // points or a single one with emoji presentation.
            return this.state == 2 && this.current.metadata != null && (this.sequenceLength > 1 || this.hasEmojiPresentation());
        }

        public final void reset() {
            this.state = 1;
            this.current = this.root;
            this.sequenceLength = 0;
        }

        public final boolean hasEmojiPresentation() {
            ByteReader reader = this.current.metadata.getMetadataItem();
            int i = reader.readShort(6);
            // True when the metadata entry read through offset 6 is present and nonzero, or when
            // the previous code point was 65039.
            return ((i != 0 && reader.buffer.get(i + reader.version) != 0)) || this.lastCodePoint == 65039;
        }


    }

    public static final class GlyphSupportChecker implements EmojiSupport.GlyphChecker {
        /**
         * Each checker has its own paint with text size fixed at 10.
         */
        public final TextPaint paint = new TextPaint();

        /**
         * One builder per thread, shared by all checkers on that thread and cleared before each
         * use.
         */
        public static final ThreadLocal<StringBuilder> builderCache = new ThreadLocal<>();

        public GlyphSupportChecker() {
            this.paint.setTextSize(10.0F);
        }

        /**
         * Copies chars start through end-1 and asks the paint whether its typeface has a glyph for
         * that whole string.
         */
        public final boolean hasGlyph(CharSequence sequence, int start, int end) {
            ThreadLocal<StringBuilder> stringBuilderThreadLocal = builderCache;
            if (stringBuilderThreadLocal.get() == null) {
                stringBuilderThreadLocal.set(new StringBuilder());
            }

            StringBuilder stringBuilder = stringBuilderThreadLocal.get();
            stringBuilder.setLength(0);

            while (start < end) {
                stringBuilder.append(sequence.charAt(start));
                start++;
            }

            return this.paint.hasGlyph(stringBuilder.toString());
        }
    }
}
