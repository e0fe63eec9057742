/*
 * Collects input in a one-block buffer for a BlockCipher and applies a PaddingScheme to the final
 * block, PKCS7 unless another is given. processByte and processBytes pass full blocks to cipher.a
 * only when more input follows, so the last block always stays in buf for doFinal. On encryption
 * doFinal pads that block. On decryption it strips the padding after passing the block through
 * cipher.a. init must run first to set the direction and hand the parameters and any SecureRandom
 * on, and doFinal resets afterwards so the object can be reused.
 */
package padding;

import org.bouncycastle.crypto.BlockCipher;
import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.OutputLengthException;

import org.bouncycastle.crypto.params.ParametersWithRandom;

public final class PaddedBlockCipher extends BufferedBlockCipher {
    /**
     * Fixed at construction; each init call gives it a new random source or null.
     */
    public final padding.PaddingScheme padding;

    public PaddedBlockCipher(BlockCipher blockCipher, padding.PaddingScheme paddingScheme) {
        this.cipher = blockCipher;
        this.padding = paddingScheme;
        // buf holds exactly one block, and bufOff counts the bytes currently in it.
        this.buf = new byte[blockCipher.getBlockSize()];
        this.bufOff = 0;
    }

    public PaddedBlockCipher(BlockCipher blockCipher) {
        this(blockCipher, new padding.PKCS7Padding());
    }

    @Override // org.bouncycastle.crypto.BufferedBlockCipher
    public int doFinal(byte[] out, int outOff) throws InvalidCipherTextException {
        int blockSize = this.cipher.getBlockSize();
        int written = 0;
        if (this.forEncryption) {
            // A full buffer is flushed before padding, so the padding then fills a whole extra
            // block, and room for two blocks past outOff is required.
            if (this.bufOff == blockSize) {
                if (blockSize * 2 + outOff <= out.length) {
                    written = this.cipher.a(0, outOff, this.buf, out);
                    this.bufOff = 0;
                } else {
                    reset();
                    throw new OutputLengthException("output buffer too short");
                }
            }
            // Padding fills buf from bufOff to the end: with 5 bytes buffered in a 16-byte block,
            // 11 pad bytes are added.
            this.padding.addPadding(this.bufOff, this.buf);
            int total = written + this.cipher.a(0, written + outOff, this.buf, out);
            reset();
            return total;
        } else if (this.bufOff == blockSize) {
            BlockCipher blockCipher = this.cipher;
            byte[] block = this.buf;
            int decrypted = blockCipher.a(0, 0, block, block);
            this.bufOff = 0;
            try {
                // The pad length reported by the scheme is subtracted from the count returned by
                // cipher.a, and only the remaining data bytes are copied out.
                int removePadding = decrypted - this.padding.removePadding(this.buf);
                System.arraycopy(this.buf, 0, out, outOff, removePadding);
                return removePadding;
            } finally {
                reset();
            }
        } else {
            reset();
            throw new DataLengthException("last block incomplete in decryption");
        }
    }

    @Override // org.bouncycastle.crypto.BufferedBlockCipher
    public int getOutputSize(int inputLen) {
        int total = this.bufOff + inputLen;
        byte[] block = this.buf;
        int leftover = total % block.length;
        if (leftover != 0) {
            total -= leftover;
        } else if (!this.forEncryption) {
            return total;
        }
        return total + block.length;
    }

    @Override // org.bouncycastle.crypto.BufferedBlockCipher
    public int getUpdateOutputSize(int inputLen) {
        int total = this.bufOff + inputLen;
        int leftover = total % this.buf.length;
        return leftover == 0 ? Math.max(0, total - this.buf.length) : total - leftover;
    }

    @Override // org.bouncycastle.crypto.BufferedBlockCipher
    public void init(boolean forEncryption, CipherParameters parameters) {
        this.forEncryption = forEncryption;
        reset();
        padding.PaddingScheme paddingScheme;
        BlockCipher blockCipher;
        // For ParametersWithRandom parameters, field a goes to the padding and field b to the cipher. Otherwise
        // the padding gets null.
        if (parameters instanceof ParametersWithRandom) {
            ParametersWithRandom parametersWithRandom = (ParametersWithRandom) parameters;
            paddingScheme = this.padding;
            paddingScheme.init(parametersWithRandom.a);
            blockCipher = this.cipher;
            parameters = parametersWithRandom.b;
        } else {
            paddingScheme = this.padding;
            paddingScheme.init(null);
            blockCipher = this.cipher;
        }
        blockCipher.init(forEncryption, parameters);
    }

    @Override // org.bouncycastle.crypto.BufferedBlockCipher
    public int processByte(byte in, byte[] out, int outOff) {
        int written;
        int offset = this.bufOff;
        byte[] block = this.buf;
        if (offset == block.length) {
            written = this.cipher.a(0, outOff, block, out);
            this.bufOff = 0;
        } else {
            written = 0;
        }
        byte[] current = this.buf;
        int position = this.bufOff;
        this.bufOff = position + 1;
        current[position] = in;
        return written;
    }

    @Override // org.bouncycastle.crypto.BufferedBlockCipher
    public int processBytes(byte[] in, int inOff, int len, byte[] out, int outOff) {
        if (len >= 0) {
            int blockSize = this.cipher.getBlockSize();
            int updateSize = getUpdateOutputSize(len);
            // Room is checked before any state changes, so a short output buffer throws with no
            // input consumed.
            if (updateSize <= 0 || updateSize + outOff <= out.length) {
                int gap = this.buf.length - this.bufOff;
                int written = 0;
                // Strictly greater: input that exactly fills buf stays buffered for a later call
                // or for doFinal.
                if (len > gap) {
                    System.arraycopy(in, inOff, this.buf, this.bufOff, gap);
                    written = 0 + this.cipher.a(0, outOff, this.buf, out);
                    this.bufOff = 0;
                    len -= gap;
                    inOff += gap;
                    // Also strict, so up to one full block always remains to be copied into buf.
                    while (len > this.buf.length) {
                        written += this.cipher.a(inOff, outOff + written, in, out);
                        len -= blockSize;
                        inOff += blockSize;
                    }
                }
                System.arraycopy(in, inOff, this.buf, this.bufOff, len);
                this.bufOff += len;
                return written;
            }
            throw new OutputLengthException("output buffer too short");
        }
        throw new IllegalArgumentException("Can't have a negative input length!");
    }
}
