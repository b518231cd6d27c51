package com.pelvador.vhss.netutils;

import android.util.Base64;

import com.pelvador.vhss.api.CoreApiConstant;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * The request signatures of the sign types other than plain MD5 (BaseNetwork picks one by
 * TokenManger's sign type on API_PLATFORM "5"). Hashes are given as lowercase hex.
 */
public class EncryptionUtil {

    /**
     * Sign type "1", MD5 with RSA: the MD5 of the text is encrypted with the app's RSA private key,
     * which is then the app's secret (CoreApiConstant.SECRET_KEY, PKCS#8 in Base64; that is why
     * the secret is not wrapped around the text for this type). Base64 without line breaks.
     */
    public static String encrypt(String md5) {
        try {
            byte[] der = Base64.decode(CoreApiConstant.SECRET_KEY, Base64.DEFAULT);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der)));
            return Base64.encodeToString(cipher.doFinal(md5.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            throw new IllegalStateException("RSA sign: the secret is not an RSA private key", e);
        }
    }

    /** Sign type "2": SHA-256 of the text (the secret is already wrapped around it). */
    public static String SHA256Signature(String text) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final int[] IV = {0x7380166f, 0x4914b2b9, 0x172442d7, 0xda8a0600,
            0xa96f30bc, 0x163138aa, 0xe38dee4d, 0xb0fb0e4e};

    /** Sign type "3": the SM3 hash (GB/T 32905) of the text's UTF-8 bytes. */
    public static String sm3Signature(String text) {
        byte[] msg = text.getBytes(StandardCharsets.UTF_8);
        // Padding as in SHA-256: 0x80, zeros, then the bit length in 8 big-endian bytes.
        int blocks = (msg.length + 9 + 63) / 64;
        byte[] padded = new byte[blocks * 64];
        System.arraycopy(msg, 0, padded, 0, msg.length);
        padded[msg.length] = (byte) 0x80;
        long bits = (long) msg.length * 8;
        for (int i = 0; i < 8; i++) {
            padded[padded.length - 1 - i] = (byte) (bits >>> (8 * i));
        }
        int[] v = IV.clone();
        int[] w = new int[68];
        for (int b = 0; b < blocks; b++) {
            for (int j = 0; j < 16; j++) {
                int o = b * 64 + j * 4;
                w[j] = (padded[o] & 0xff) << 24 | (padded[o + 1] & 0xff) << 16 | (padded[o + 2] & 0xff) << 8 | (padded[o + 3] & 0xff);
            }
            for (int j = 16; j < 68; j++) {
                int x = w[j - 16] ^ w[j - 9] ^ Integer.rotateLeft(w[j - 3], 15);
                w[j] = (x ^ Integer.rotateLeft(x, 15) ^ Integer.rotateLeft(x, 23)) ^ Integer.rotateLeft(w[j - 13], 7) ^ w[j - 6];
            }
            int a = v[0], bb = v[1], c = v[2], d = v[3], e = v[4], f = v[5], g = v[6], h = v[7];
            for (int j = 0; j < 64; j++) {
                int t = j < 16 ? 0x79cc4519 : 0x7a879d8a;
                int ss1 = Integer.rotateLeft(Integer.rotateLeft(a, 12) + e + Integer.rotateLeft(t, j % 32), 7);
                int ss2 = ss1 ^ Integer.rotateLeft(a, 12);
                int ff = j < 16 ? a ^ bb ^ c : (a & bb) | (a & c) | (bb & c);
                int gg = j < 16 ? e ^ f ^ g : (e & f) | (~e & g);
                int tt1 = ff + d + ss2 + (w[j] ^ w[j + 4]);
                int tt2 = gg + h + ss1 + w[j];
                d = c;
                c = Integer.rotateLeft(bb, 9);
                bb = a;
                a = tt1;
                h = g;
                g = Integer.rotateLeft(f, 19);
                f = e;
                e = tt2 ^ Integer.rotateLeft(tt2, 9) ^ Integer.rotateLeft(tt2, 17);
            }
            v[0] ^= a; v[1] ^= bb; v[2] ^= c; v[3] ^= d; v[4] ^= e; v[5] ^= f; v[6] ^= g; v[7] ^= h;
        }
        StringBuilder out = new StringBuilder();
        for (int x : v) {
            out.append(String.format("%08x", x));
        }
        return out.toString();
    }

    static String hex(byte[] bytes) {
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02x", b & 0xff));
        }
        return out.toString();
    }
}
