package unnamed;

/** The offerwall's campaign filters, one chip each in ChipButtons. */
public enum ChipType {
    ENTIRE,
    VISIT,
    JOIN,
    QUICK_JOIN,
    SUBSCRIBE_SNS
}
