/*
 * Builds the lookup tables for a finite field of a given size from its primitive polynomial, and
 * multiplies elements with them. The constructor fills expTable with successive powers of the
 * generator and then inverts it into logTable. multiply adds the two logarithms and reads the
 * power back, which turns multiplication into table lookups. Several ready-made fields are shared
 * as static instances, and each field also owns a zero polynomial.
 */
package reedsolomon;

import util.StringBuilderExt;

public final class GaloisField {
    public final int generatorBase;
    public final int[] expTable;
    public final int[] logTable;
    public final int primitivePoly;
    public final int size;
    public final GaloisPoly zero;
    /**
     * Each entry passes the primitive polynomial, the field size and the generator base, in that
     * order.
     */
    public static final GaloisField FIELD_4201_4096 = new GaloisField(4201, 4096, 1);
    public static final GaloisField FIELD_1033_1024 = new GaloisField(1033, 1024, 1);
    public static final GaloisField FIELD_67_64 = new GaloisField(67, 64, 1);
    public static final GaloisField FIELD_19_16 = new GaloisField(19, 16, 1);
    public static final GaloisField FIELD_285_256 = new GaloisField(285, 256, 0);
    public static final GaloisField FIELD_301_256 = new GaloisField(301, 256, 1);

    public GaloisField(int primitivePoly, int size, int generatorBase) {
        this.primitivePoly = primitivePoly;
        this.size = size;
        this.generatorBase = generatorBase;
        expTable = new int[size];
        logTable = new int[size];
        // Powers of the generator, reduced modulo the primitive polynomial
        int x = 1;
        for(int i=0; i<size; i++){
            expTable[i] = x;
            x <<= 1;
            // Once a doubling overflows the field it is reduced. For 285/256, 128 doubles to 256,
            // and (256 ^ 285) & 255 = 29.
            if(x >= size)
                x = (x ^ primitivePoly) & (size -1);
        }
        // The index stops at size - 2, so index size - 1 is never written into logTable.
        // logTable[0] stays 0 because zero has no logarithm, and multiply guards against it.
        for(int i=0; i<size -1; i++)
            logTable[expTable[i]] = i;

        zero = new GaloisPoly(this, new int[]{0});
    }

    public final int multiply(int a, int b){
        // Zero has no logarithm, so it is handled before the table lookups.
        if(a == 0 || b == 0) return 0;
        int logA = logTable[a];
        int logB = logTable[b];
        // Exponents wrap modulo size - 1, the order of the multiplicative group; for example, in a
        // field of 256, logs 200 and 100 give 300 % 255 = 45.
        int exponent = (logA + logB) % (size - 1);
        return expTable[exponent];
    }

    @Override
    public final String toString(){
        StringBuilder s = new StringBuilder("GF(0x").append(Integer.toHexString(primitivePoly)).append(',');
        // Produces text such as "GF(0x11d,256)", with the polynomial in hex and the size in
        // decimal.
        return StringBuilderExt.appendAndBuild(s, size, ')');
    }
}
