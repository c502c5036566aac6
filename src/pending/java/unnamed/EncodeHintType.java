package unnamed;

/**
 * Hints that control how a barcode is encoded.
 */
public enum EncodeHintType {

    ERROR_CORRECTION,

    CHARACTER_SET,

    DATA_MATRIX_SHAPE,

    /**
     * Deprecated, but still members of the enum, so values() and switches still see them.
     */
    @Deprecated MIN_SIZE,

    @Deprecated MAX_SIZE,

    MARGIN,

    PDF417_COMPACT,

    PDF417_COMPACTION,

    PDF417_DIMENSIONS,

    AZTEC_LAYERS,

    QR_VERSION,

    GS1_FORMAT
}
