/*
 * Holds a polynomial over a GenericGF field as coefficients ordered from the highest degree down
 * to the constant term. The constructor normalizes the array so the first coefficient is nonzero
 * unless the polynomial is zero, which is stored as {0}. addOrSubtract and degree rely on that
 * form, and toString prints each term's coefficient as a power of a using the field's log table.
 */
package unnamed;

public final class GenericGFPoly {
    public final GenericGF field;
    public final int[] coefficients;

    public GenericGFPoly(GenericGF field, int[] coefficients) {
        // An empty array is rejected.
        if (coefficients.length == 0) {
            ErrorThrower.fail();
            throw null;
        } else {
            this.field = field;
            int coefficientsLength = coefficients.length;
            // Leading zeros are stripped: {0, 0, 3, 4} becomes {3, 4} and {0, 0} becomes {0},
            // while a single {0} is kept as it is.
            if (coefficientsLength > 1 && coefficients[0] == 0) {

                int firstNonZero;
                for (firstNonZero = 1; firstNonZero < coefficientsLength && coefficients[firstNonZero] == 0; ++firstNonZero) {
                }

                if (firstNonZero == coefficientsLength) {
                    this.coefficients = new int[]{0};
                } else {
                    this.coefficients = new int[coefficientsLength - firstNonZero];
                    System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
                }
            } else {
                // When no stripping is needed, the caller's array is stored itself rather than a
                // copy.
                this.coefficients = coefficients;
            }

        }
    }

    public final GenericGFPoly addOrSubtract(GenericGFPoly other) {
        GenericGF otherField = other.field;
        if (!this.field.equals(otherField)) {
            ChannelErrors.fail("GenericGFPolys do not have same GenericGF field");
            return null;
        }
        // In the normalized form a leading 0 means the zero polynomial, so the other operand is
        // returned unchanged.
        if (this.coefficients[0] == 0) {
            return other;
        } else if (other.coefficients[0] == 0) {
            return this;
        } else {
            int[] smallerCoefficients = this.coefficients;
            int[] largerCoefficients = other.coefficients;

            // After this step the first array is the longer one, or other's when the lengths are
            // equal; its extra high-degree head is copied unchanged.
            if (smallerCoefficients.length <= largerCoefficients.length) {
                int[] temp = smallerCoefficients;
                smallerCoefficients = largerCoefficients;
                largerCoefficients = temp;
            }

            int[] sumDiff = new int[smallerCoefficients.length];
            int lengthDiff = smallerCoefficients.length - largerCoefficients.length;

            System.arraycopy(smallerCoefficients, 0, sumDiff, 0, lengthDiff);

            // Aligned low-order terms are combined by XOR, which serves as both addition and
            // subtraction here: {1, 2, 3} and {5, 6} give {1, 7, 5}.
            for (int sCfrIndex = lengthDiff; sCfrIndex < smallerCoefficients.length; ++sCfrIndex) {
                sumDiff[sCfrIndex] = largerCoefficients[sCfrIndex - lengthDiff] ^ smallerCoefficients[sCfrIndex];
            }

            // The constructor strips leading zeros the XOR can create, so {3, 4} plus {3, 1} gives
            // {0, 5}, which is stored as {5}.
            return new GenericGFPoly(this.field, sumDiff);
        }
    }

    /**
     * Relies on normalization: {0} has degree 0 and {3, 4} has degree 1.
     */
    public final int degree() {
        return this.coefficients.length - 1;
    }

    @Override
    public final String toString() {
        // The capacity is only a size hint of eight characters per degree.
        StringBuilder result = new StringBuilder(this.degree() * 8);
        for (int degree = this.degree(); degree >= 0; --degree) {
            // Index 0 holds the highest degree, so degree d sits at length - 1 - d.
            int coefficient = this.coefficients[this.coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    result.append(" - ");
                    coefficient = -coefficient;
                } else if (result.length() > 0) {
                    result.append(" + ");
                }

                // A coefficient of 1 stays implicit except on the constant term; other
                // coefficients print as a power of a, so a coefficient whose log is 3 on degree 2
                // prints a^3x^2.
                if (degree == 0 || coefficient != 1) {
                    GenericGF field = this.field;
                    if (coefficient == 0) {
                        field.getClass();
                        ErrorThrower.fail();
                        return null;
                    }

                    int alphaPower = field.logTable[coefficient];
                    if (alphaPower == 0) {
                        result.append('1');
                    } else if (alphaPower == 1) {
                        result.append('a');
                    } else {
                        result.append("a^");
                        result.append(alphaPower);
                    }
                }

                if (degree != 0) {
                    if (degree == 1) {
                        result.append('x');
                    } else {
                        result.append("x^");
                        result.append(degree);
                    }
                }
            }
        }

        return result.toString();
    }
}
