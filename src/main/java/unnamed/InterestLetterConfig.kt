package unnamed

/** The remote config "interest_letter_test" that the main screen reads at start (no field of it is read yet). */
class InterestLetterConfig
