/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, taking the key and IV as
 * UTF-8 strings. encrypt returns Base64 text and decrypt expects Base64 input, so the two reverse
 * each other when given the same key and IV.
 */
package com.evsatro.base.utils;

import android.util.Base64;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AES256CBCTool {
    private static final String KEY_ALGORITHM = "AES";
    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int KEY_SIZE = 256;


    public static String encrypt(String data,String key, String iv) throws Exception{
        Cipher cipher = Cipher.getInstance(AES256CBCTool.CIPHER_TRANSFORMATION);
        // The UTF-8 byte length of the key sets the AES key size, so it must be 16, 24 or 32
        // bytes, and the IV must be 16 bytes, or init throws.
        Key secretKey = new SecretKeySpec(key.getBytes("UTF-8"), AES256CBCTool.KEY_ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, new IvParameterSpec(iv.getBytes("UTF-8")));
        byte[] encryptedData = cipher.doFinal(data.getBytes("UTF-8"));
        return Base64.encodeToString(encryptedData, Base64.DEFAULT);
    }

    public static String decrypt(String data,String key, String iv) throws Exception{
        Cipher cipher = Cipher.getInstance(AES256CBCTool.CIPHER_TRANSFORMATION);
        Key secretKey = new SecretKeySpec(key.getBytes("UTF-8"), AES256CBCTool.KEY_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv.getBytes("UTF-8")));
        byte[] decryptedData = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(decryptedData);
    }
}
