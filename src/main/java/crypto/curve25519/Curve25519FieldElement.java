/*
 * Represents one element of the integers modulo PRIME_LIMBS, held as eight 32-bit limbs with the
 * low limb first. It supplies the arithmetic behind the single-letter ECFieldElement overrides.
 * Each operation writes into a fresh eight-limb array and delegates to Curve25519Ops or to Bouncy
 * Castle's raw Nat256, Nat and Mod routines. The result is then wrapped in a new element.
 */
package crypto.curve25519;

import org.bouncycastle.math.ec.ECFieldElement.AbstractFp;
import org.bouncycastle.math.ec.ECFieldElement;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Nat256;

public final class Curve25519FieldElement extends AbstractFp {
    /**
     * Bounds what the BigInteger constructor accepts and supplies the bit length that f() reports.
     */
    public static final BigInteger b = Nat256.x(Curve25519Ops.PRIME_LIMBS);

    public static final int[] c = {1242472624, -991028441, -1389370248, 792926214, 1039914919,
            726466713, 1338105611, 730014848};

    public final int[] a;

    public Curve25519FieldElement() {
        this.a = new int[8];
    }

    public Curve25519FieldElement(BigInteger x) {
        // Null, negative, or at least b is rejected up front, so only values in [0, b) are turned
        // into limbs.
        if (x == null || x.signum() < 0 || x.compareTo(b) >= 0) {
            throw new IllegalArgumentException("x value invalid for Curve25519FieldElement");
        }
        this.a = Nat256.k(x);
        while (true) {
            if (!Nat256.m(this.a, Curve25519Ops.PRIME_LIMBS)) {
                break;
            }
            Nat256.w(Curve25519Ops.PRIME_LIMBS, this.a);
        }
    }

    /**
     * Keeps the caller's array itself rather than a copy, so later writes to that array change
     * this element. Callers index positions 0 to 7, so the array needs at least eight limbs.
     */
    public Curve25519FieldElement(int[] a) {
        this.a = a;
    }

    @Override
    public final ECFieldElement a(ECFieldElement q) {
        int[] z = new int[8];
        // The cast requires q to be a Curve25519FieldElement; any other ECFieldElement throws
        // ClassCastException.
        int[] limbs = ((Curve25519FieldElement) q).a;
        Nat256.a(this.a, limbs, z);
        // When this test against PRIME_LIMBS holds, normalize subtracts p once.
        if (Nat256.m(z, Curve25519Ops.PRIME_LIMBS)) {
            Curve25519Ops.normalize(z);
        }
        return new Curve25519FieldElement(z);
    }

    @Override
    public final ECFieldElement b() {
        int[] z = new int[8];
        org.bouncycastle.math.raw.Nat.o(8, this.a, z);
        if (Nat256.m(z, Curve25519Ops.PRIME_LIMBS)) {
            Curve25519Ops.normalize(z);
        }
        return new Curve25519FieldElement(z);
    }

    @Override
    public final ECFieldElement d(ECFieldElement other) {
        int[] z = new int[8];
        int[] limbs = ((Curve25519FieldElement) other).a;
        // Mod.invert puts the inverse of the divisor modulo PRIME_LIMBS into z. Multiplying by
        // this then gives this divided by other, with z serving as both input and output.
        org.bouncycastle.math.raw.Mod.invert(Curve25519Ops.PRIME_LIMBS, limbs, z);
        Curve25519Ops.multiply(z, this.a, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Curve25519FieldElement)) {
            return false;
        }
        Curve25519FieldElement q = (Curve25519FieldElement) obj;
        return Nat256.i(this.a, q.a);
    }

    @Override
    public final int f() {
        return b.bitLength();
    }

    @Override
    public final ECFieldElement g() {
        int[] z = new int[8];
        org.bouncycastle.math.raw.Mod.invert(Curve25519Ops.PRIME_LIMBS, this.a, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public final boolean h() {
        return Nat256.n(this.a);
    }

    public final int hashCode() {
        return b.hashCode() ^ org.bouncycastle.util.Arrays.hashCode(this.a, 0, 8);
    }

    @Override
    public final boolean i() {
        return Nat256.p(this.a);
    }

    @Override
    public final ECFieldElement j(ECFieldElement other) {
        int[] z = new int[8];
        int[] limbs = ((Curve25519FieldElement) other).a;
        Curve25519Ops.multiply(this.a, limbs, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public final ECFieldElement m() {
        int[] z = new int[8];
        int[] x = this.a;
        // isZero yields -1 only for an all-zero element, so zero takes this branch, where
        // PRIME_LIMBS is passed in place of its limbs.
        if (Curve25519Ops.isZero(x) != 0) {
            Nat256.u(Curve25519Ops.PRIME_LIMBS, Curve25519Ops.PRIME_LIMBS, z);
        } else {
            Nat256.u(Curve25519Ops.PRIME_LIMBS, x, z);
        }
        return new Curve25519FieldElement(z);
    }

    @Override
    public final ECFieldElement n() {
        int[] t;
        int[] x = this.a;
        if (Nat256.p(x) || Nat256.n(x)) {
            return this;
        }
        int[] x1 = x;
        int[] t1 = new int[8];
        // This is a square-and-multiply chain. The powers of x reached in turn are x^3, x^7, x^15,
        // x^(2^7−1), x^(2^11−1), x^(2^15−1), x^(2^30−1), x^(2^60−1), x^(2^120−1), x^(2^131−1) and
        // x^(2^251−1). For example, t = (x^15)^8 · x^7 = x^127.
        Curve25519Ops.square(x1, t1);
        Curve25519Ops.multiply(t1, x1, t1);
        Curve25519Ops.square(t1, t1);
        Curve25519Ops.multiply(t1, x1, t1);
        int[] t2 = new int[8];
        Curve25519Ops.square(t1, t2);
        Curve25519Ops.multiply(t2, x1, t2);
        t = new int[8];
        Curve25519Ops.squareTimes(3, t2, t);
        Curve25519Ops.multiply(t, t1, t);
        Curve25519Ops.squareTimes(4, t, t1);
        Curve25519Ops.multiply(t1, t2, t1);
        Curve25519Ops.squareTimes(4, t1, t);
        Curve25519Ops.multiply(t, t2, t);
        Curve25519Ops.squareTimes(15, t, t2);
        Curve25519Ops.multiply(t2, t, t2);
        Curve25519Ops.squareTimes(30, t2, t);
        Curve25519Ops.multiply(t, t2, t);
        Curve25519Ops.squareTimes(60, t, t2);
        Curve25519Ops.multiply(t2, t, t2);
        Curve25519Ops.squareTimes(11, t2, t);
        Curve25519Ops.multiply(t, t1, t);
        Curve25519Ops.squareTimes(120, t, t1);
        Curve25519Ops.multiply(t1, t2, t1);
        // After two more squarings, t1 is the candidate x^(2^252 − 2) and t is its square.
        Curve25519Ops.square(t1, t1);
        Curve25519Ops.square(t1, t);
        // Uses the same Nat256.i test as equals. If the candidate squares back to x, it is
        // returned.
        if (Nat256.i(x1, t)) {
            return new Curve25519FieldElement(t1);
        }
        // Otherwise the candidate is multiplied by the constant c and tested once more. If that
        // second candidate fails too, null is returned.
        Curve25519Ops.multiply(t1, c, t1);
        Curve25519Ops.square(t1, t);
        if (Nat256.i(x1, t)) {
            return new Curve25519FieldElement(t1);
        }
        return null;
    }

    @Override
    public final ECFieldElement o() {
        int[] z = new int[8];
        Curve25519Ops.square(this.a, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public final ECFieldElement r(ECFieldElement other) {
        int[] z = new int[8];
        int[] limbs = ((Curve25519FieldElement) other).a;
        Curve25519Ops.subtract(this.a, limbs, z);
        return new Curve25519FieldElement(z);
    }

    @Override
    public final boolean s() {
        return Nat256.l(this.a) == 1;
    }

    @Override
    public final BigInteger t() {
        return Nat256.x(this.a);
    }
}
