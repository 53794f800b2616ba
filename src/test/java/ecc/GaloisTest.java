/*
 * Checks GF(256) arithmetic on hand-worked values: FIELD_256 multiplication with reduction by
 * 0x11d, and GaloisPoly dropping leading zeros, adding by xor and multiplying by a monomial.
 */
package ecc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GaloisTest {
    @Test
    public void multipliesInGf256WithPrimitive285() {
        GaloisField field = GaloisField.FIELD_256;
        // a^7 * a^7 = a^14; a^8 = 0x100 ^ 0x11d = 29, then doubling and reducing: 58, 116, 232, 205, 135, 19.
        assertEquals(19, field.multiply(128, 128));
        assertEquals(29, field.multiply(2, 128));
        // A zero factor must give zero.
        assertEquals(0, field.multiply(0, 7));
    }

    @Test
    public void addsAndMultipliesPolynomials() {
        GaloisField field = GaloisField.FIELD_256;
        GaloisPoly p = new GaloisPoly(field, new int[]{0, 0, 1, 2}); // leading zeros dropped: x + 2
        assertArrayEquals(new int[]{1, 2}, p.coefficients);
        // (x + 2) + 3 = x + (2 xor 3) = x + 1
        assertArrayEquals(new int[]{1, 1}, p.addOrSubtract(new GaloisPoly(field, new int[]{3})).coefficients);
        // (x + 2) * 3x^2 = 3x^3 + 6x^2
        assertArrayEquals(new int[]{3, 6, 0, 0}, p.multiplyByMonomial(2, 3).coefficients);
        // Each coefficient xors with itself to 0, so a polynomial plus itself is the zero
        // polynomial.
        assertTrue(p.addOrSubtract(p).isZero());
    }
}
