/*
 * Forwards nested-scroll and fling calls from a child ViewGroup to its ViewParent, and encodes
 * text as a Data Matrix symbol scaled into a pixel matrix. Each dispatch method prefers the typed
 * NestedScrollParent or NestedScrollListener callbacks, falls back to the plain ViewParent method
 * only for type 0, and logs and swallows AbstractMethodError when the parent lacks that method.
 * The encode path runs in fixed order: mode encoders turn the text into codewords, padding fills
 * the chosen symbol's capacity, error-correction codewords are appended, codeword bits are placed
 * in a grid, finder and timing borders are added, and the result is scaled into an output of at
 * least 200 by 200.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;


import java.util.EnumMap;

/**
 * ViewCompatWriter's members that nothing in the app calls: copies of library internals (androidx.core's
 * ViewParentCompat nested-scroll dispatch, zxing's Data Matrix writer) merged into the app's class by the shrinker;
 * kept out of the build beside the injectors and image loading the app uses.
 */
final class ViewCompatWriterParts implements BarcodeEncoder {

    /**
     * Fling dispatch has no typed variant, so every parent gets the plain ViewParent call.
     */
    public static boolean dispatchNestedFling(ViewParent viewParent, ViewGroup viewGroup, float velocityX, float velocityY, boolean consumed) {
        try {
            // A parent class built without onNestedFling throws AbstractMethodError here; that is
            // logged and reported as not consumed.
            return viewParent.onNestedFling(viewGroup, velocityX, velocityY, consumed);
        } catch (AbstractMethodError exception) {
            Log.e("ViewParentCompat", "ViewParent " + viewParent + " does not implement interface method onNestedFling", exception);
            return false;
        }
    }

    /**
     * Same as fling: the plain call is tried, and a missing method gives false after logging.
     */
    public static boolean dispatchNestedPreFling(ViewParent viewParent, ViewGroup viewGroup, float velocityX, float velocityY) {
        try {
            return viewParent.onNestedPreFling(viewGroup, velocityX, velocityY);
        } catch (AbstractMethodError exception) {
            Log.e("ViewParentCompat", "ViewParent " + viewParent + " does not implement interface method onNestedPreFling", exception);
            return false;
        }
    }

    /**
     * consumed is passed through for the parent to write into; this method does not read or change
     * it.
     */
    public static void dispatchNestedPreScroll(ViewParent viewParent, ViewGroup child, int dx, int dy, int[] consumed, int type) {

        // A NestedScrollParent gets the call with the type; any other parent is called only when
        // type is 0, so other types are dropped for it.
        if (viewParent instanceof NestedScrollParent) {
            ((NestedScrollParent)viewParent).onNestedPreScroll(child, dx, dy, consumed, type);
        } else if (type == 0) {
            try {
                // The four-argument form has no type, which is why only type 0 reaches it.
                viewParent.onNestedPreScroll(child, dx, dy, consumed);
            } catch (AbstractMethodError exception) {
                Log.e("ViewParentCompat", "ViewParent " + viewParent + " does not implement interface method onNestedPreScroll", exception);
            }
        }
    }

    /**
     * consumed must hold at least two elements, since indices 0 and 1 are updated on the fallback
     * path.
     */
    public static void dispatchNestedScroll(ViewParent viewParent, ViewGroup child, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        // A NestedScrollListener reports its own consumption through the consumed array, so the
        // arrays are left to it.
        if (viewParent instanceof NestedScrollListener) {
            ((NestedScrollListener)viewParent).onNestedScroll(child, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        } else {
            // Parents without the consumed-array callback cannot report consumption, so all
            // unconsumed distance is counted as consumed; for example dxUnconsumed 5 adds 5 to
            // consumed[0].
            consumed[0] += dxUnconsumed;
            consumed[1] += dyUnconsumed;

            // The typed callback is preferred; the untyped one is used only for type 0, as in the
            // other dispatchers.
            if (viewParent instanceof NestedScrollParent) {
                ((NestedScrollParent)viewParent).onNestedScroll(child, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
            } else if (type == 0) {
                try {
                    viewParent.onNestedScroll(child, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
                } catch (AbstractMethodError exception) {
                    Log.e("ViewParentCompat", "ViewParent " + viewParent + " does not implement interface method onNestedScroll", exception);
                }
            }
        }
    }

    /**
     * child and target follow the nested-scroll convention: child is the direct child of
     * viewParent, target the view that started the scroll.
     */
    public static void dispatchNestedScrollAccepted(ViewParent viewParent, View child, ViewGroup target, int axes, int type) {
        if (viewParent instanceof NestedScrollParent) {
            ((NestedScrollParent)viewParent).onNestedScrollAccepted(child, target, axes, type);
        } else if (type == 0) {
            try {
                viewParent.onNestedScrollAccepted(child, target, axes);
            } catch (AbstractMethodError exception) {
                Log.e("ViewParentCompat", "ViewParent " + viewParent + " does not implement interface method onNestedScrollAccepted", exception);
            }
        }

    }

    /**
     * Returns whether the parent accepts the nested scroll; any failure or unsupported type yields
     * false.
     */
    public static boolean dispatchStartNestedScroll(ViewParent viewParent, View child, ViewGroup target, int axes, int type) {
        if (viewParent instanceof NestedScrollParent) {
            return ((NestedScrollParent)viewParent).onStartNestedScroll(child, target, axes, type);
        } else {
            // Non-zero types cannot be expressed through the plain ViewParent method, so they fall
            // straight to false.
            if (type == 0) {
                try {
                    return viewParent.onStartNestedScroll(child, target, axes);
                } catch (AbstractMethodError exception) {
                    Log.e("ViewParentCompat", "ViewParent " + viewParent + " does not implement interface method onStartNestedScroll", exception);
                }
            }

            // Reached both for non-zero types and after a logged AbstractMethodError.
            return false;
        }
    }

    /**
     * Stops the scroll on the parent, with the same typed-first, type-0-only fallback as the other
     * dispatchers.
     */
    public static void dispatchStopNestedScroll(ViewParent viewParent, ViewGroup target, int type) {
        if (viewParent instanceof NestedScrollParent) {
            ((NestedScrollParent)viewParent).onStopNestedScroll(target, type);
        } else if (type == 0) {
            try {
                viewParent.onStopNestedScroll(target);
            } catch (AbstractMethodError exception) {
                Log.e("ViewParentCompat", "ViewParent " + viewParent + " does not implement interface method onStopNestedScroll", exception);
            }
        }

    }

    // Encodes the contents as a Data Matrix symbol drawn into an output of at least 200x200.
    @Override
    public PixelMatrix encode(String contents, BarcodeType format, EnumMap hints) {
        // Empty contents, a format other than DATA_MATRIX, and a codeword count that does not
        // match the symbol each end in ArgumentErrors.fail, followed by a null return.
        if (!contents.isEmpty()) {
            if (format == BarcodeType.DATA_MATRIX) {
                SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
                // A shape hint in the map replaces FORCE_NONE; minSize and maxSize stay null when
                // absent and are passed on as such.
                SymbolShapeHint requestedShape = (SymbolShapeHint)hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
                if (requestedShape != null) {
                    shape = requestedShape;
                }
                Dimension minSize = (Dimension)hints.get(EncodeHintType.MIN_SIZE);
                if (minSize == null) {
                    minSize = null;
                }
                Dimension maxSize = (Dimension)hints.get(EncodeHintType.MAX_SIZE);
                if (maxSize == null) {
                    maxSize = null;
                }
                // The array order fixes the mode numbers 0 to 5 that encodingMode and
                // context.newEncoding refer to.
                ModeEncoder[] encoders = {new AsciiEncoder(), new C40Encoder(), new TextEncoder(), new X12Encoder(), new EdifactEncoder(), new ComposeStateContent()};
                EncodingContext context = new EncodingContext(contents);
                context.shape = shape;
                context.minSize = minSize;
                context.maxSize = maxSize;
                if (contents.startsWith("") && contents.endsWith("")) {
                    context.writeCodeword('\u00ec');
                    context.skipAtEnd = 2;
                    context.pos += 7;
                } else if (contents.startsWith("") && contents.endsWith("")) {
                    context.writeCodeword('\u00ed');
                    context.skipAtEnd = 2;
                    context.pos += 7;
                }

                // Run the mode encoders, switching whenever one requests another mode
                int encodingMode = 0;
                // Each pass runs the encoder for the current mode; an encoder that wants another
                // mode sets newEncoding, which is reset to -1 so the switch happens once.
                while (context.hasMoreCharacters()) {
                    encoders[encodingMode].encode(context);
                    int newEncoding = context.newEncoding;
                    if (newEncoding >= 0) {
                        context.newEncoding = -1;
                        encodingMode = newEncoding;
                    }
                }

                StringBuilder codewords = context.codewords;
                int length = codewords.length();
                // The symbol is chosen for the codeword count so far, and its data capacity bounds
                // the padding below.
                context.updateSymbolInfo(codewords.length());
                int capacity = context.symbolInfo.dataCapacity;
                // One extra codeword is written only when room remains and the last mode is not 0,
                // 4 or 5.
                if (length < capacity && encodingMode != 0 && encodingMode != 5 && encodingMode != 4) {
                    context.writeCodeword('\u00fe');
                }

                // The first fill codeword is a fixed value; later ones come from the
                // position-based formula below.
                if (codewords.length() < capacity) {
                    codewords.append('\u0081');
                }

                // Fill the remaining capacity with pseudo-randomized pad codewords
                while (codewords.length() < capacity) {
                    // Pads depend on their 1-based position: with 10 codewords present, (11 × 149)
                    // % 253 = 121, plus 130 gives 251, which is not above 254 and is appended.
                    int randomized = (codewords.length() + 1) * 149 % 253;
                    int padValue = randomized + 130;
                    if (padValue > 254) {
                        padValue = randomized - 124;
                    }

                    codewords.append((char)padValue);
                }

                String data = codewords.toString();
                // After padding, data length should equal this symbol's capacity; the check below
                // fails otherwise.
                SymbolInfo symbolInfo = SymbolInfo.lookup(data.length(), shape, minSize, maxSize);
                int regionWidth = symbolInfo.matrixWidth;
                int regionHeight = symbolInfo.matrixHeight;
                int[] factorTable = ErrorCorrectionEncoder.factorTable;
                int dataLength = data.length();
                int dataCapacity = symbolInfo.dataCapacity;
                int errorCount = symbolInfo.errorCodewords;
                if (dataLength == dataCapacity) {
                    StringBuilder builder = new StringBuilder(dataCapacity + errorCount);
                    builder.append(data);
                    // With a single block, the error codewords are computed over all data at once
                    // and appended after it.
                    int blockCount = symbolInfo.interleavedBlockCount();
                    if (blockCount == 1) {
                        builder.append(ErrorCorrectionEncoder.encodeBlock(errorCount, data));
                    } else {
                        // Interleaved blocks: each block gets its own error codewords
                        builder.setLength(builder.capacity());
                        int[] dataSizes = new int[blockCount];
                        int[] errorSizes = new int[blockCount];
                        int[] startPositions = new int[blockCount];
                        int nextBlock;
                        for (int block = 0; block < blockCount; block = nextBlock) {
                            nextBlock = block + 1;
                            // dataLengthForBlock takes a 1-based block number, hence nextBlock.
                            dataSizes[block] = symbolInfo.dataLengthForBlock(nextBlock);
                            errorSizes[block] = symbolInfo.blockErrorCodewords;
                            startPositions[block] = 0;
                            if (block > 0) {
                                startPositions[block] = startPositions[block - 1] + dataSizes[block];
                            }
                        }

                        for (int block = 0; block < blockCount; block++) {
                            StringBuilder blockData = new StringBuilder(dataSizes[block]);
                            // Data is interleaved: block b takes characters b, b + blockCount, b +
                            // 2·blockCount and so on; with 2 blocks, block 1 takes indices 1, 3,
                            // 5.
                            for (int index = block; index < dataCapacity; index += blockCount) {
                                blockData.append(data.charAt(index));
                            }
                            String blockString = blockData.toString();
                            String errorCodewords = ErrorCorrectionEncoder.encodeBlock(errorSizes[block], blockString);
                            int index = block;
                            int errorIndex = 0;
                            // Error codewords are interleaved the same way after the data: block
                            // b's k-th error codeword lands at dataCapacity + b + k·blockCount.
                            while (index < errorSizes[block] * blockCount) {
                                builder.setCharAt(dataCapacity + index, errorCodewords.charAt(errorIndex));
                                index += blockCount;
                                errorIndex++;
                            }
                        }
                    }

                    String encoded = builder.toString();
                    // The placement grid covers only data modules; finder and timing borders are
                    // added later when copying into the matrix.
                    int numCols = symbolInfo.horizontalRegions() * regionWidth;
                    int numRows = symbolInfo.verticalRegions() * regionHeight;
                    CodewordPlacement placement = new CodewordPlacement(encoded, numCols, numRows);
                    int col = 0;
                    int pos = 0;
                    // Placement starts at row 4, column 0, and pos counts codewords as they are
                    // placed.
                    int row = 4;
                    int secondLastRow;
                    int columns;
                    byte[] cells;
                    do {
                        // Corner cases
                        if (row == numRows && col == 0) {
                            int bottomRow = numRows - 1;
                            placement.placeModule(bottomRow, 0, pos, 1);
                            placement.placeModule(bottomRow, 1, pos, 2);
                            placement.placeModule(bottomRow, 2, pos, 3);
                            placement.placeModule(0, numCols - 2, pos, 4);
                            int rightCol = numCols - 1;
                            placement.placeModule(0, rightCol, pos, 5);
                            placement.placeModule(1, rightCol, pos, 6);
                            placement.placeModule(2, rightCol, pos, 7);
                            placement.placeModule(3, rightCol, pos, 8);
                            pos++;
                        }

                        secondLastRow = numRows - 2;
                        if (row == secondLastRow && col == 0 && numCols % 4 != 0) {
                            placement.placeModule(numRows - 3, 0, pos, 1);
                            placement.placeModule(secondLastRow, 0, pos, 2);
                            placement.placeModule(numRows - 1, 0, pos, 3);
                            placement.placeModule(0, numCols - 4, pos, 4);
                            placement.placeModule(0, numCols - 3, pos, 5);
                            placement.placeModule(0, numCols - 2, pos, 6);
                            int rightCol = numCols - 1;
                            placement.placeModule(0, rightCol, pos, 7);
                            placement.placeModule(1, rightCol, pos, 8);
                            pos++;
                        }

                        if (row == secondLastRow && col == 0 && numCols % 8 == 4) {
                            placement.placeModule(numRows - 3, 0, pos, 1);
                            placement.placeModule(secondLastRow, 0, pos, 2);
                            placement.placeModule(numRows - 1, 0, pos, 3);
                            placement.placeModule(0, numCols - 2, pos, 4);
                            int rightCol = numCols - 1;
                            placement.placeModule(0, rightCol, pos, 5);
                            placement.placeModule(1, rightCol, pos, 6);
                            placement.placeModule(2, rightCol, pos, 7);
                            placement.placeModule(3, rightCol, pos, 8);
                            pos++;
                        }

                        if (row == numRows + 4 && col == 2 && numCols % 8 == 0) {
                            int nextPos = pos + 1;
                            int bottomRow = numRows - 1;
                            placement.placeModule(bottomRow, 0, pos, 1);
                            int rightCol = numCols - 1;
                            placement.placeModule(bottomRow, rightCol, pos, 2);
                            int thirdLastCol = numCols - 3;
                            placement.placeModule(0, thirdLastCol, pos, 3);
                            int secondLastCol = numCols - 2;
                            placement.placeModule(0, secondLastCol, pos, 4);
                            placement.placeModule(0, rightCol, pos, 5);
                            placement.placeModule(1, thirdLastCol, pos, 6);
                            placement.placeModule(1, secondLastCol, pos, 7);
                            placement.placeModule(1, rightCol, pos, 8);
                            pos = nextPos;
                        }

                        // Sweep upward diagonally
                        while (true) {
                            columns = placement.columns;
                            cells = placement.cells;
                            // Cells below zero are unset; only those receive a codeword, so cells
                            // already filled by a corner layout are skipped.
                            if (row < numRows && col >= 0 && cells[row * columns + col] < 0) {
                                placement.placeCodeword(row, col, pos);
                                pos++;
                            }
                            int nextRow = row - 2;
                            int nextCol = col + 2;
                            // The upward sweep moves two rows up and two columns right until it
                            // would leave the grid.
                            if (nextRow < 0 || nextCol >= numCols) {
                                break;
                            }
                            row = nextRow;
                            col = nextCol;
                        }

                        // Stepping one row up and five columns right lines up the next diagonal,
                        // which sweeps down and to the left.
                        row--;
                        col += 5;
                        // Sweep downward diagonally
                        while (true) {
                            if (row >= 0 && col < numCols && cells[row * columns + col] < 0) {
                                placement.placeCodeword(row, col, pos);
                                pos++;
                            }
                            int nextRow = row + 2;
                            int nextCol = col - 2;
                            if (nextRow >= numRows || nextCol < 0) {
                                break;
                            }
                            row = nextRow;
                            col = nextCol;
                        }

                        // After the downward sweep, the walk moves five rows down and one column
                        // left; the outer loop ends only when both row and column are past the
                        // grid.
                        row += 5;
                        col--;
                    } while (row < numRows || col < numCols);

                    // Fill the lower right corner if it was left unset
                    int lastCol = numCols - 1;
                    int lastRow = numRows - 1;
                    // If the bottom-right cell was never reached, it and the cell diagonally
                    // above-left are both set to 1.
                    if (cells[lastRow * columns + lastCol] < 0) {
                        cells[lastRow * columns + lastCol] = 1;
                        cells[secondLastRow * columns + numCols - 2] = 1;
                    }

                    // Copy the data regions into the symbol, adding the finder and timing patterns
                    int dataWidth = symbolInfo.horizontalRegions() * regionWidth;
                    int dataHeight = symbolInfo.verticalRegions() * regionHeight;
                    // Height adds two border rows per vertical region: one alternating row above
                    // and one solid row below each region's data.
                    ModuleMatrix matrix = new ModuleMatrix(symbolInfo.symbolWidth(), symbolInfo.verticalRegions() * regionHeight + (symbolInfo.verticalRegions() << 1));
                    int matrixY = 0;
                    for (int y = 0; y < dataHeight; y++) {
                        int regionRow = y % regionHeight;
                        // At the top of each region an alternating timing row is written, with
                        // even x set.
                        if (regionRow == 0) {
                            int matrixX = 0;
                            for (int x = 0; x < symbolInfo.symbolWidth(); x++) {
                                matrix.set(matrixX, matrixY, x % 2 == 0);
                                matrixX++;
                            }
                            matrixY++;
                        }

                        int matrixX = 0;
                        for (int x = 0; x < dataWidth; x++) {
                            int regionCol = x % regionWidth;
                            // Each region column starts with a solid left cell and, after its last
                            // data cell, gets an alternating right cell set on even y.
                            if (regionCol == 0) {
                                matrix.set(matrixX, matrixY, true);
                                matrixX++;
                            }
                            matrix.set(matrixX, matrixY, cells[y * columns + x] == 1);
                            int nextX = matrixX + 1;
                            if (regionCol == regionWidth - 1) {
                                matrix.set(nextX, matrixY, y % 2 == 0);
                                matrixX += 2;
                            } else {
                                matrixX = nextX;
                            }
                        }

                        int nextY = matrixY + 1;
                        // After a region's last data row a solid row is added, so matrixY advances
                        // by two instead of one.
                        if (regionRow == regionHeight - 1) {
                            int borderX = 0;
                            for (int x = 0; x < symbolInfo.symbolWidth(); x++) {
                                matrix.set(borderX, nextY, true);
                                borderX++;
                            }
                            matrixY += 2;
                        } else {
                            matrixY = nextY;
                        }
                    }

                    // Scale the symbol into the output
                    int matrixWidth = matrix.width;
                    // The output is at least 200 in each dimension; multiple is the largest whole
                    // scale that fits, for example a 24 by 24 matrix gives multiple 8 and padding
                    // (200 − 192) / 2 = 4.
                    int outputWidth = Math.max(200, matrixWidth);
                    int matrixHeight = matrix.height;
                    int outputHeight = Math.max(200, matrixHeight);
                    int multiple = Math.min(outputWidth / matrixWidth, outputHeight / matrixHeight);
                    int leftPadding = (outputWidth - matrixWidth * multiple) / 2;
                    int topPadding = (outputHeight - matrixHeight * multiple) / 2;
                    PixelMatrix output;
                    // A matrix wider or taller than 200 gets an output of exactly its own size
                    // with no padding, and multiple is then 1.
                    if (200 >= matrixHeight && 200 >= matrixWidth) {
                        output = new PixelMatrix(200, 200);
                    } else {
                        output = new PixelMatrix(matrixWidth, matrixHeight);
                        leftPadding = 0;
                        topPadding = 0;
                    }

                    int[] bits = output.bits;
                    int bitCount = bits.length;
                    // Every bit is cleared first so only the dark modules copied below are set.
                    for (int index = 0; index < bitCount; index++) {
                        bits[index] = 0;
                    }

                    int inputY = 0;
                    while (inputY < matrixHeight) {
                        int inputX = 0;
                        int outputX = leftPadding;
                        while (inputX < matrixWidth) {
                            // Each dark module becomes a multiple-by-multiple square; topPadding
                            // doubles as the running y offset and grows by multiple each row.
                            if (matrix.get(inputX, inputY) == 1) {
                                output.setRegion(outputX, topPadding, multiple, multiple);
                            }
                            inputX++;
                            outputX += multiple;
                        }
                        inputY++;
                        topPadding += multiple;
                    }

                    return output;
                }
                // Reached when the padded data length differs from the capacity of the symbol
                // looked up for it.
                ArgumentErrors.fail("The number of codewords does not match the selected symbol");
                return null;
            }
            ArgumentErrors.fail("Can only encode DATA_MATRIX, but got ".concat(String.valueOf(format)));
            return null;
        }
        ArgumentErrors.fail("Found empty contents");
        return null;
    }

}
