/*
 * Represents a polynomial over a GaloisField as an array of coefficients, highest degree first.
 * The constructor normalizes the array so that the first coefficient is nonzero, except for the
 * zero polynomial, which is stored as a single 0. This is what lets addOrSubtract and degree test
 * only coefficients[0] or the array length. addOrSubtract XORs the two arrays after aligning them
 * at the low-order end, and passes the result back through the constructor so that terms cancelled
 * at the top are stripped. toString prints each nonzero coefficient as a power of the generator a,
 * taken from the field's log table. Both operands of addOrSubtract must belong to the same field
 * instance or an equal one.
 */
package reedsolomon;

public final class GaloisPoly {
    public final GaloisField field;
    public final int[] coefficients;

    public GaloisPoly(GaloisField field, int[] coeffs) {
        // An empty array cannot represent even the zero polynomial, so it is rejected.
        if(coeffs.length == 0)
            throw new IllegalArgumentException();
        this.field = field;
        int length = coeffs.length;
        // Strip leading zero coefficients
        if (length > 1 && coeffs[0] == 0) {
            int firstNonZero = 1;
            while (firstNonZero < length && coeffs[firstNonZero] == 0)
                firstNonZero++;
            if (firstNonZero == length)
                coefficients = new int[]{0};
            else {
                coefficients = new int[length - firstNonZero];
                System.arraycopy(coeffs, firstNonZero, coefficients, 0, coefficients.length);
            }
        } else
            coefficients = coeffs;
    }

    public final GaloisPoly addOrSubtract(GaloisPoly other){
        GaloisField otherField = other.field;
        GaloisField thisField = this.field;
        if(!thisField.equals(otherField))
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        // After normalization, a leading 0 appears only in the zero polynomial, so adding it
        // returns the other operand unchanged.
        if(coefficients[0] == 0)
            return other;
        if(other.coefficients[0] == 0)
            return this;
        int[] largerCoefficients = coefficients,
            smallerCoefficients = other.coefficients;
        // After this swap, largerCoefficients is never shorter than the other array; with equal
        // lengths the swap makes no difference.
        if(largerCoefficients.length <= smallerCoefficients.length){
            int[] temp = largerCoefficients;
            largerCoefficients = smallerCoefficients;
            smallerCoefficients = temp;
        }
        // Addition and subtraction are both XOR in this field
        int[] sumDiff = new int[largerCoefficients.length];
        int lengthDiff = largerCoefficients.length - smallerCoefficients.length;
        // Higher-degree terms that exist only in the longer polynomial are copied over as they
        // are.
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff);
        for(int i = lengthDiff; i< largerCoefficients.length; i++){
            // For example, {1, 2, 3} plus {4, 5} gives {1, 2 ^ 4, 3 ^ 5} = {1, 6, 6}.
            sumDiff[i] = largerCoefficients[i] ^ smallerCoefficients[i-lengthDiff];
        }
        // Going back through the constructor strips leading terms that cancelled, for example when
        // both polynomials share the same top coefficient.
        return new GaloisPoly(thisField, sumDiff);
    }

    public final int degree(){
        // The zero polynomial, stored as {0}, reports degree 0.
        return coefficients.length - 1;
    }

    @Override
    public final String toString(){
        // The buffer size is only a capacity estimate of about eight characters per term.
        StringBuilder result = new StringBuilder(degree() * 8);
        for(int degree = degree(); degree >= 0; degree--){
            // Coefficients run from the highest degree down, so degree d sits at index length - 1
            // - d.
            int coeff = coefficients[coefficients.length - 1 - degree];
            if(coeff == 0) continue;
            if(coeff < 0){
                result.append(" - ");
                coeff = -coeff;
            }
            else if(result.length() > 0)
                result.append(" + ");
            // A coefficient of 1 is printed only for the constant term. For example, {a^3, 1, 1}
            // prints as "a^3x^2 + x + 1".
            if(degree == 0 || coeff != 1){
                GaloisField gf = field;
                if(coeff == 0)
                    throw new IllegalArgumentException();
                // The coefficient is shown as the power of a it equals, so the value whose log is
                // 1 prints as "a".
                int alphaPower = gf.logTable[coeff];
                if(alphaPower == 0)
                    result.append('1');
                else if (alphaPower == 1)
                    result.append('a');
                else{
                    result.append("a^");
                    result.append(alphaPower);
                }
            }
            if(degree != 0){
                if(degree == 1)
                    result.append('x');
                else{
                    result.append("x^");
                    result.append(degree);
                }
            }
        }
        return result.toString();
    }
}
