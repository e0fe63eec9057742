/*
 * Arithmetic modulo p = 2^255 − 19 on eight-limb int arrays, with the low limb first. multiply and
 * square form a sixteen-limb wide value, and reduceWide folds it back to eight limbs. normalize
 * and subtract correct a result by one multiple of p.
 */
package crypto.curve25519;

import org.bouncycastle.math.raw.Nat256;
import org.bouncycastle.math.raw.Nat;

public final class Curve25519Ops {
    public static final int[] PRIME_LIMBS;

    public static final int[] PRIME_SQUARED_LIMBS;

    static {
        PRIME_LIMBS = new int[]{-19, -1, -1, -1, -1, -1, -1, Integer.MAX_VALUE};
        PRIME_SQUARED_LIMBS = new int[]{361, 0, 0, 0, 0, 0, 0, 0, -19, -1, -1, -1, -1, -1, -1, 1073741823};
    }

    /**
     * Returns -1 when all eight limbs are 0, and 0 otherwise. The fold (n >>> 1) | (n & 1) keeps n
     * nonzero but clears its sign bit, so n − 1 goes negative only for n = 0. Without the fold, n
     * = -5 would also yield -1.
     */
    public static int isZero(int[] x) {
        int n = 0;
        for (int i = 0; i < 8; i++) {
            n |= x[i];
        }
        n = (n >>> 1) | (n & 1);
        return (n - 1) >> 31;
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        int[] ww = new int[16];
        Nat256.r(x, y, ww);
        reduceWide(ww, z);
    }

    public static void reduceWide(int[] ww, int[] z) {
        int highest = ww[7];
        int first = highest;
        int second;
        for (int carry = 0; carry < 8; carry++) {
            // Each z[i] takes the top bit of ww[7 + i] joined with ww[8 + i] shifted left once,
            // which gives bits 255 and up of the wide value.
            second = ww[8 + carry];
            z[carry] = (first >>> 31) | (second << 1);
            first = second;
        }
        // z = high * 19 + low, folding the upper half back in (2^255 = 19 mod p)
        long c = 0L;
        for (int i = 0; i < 7; i++) {
            c += (z[i] & 0xFFFFFFFFL) * 19L + (ww[i] & 0xFFFFFFFFL);
            z[i] = (int) c;
            c >>>= 32;
        }
        c += 19L * (z[7] & 0xFFFFFFFFL) + (ww[7] & 0xFFFFFFFFL);
        int top = (int) c;
        z[7] = top;
        // Bit 255 of the new top limb plus any carry above it is multiplied by 19 and passed to
        // Nat.g with the low seven limbs. Bit 255 of ww[7] is taken off first because the upper
        // half already counted it.
        z[7] = (top & 0x7FFFFFFF) + Nat.g(7, (((int) (c >>> 32) << 1) + ((top >>> 31) - (highest >>> 31))) * 19, z);
        if (Nat256.m(z, PRIME_LIMBS)) {
            normalize(z);
        }
    }

    /**
     * factor stands for factor·2^256, so together with bit 255 of z it counts (2·factor + top bit)
     * copies of 2^255, each worth 19 modulo p.
     */
    public static void mulSmall(int factor, int[] z) {
        int lastInt = z[7];
        int gt = (factor << 1) | (lastInt >>> 31);
        gt *= 19;
        z[7] = (lastInt & 0x7FFFFFFF) + Nat.g(7, gt, z);
        if (Nat256.m(z, PRIME_LIMBS)) {
            normalize(z);
        }
    }

    public static void square(int[] x, int[] z) {
        int[] ww = new int[16];
        Nat256.t(x, ww);
        reduceWide(ww, z);
    }

    /**
     * With n = 3, x is squared three times, giving x^8. Because of the do-while, n of 0 or less
     * still squares once.
     */
    public static void squareTimes(int n, int[] x, int[] z) {
        int[] ww = new int[16];
        Nat256.t(x, ww);
        do {
            reduceWide(ww, z);
            n--;
            if (n <= 0) {
                return;
            }
            Nat256.t(z, ww);
        } while (true);
    }

    /**
     * Adds 19 at the bottom, passes any carry out of limb 0 to Nat.q, and takes 2^31 (bit 255) off
     * the top limb. Together that subtracts p.
     */
    public static void normalize(int[] z) {
        long m = (z[0] & 4294967295L) + 19;
        z[0] = (int) m;
        m >>= 32;
        if (m != 0) {
            m = Nat.q(7, 1, z);
        }
        z[7] = (int) ((z[7] & 4294967295L) - 2147483648L + m);
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        // When Nat256.u returns nonzero, the correction below adds p: it takes 19 off the bottom
        // limb and adds 2^255 at the top.
        if (Nat256.u(x, y, z) != 0) {
            long m = (z[0] & 4294967295L) - 19;
            z[0] = (int) m;
            m >>= 32;
            if (m != 0) {
                m = Nat.i(7, 1, z);
            }
            z[7] = (int) (((z[7] & 4294967295L) + 2147483648L) + m);
        }
    }

    public static void negate(int[] x, int[] z) {
        org.bouncycastle.math.raw.Nat.w(8, 0, x, z);
        if (Nat256.m(z, PRIME_LIMBS)) {
            normalize(z);
        }
    }
}
