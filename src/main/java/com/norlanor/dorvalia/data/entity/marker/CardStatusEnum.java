/*
 * Maps each card status to a fixed integer code and back, using a lookup table that is filled once
 * when the enum class is initialized.
 */
package com.norlanor.dorvalia.data.entity.marker;

import java.util.HashMap;
import java.util.Map;

public enum CardStatusEnum {

    STATUS_NOTHING(0),
    STATUS_SELECT(1),
    STATUS_INTEREST(2),
    STATUS_OPPOSITE_INTEREST(3),
    STATUS_COUPLE(4);

    /**
     * Filled by the static block from values(), so it holds all five constants keyed by their
     * integer codes.
     */
    private static final Map<Integer, CardStatusEnum> statusMap = new HashMap<>();

    static {
        for (CardStatusEnum cse : values()) {
            statusMap.put(cse.getStatus(), cse);
        }
    }

    private int status;

    CardStatusEnum(int status) {
        this.status = status;
    }

    /**
     * Returns null for any code outside 0 to 4, for example from(7), because HashMap.get finds no
     * entry.
     */
    public static CardStatusEnum from(int status) {
        return statusMap.get(status);
    }

    public int getStatus() {
        return status;
    }
}
