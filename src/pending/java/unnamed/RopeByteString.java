/*
 * Represents a byte string as a binary tree of two child byte strings, so concatenation need not
 * copy bytes. Range operations such as copying, writing, hashing and UTF-8 checking compare the
 * requested range with the left length and descend into one child or split across both.
 * PieceIterator walks the leaf pieces left to right, and equality and byte iteration are built on
 * it. Balancer rebuilds a tree from its pieces using the Fibonacci minimum lengths in
 * minLengthByDepth to keep depth bounded.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

public final class RopeByteString extends ByteString {
    /**
     * Indexed by tree depth; filled by the static initializer.
     */
    public static final int[] minLengthByDepth;
    /**
     * Zero means not yet computed; hashCode never stores zero as a real value.
     */
    public int hash = 0;
    public final ByteString left;
    public final int leftLength;
    public final ByteString right;
    public final int totalLength;
    public final int depth;

    public RopeByteString(ByteString left, ByteString right) {
        this.left = left;
        this.right = right;
        this.leftLength = left.size();
        this.totalLength = this.leftLength + right.size();
        // Depth feeds isBalanced, which uses it as an index into minLengthByDepth.
        this.depth = Math.max(left.getTreeDepth(), right.getTreeDepth()) + 1;
    }

    @Override
    public final int getTreeDepth() {
        return depth;
    }

    @Override
    public final boolean isBalanced() {
        // A tree of depth d counts as balanced when it holds at least the d-th entry; depth 4
        // needs at least 5 bytes, since the table starts 1, 1, 2, 3, 5.
        return totalLength >= minLengthByDepth[depth];
    }

    @Override
    public final int size() {
        return totalLength;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ByteString)) {
            return false;
        }
        ByteString other = (ByteString) o;
        if (totalLength != other.size()) {
            return false;
        }
        if (totalLength == 0) {
            return true;
        }
        // Hashes are compared only when both sides already computed one, since zero means unknown;
        // a mismatch proves inequality without reading bytes.
        if (hash != 0) {
            int otherHash = other.peekCachedHashCode();
            if (otherHash != 0 && hash != otherHash) {
                return false;
            }
        }
        final PieceIterator ourIter = new PieceIterator(this);
        LiteralByteString ourByteString = ourIter.next();
        final PieceIterator theirIter = new PieceIterator(other);
        LiteralByteString theirByteString = theirIter.next();
        int ourBytesUsed = 0;
        int theirBytesUsed = 0;
        int bytesCompared = 0;
        // Each round compares the overlap of the current piece on each side. At the start of every
        // round at least one side sits at offset 0 of its piece, so that piece is the receiver and
        // the other side's offset is passed. Example: pieces of 3 and 5 bytes against pieces of 4
        // and 4 compare 3 bytes, then 1, then 4, ending at 8.
        while (true) {

            final int ourBytesLeft = ourByteString.bytes.length - ourBytesUsed;
            final int theirBytesLeft = theirByteString.bytes.length - theirBytesUsed;
            final int bytesThisIteration = Math.min(ourBytesLeft, theirBytesLeft);
            boolean stillEqual = (ourBytesUsed == 0)
                    ? ourByteString.equalsRange(theirByteString, theirBytesUsed, bytesThisIteration)
                    : theirByteString.equalsRange(ourByteString, ourBytesUsed, bytesThisIteration);
            if (!stillEqual) {
                return false;
            }
            bytesCompared += bytesThisIteration;
            // Exactly totalLength compared means equal; going past it goes to StateChecks.fail.
            if (bytesCompared >= totalLength) {
                if (bytesCompared == totalLength) {
                    return true;
                }
                StateChecks.fail();
                return false;
            }

            // The side whose piece was used up moves to its next piece at offset 0; the other side
            // keeps its offset.
            if (bytesThisIteration == ourBytesLeft) {
                ourBytesUsed = 0;
                ourByteString = ourIter.next();
            } else {
                ourBytesUsed += bytesThisIteration;
            }
            if (bytesThisIteration == theirBytesLeft) {
                theirBytesUsed = 0;
                theirByteString = theirIter.next();
            } else {
                theirBytesUsed += bytesThisIteration;
            }
        }
    }

    @Override
    public final int peekCachedHashCode() {
        return hash;
    }

    @Override
    public final int hashCode() {
        int h = hash;
        if (h == 0) {
            int size = totalLength;
            // partialHash covers the whole range with the length as its starting value; a result
            // of 0 is stored as 1 so 0 keeps meaning uncomputed.
            h = partialHash(size, 0, size);
            if (h == 0) {
                h = 1;
            }

            hash = h;
        }
        return h;
    }

    @Override
    public final ByteString.ByteIterator i_4() {
        return new RopeByteIterator();
    }

    @Override
    public final Iterator iterator() {
        return new RopeByteIterator();
    }

    /**
     * Yields the rope's bytes in order by stepping through one leaf iterator at a time;
     * bytesRemaining, not the piece iterator, decides hasNext.
     */
    public final class RopeByteIterator implements ByteString.ByteIterator {
        public final PieceIterator pieceIterator;
        public LiteralByteString.LiteralByteIterator currentIterator;
        public int bytesRemaining;

        public RopeByteIterator() {
            pieceIterator = new PieceIterator(RopeByteString.this);
            // The first piece is taken eagerly and may be empty; next then moves past it on its
            // first call.
            currentIterator = pieceIterator.next().new LiteralByteIterator();
            bytesRemaining = RopeByteString.this.totalLength;
        }

        @Override
        public final boolean hasNext() {
            return bytesRemaining > 0;
        }

        @Override
        public final Object next() {
            if (!currentIterator.hasNext()) {
                // Moving one piece is enough because PieceIterator yields only non-empty pieces
                // after the first.
                currentIterator = pieceIterator.next().new LiteralByteIterator();
            }
            --bytesRemaining;
            return currentIterator.nextByte();
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public final String u() throws UnsupportedEncodingException {
        byte[] bytes;

        if (totalLength == 0) {
            bytes = Internal.EMPTY_BYTE_ARRAY;
        } else {
            bytes = new byte[totalLength];
            // An empty rope uses the shared empty array; otherwise a new array of totalLength
            // bytes is passed to e before decoding as UTF-8.
            e(0, 0, totalLength, bytes);
        }
        return new String(bytes, "UTF-8");
    }

    @Override
    public final boolean isValidUtf8() {
        // The left side's end state is fed into the right side, so a multi-byte character split
        // across the two children is checked as one; only a final state of 0 counts as valid.
        int state = left.partialIsValidUtf8(0, 0, leftLength);
        return right.partialIsValidUtf8(state, 0, right.size()) == 0;
    }

    @Override
    public final int partialIsValidUtf8(int state, int offset, int length) {
        int toIndex = offset + length;
        // A range wholly in one child goes to it, with offsets shifted by leftLength for the right
        // child; a straddling range is split. Example: leftLength 10, offset 8, length 5 checks
        // left bytes 8 to 9 and right bytes 0 to 2.
        if (toIndex <= leftLength) {
            return left.partialIsValidUtf8(state, offset, length);
        }
        if (offset >= leftLength) {
            return right.partialIsValidUtf8(state, offset - leftLength, length);
        }
        int leftLength = this.leftLength - offset;
        state = left.partialIsValidUtf8(state, offset, leftLength);
        return right.partialIsValidUtf8(state, 0, length - leftLength);
    }

    @Override
    public final void copyToInternal(byte[] copy, int srcOffset, int dstOffset, int length) {
        int toIndex = srcOffset + length;
        if (toIndex <= leftLength) {
            left.copyToInternal(copy, srcOffset, dstOffset, length);
        } else if (srcOffset >= leftLength) {
            right.copyToInternal(copy, srcOffset - leftLength, dstOffset,
                    length);
        } else {
            // This local leftLength is the part of the range inside the left child; the rest is
            // copied into the destination right after it.
            int leftLength = this.leftLength - srcOffset;
            left.copyToInternal(copy, srcOffset, dstOffset, leftLength);
            right.copyToInternal(copy, 0, dstOffset + leftLength, length - leftLength);
        }
    }

    @Override
    public final void writeToInternal(OutputStream out, int offset, int length) throws IOException {
        int toIndex = offset + length;
        if (toIndex <= leftLength) {
            left.writeToInternal(out, offset, length);
        } else if (offset >= leftLength) {
            right.writeToInternal(out, offset - leftLength, length);
        } else {
            // The left part is written before the right so the stream receives bytes in order.
            int leftLength = this.leftLength - offset;
            left.writeToInternal(out, offset, leftLength);
            right.writeToInternal(out, 0, length - leftLength);
        }
    }

    @Override
    public final int partialHash(int h, int offset, int length) {
        int toIndex = offset + length;
        if (toIndex <= leftLength) {
            return left.partialHash(h, offset, length);
        } else if (offset >= leftLength) {
            return right.partialHash(h, offset - leftLength, length);
        } else {
            int leftLength = this.leftLength - offset;
            // The hash from the left part seeds the right part, so the result follows the byte
            // order of the range.
            h = left.partialHash(h, offset, leftLength);
            return right.partialHash(h, 0, length - leftLength);
        }
    }

    /**
     * Yields the leaf pieces left to right, keeping on breadCrumbs each rope whose right subtree
     * is still to be visited.
     */
    public static final class PieceIterator implements Iterator<LiteralByteString> {
        public final Stack<RopeByteString> breadCrumbs = new Stack<>();
        public LiteralByteString next;

        public PieceIterator(ByteString root) {
            // Pushes every rope on the leftmost path and stops at its first leaf, which is
            // returned first even if empty.
            for (; root instanceof RopeByteString; root = ((RopeByteString) root).left) {
                RopeByteString rbs = (RopeByteString) root;
                breadCrumbs.push(rbs);
            }
            next = (LiteralByteString) root;
        }

        @Override
        public final boolean hasNext() {
            return next != null;
        }

        @Override
        public final LiteralByteString next() {
            LiteralByteString result = next;
            LiteralByteString following = null;
            if (result != null) {
                // Walk down the left side of each pending right subtree to its first non-empty leaf.
                while (!breadCrumbs.isEmpty()) {
                    ByteString node = breadCrumbs.pop().right;
                    while (node instanceof RopeByteString) {
                        RopeByteString rbs = (RopeByteString) node;
                        breadCrumbs.push(rbs);
                        node = rbs.left;
                    }
                    // Any node that is not a rope is cast to LiteralByteString; empty leaves are
                    // skipped and the loop continues with the next pending subtree.
                    LiteralByteString leaf = (LiteralByteString) node;
                    if (leaf.bytes.length != 0) {
                        following = leaf;
                        break;
                    }
                }
                next = following;
                return result;
            }
            // Calling next after the last piece goes to IteratorChecks.fail.
            IteratorChecks.fail();
            return null;
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException();
        }
    }

    // Fibonacci numbers: the minimum length of a balanced rope at each tree depth.
    static {
        // Each value is the sum of the two before it; the loop stops when the sum overflows int
        // and turns non-positive, and MAX_VALUE closes the table so any length finds a bound.
        List<Integer> numbers = new ArrayList<>();
        int f1 = 1;
        int f2 = 1;
        while (f1 > 0) {
            numbers.add(f1);
            int temp = f2 + f1;
            f2 = f1;
            f1 = temp;
        }

        numbers.add(Integer.MAX_VALUE);
        minLengthByDepth = new int[numbers.size()];
        for (int i = 0; i < minLengthByDepth.length; ++i) {
            minLengthByDepth[i] = numbers.get(i);
        }
    }

    /**
     * Rebuilds a tree from pieces pushed left to right, keeping a stack of partial results whose
     * top holds the most recent bytes.
     */
    public static final class Balancer {
        public final Stack<ByteString> prefixesStack;

        public Balancer() {
            prefixesStack = new Stack<>();
        }

        public final void pushPiece(ByteString root) {
            // A balanced piece is kept whole; an unbalanced rope is split into its children, left
            // before right so byte order holds.
            if (root.isBalanced()) {
                int pieceLength = root.size();
                int binarySearch = Arrays.binarySearch(minLengthByDepth, pieceLength);
                if (binarySearch < 0) {
                    // Turns a miss into the index of the largest table entry not above the length.
                    // Example: length 6 misses with -6, giving index 4 (value 5), so the next
                    // bound, minLengthByDepth[5], is 8.
                    binarySearch = -(binarySearch + 1) - 1;
                }

                int minLengthIndex = binarySearch + 1;
                // If the stack top is shorter than that bound, smaller prefixes are merged before
                // this piece; otherwise the piece is pushed as is.
                if (!prefixesStack.isEmpty() && prefixesStack.peek().size() < minLengthByDepth[minLengthIndex]) {
                    int newTreeDepth = binarySearch;
                    ByteString newLeft = prefixesStack.pop();
                    // Pops prefixes shorter than the entry at the piece's own index, each becoming
                    // the left child, so earlier bytes stay on the left.
                    while (!prefixesStack.isEmpty() && prefixesStack.peek().size() < minLengthByDepth[newTreeDepth]) {
                        ByteString left = prefixesStack.pop();
                        newLeft = new RopeByteString(left, newLeft);
                    }

                    RopeByteString newRight = new RopeByteString(newLeft, root);

                    // Keeps folding the result into earlier prefixes while the prefix below is
                    // shorter than the bound one index above the result's own length, then pushes
                    // it.
                    while (!prefixesStack.isEmpty()) {
                        int block = Arrays.binarySearch(minLengthByDepth, newRight.totalLength);
                        if (block < 0) {
                            block = -(block + 1) - 1;
                        }

                        ++block;
                        if (prefixesStack.peek().size() >= minLengthByDepth[block]) {
                            break;
                        }

                        ByteString left = prefixesStack.pop();
                        newRight = new RopeByteString(left, newRight);
                    }

                    prefixesStack.push(newRight);
                } else {
                    prefixesStack.push(root);
                }
                return;
            }
            if (root instanceof RopeByteString) {
                RopeByteString rbs = (RopeByteString) root;
                pushPiece(rbs.left);
                pushPiece(rbs.right);
                return;
            }
            String s = String.valueOf(root.getClass());
            // An unbalanced piece that is not a rope cannot be split, so it is reported through
            // ArgumentChecks.fail with its class name.
            ArgumentChecks.fail("Has a new type of ByteString been created? Found " + s);
        }
    }
}
