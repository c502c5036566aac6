package unnamed;

public enum PayerType {
	NON_PAYER, PAYER, VIP, UNKNOWN;

	/**
	 * Returns the integer equivalent of the {@code PayerType}.
	 */
	public int getValue() {
		switch (this) {
			case NON_PAYER:
				return 0;
			case PAYER:
				return 1;
			case VIP:
				return 2;
			case UNKNOWN:
				return -1;
		}
		// Reached by none of the declared constants.
		return -1;
	}

	/**
	 * Returns the {@code PayerType} that corresponds to a given integer.
	 */
	public static PayerType valueOf(int payerType) {
		// Any integer other than 0, 1 or 2 maps to UNKNOWN, so -1 round-trips.
		switch (payerType) {
			case 0:
				return NON_PAYER;
			case 1:
				return PAYER;
			case 2:
				return VIP;
			default:
				return UNKNOWN;
		}
	}

	@Override
	public String toString() {
		// Gives the numeric code, not the constant name; use name() for the name.
		return String.valueOf(getValue());
	}
}
