/*
 * Holds a polynomial over a GaloisField as a coefficient array, highest degree first. The
 * constructor trims leading zeros, so coefficients[0] is nonzero except for the zero polynomial
 * {0}, and isZero depends on that. addOrSubtract XORs aligned coefficients. multiplyByMonomial
 * scales every coefficient through the field and shifts by appending zeros. toString prints each
 * coefficient as its logarithm in the field.
 */
package ecc;

public final class GaloisPoly {
    public final GaloisField field;
    /**
     * Index 0 is the highest-degree term, and the last element is the constant term.
     */
    public final int[] coefficients;


    /**
     * Walks the terms from the highest degree down, skipping zeros. A coefficient prints as 1 when
     * its log is 0, as a when its log is 1, and otherwise as the log number; it is left out when
     * it equals 1 on a non-constant term. The degree prints as x for 1 and otherwise as its
     * number. In FIELD_16, {1, 0, 3} prints "2 + 4": the first term is just its degree, and 3 has
     * log 4.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder((this.coefficients.length - 1) * 8);
        int degree = this.coefficients.length;
        while (--degree >= 0) {
            int coefficient = this.coefficients[this.coefficients.length - 1 - degree];
            if (coefficient != 0) {
                if (coefficient < 0) {
                    sb.append(" - ");
                    coefficient = -coefficient;
                } else if (sb.length() > 0) {
                    sb.append(" + ");
                }
                if (degree == 0 || coefficient != 1) {
                    GaloisField galoisField = this.field;
                    if (coefficient == 0) {
                        galoisField.getClass();
                        throw new IllegalArgumentException();
                    }
                    int alphaPower = galoisField.logTable[coefficient];
                    if (alphaPower == 0) {
                        sb.append('1');
                    } else if (alphaPower != 1) {
                        sb.append("");
                        sb.append(alphaPower);
                    } else {
                        sb.append('a');
                    }
                }
                if (degree != 0) {
                    if (degree == 1) {
                        sb.append('x');
                    } else {
                        sb.append("");
                        sb.append(degree);
                    }
                }
            }
        }
        return sb.toString();
    }

    /**
     * Empty input throws. An array that is already trimmed is kept by reference, not copied, so
     * the caller must not change it afterwards.
     */
    public GaloisPoly(GaloisField galoisField, int[] values) {
        if (values.length == 0) {
            throw new IllegalArgumentException();
        }
        this.field = galoisField;
        int length = values.length;
        if (length <= 1 || values[0] != 0) {
            this.coefficients = values;
            return;
        }
        // drop leading zero coefficients
        int firstNonZero = 1;
        while (firstNonZero < length && values[firstNonZero] == 0) {
            firstNonZero++;
        }
        // An array of only zeros collapses to the canonical {0}.
        if (firstNonZero == length) {
            this.coefficients = new int[]{0};
            return;
        }
        // For {0, 0, 5, 1}, firstNonZero is 2 and the result is {5, 1}.
        int trimmedLength = length - firstNonZero;
        int[] trimmed = new int[trimmedLength];
        this.coefficients = trimmed;
        System.arraycopy(values, firstNonZero, trimmed, 0, trimmedLength);
    }

    /**
     * Multiplies by coefficient times x^degree: each term is scaled with the field's multiply, and
     * degree trailing zeros are left at the low end. In FIELD_16, {1, 2} with degree 2 and
     * coefficient 2 becomes {2, 4, 0, 0}. A negative degree throws, and a zero coefficient returns
     * the field's shared zero.
     */
    public final GaloisPoly multiplyByMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        GaloisField galoisField = this.field;
        if (coefficient == 0) {
            return galoisField.zero;
        }
        int length = this.coefficients.length;
        int[] product = new int[degree + length];
        for (int index = 0; index < length; index++) {
            product[index] = galoisField.multiply(this.coefficients[index], coefficient);
        }
        return new GaloisPoly(galoisField, product);
    }

    public final boolean isZero() {
        return this.coefficients[0] == 0;
    }

    public final GaloisPoly addOrSubtract(GaloisPoly galoisPoly) {
        GaloisField otherField = galoisPoly.field;
        GaloisField galoisField = this.field;
        // GaloisField does not override equals, so both operands must share the same field
        // instance.
        if (!galoisField.equals(otherField)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        // A zero operand makes the method return the other polynomial object itself, not a new
        // one.
        if (isZero()) {
            return galoisPoly;
        }
        if (galoisPoly.isZero()) {
            return this;
        }
        int[] larger = this.coefficients;
        int[] smaller = galoisPoly.coefficients;
        // Puts the longer array in larger. On equal lengths the swap changes nothing, since XOR is
        // symmetric.
        if (larger.length <= smaller.length) {
            int[] swap = larger;
            larger = smaller;
            smaller = swap;
        }
        // The arrays are aligned at the constant term: the extra high terms of the longer array
        // are copied, and the overlap is XORed. {1, 2, 3} plus {5, 3} gives {1, 7, 0}. {1, 2} plus
        // {1, 3} gives {0, 1}, which the constructor trims to {1}.
        int[] sum = new int[larger.length];
        int lengthDiff = larger.length - smaller.length;
        System.arraycopy(larger, 0, sum, 0, lengthDiff);
        for (int index = lengthDiff; index < larger.length; index++) {
            sum[index] = smaller[index - lengthDiff] ^ larger[index];
        }
        return new GaloisPoly(galoisField, sum);
    }
}
