/*
 * Builds exponent and logarithm lookup tables for a field whose size is a power of two, using
 * repeated doubling with reduction, and multiplies elements by adding their logarithms. The mask
 * size - 1 relies on the size being a power of two. GaloisPoly objects keep a reference to a
 * field, call multiply, read logTable and reuse the field's shared zero polynomial. Six preset
 * fields are created once, as static constants.
 */
package ecc;

public final class GaloisField {
    public static final GaloisField FIELD_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_64 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_16 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_256 = new GaloisField(285, 256, 0);
    public static final GaloisField FIELD_256_PRIMITIVE_301 = new GaloisField(301, 256, 1);
    public final int[] expTable;
    public final int generatorBase;
    public final int[] logTable;
    public final int primitive;
    public final int size;

    public final GaloisPoly zero;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int value = 1;
        // Each step multiplies the previous element by two. Once the value reaches size, it is
        // XORed with primitive and masked back into range. With FIELD_16 (19), the entries run 1,
        // 2, 4, 8; then 16 becomes (16 ^ 19) & 15 = 3, followed by 6 and 12; then 24 becomes 11.
        for (int index = 0; index < size; index++) {
            expTable[index] = value;
            value <<= 1;
            if (value >= size) {
                value = (value ^ primitive) & (size - 1);
            }
        }
        // The final exp entry is left out, so logarithms span 0 to size - 2, the same range as the
        // modulus in multiply.
        for (int index = 0; index < size - 1; index++) {
            logTable[expTable[index]] = index;
        }
        // Shared zero polynomial that GaloisPoly.multiplyByMonomial returns for a zero
        // coefficient.
        this.zero = new GaloisPoly(this, new int[]{0});
        new GaloisPoly(this, new int[]{1});
    }

    /**
     * Zero has no logarithm, so it is handled first. Otherwise the result is exp((log x + log y)
     * mod (size - 1)). In FIELD_16, 2 times 8 gives logs 1 and 3, which sum to 4, and expTable[4]
     * = 3.
     */
    public final int multiply(int x, int y) {
        if (x == 0 || y == 0) {
            return 0;
        }
        return this.expTable[(this.logTable[x] + this.logTable[y]) % (size - 1)];
    }

    /**
     * Hex digits of primitive followed by the decimal size, with no separator, so FIELD_16 gives
     * "1316".
     */
    @Override
    public final String toString() {
        return "" + Integer.toHexString(this.primitive) + "" + this.size + "";
    }
}
