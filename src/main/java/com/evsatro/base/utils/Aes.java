/*
 * Encrypts strings with AES in CBC mode under a class-wide key and IV and returns lowercase hex,
 * and decrypts that hex back, plus a separate ECB decryptor whose key is given in Base64. The
 * public encrypt and decrypt turn the fixed key into UTF-8 bytes and call private byte-level
 * helpers that share getIv. Hex text comes from byteToHexString on the way out and is read back by
 * hexStringToBytes with charToByte on the way in. encrypt, decrypt(String) and decryptWithECB
 * catch every exception, print it and return their input unchanged, so callers cannot tell a
 * failure from a result.
 */
package com.evsatro.base.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES 128  加密
 *
 */
public class Aes {

    /**
     * Its UTF-8 bytes are used directly as the key, so its byte length must be 16, 24 or 32 for
     * AES to accept it.
     */
    private static String key = "YOUR_AES_KEY_16B"; // 密钥
    /**
     * Its UTF-8 bytes form the IV for both directions, and CBC requires exactly 16 of them.
     */
    private static String iv = "YOUR_AES_IV_16BY";  // 偏移向量

    private static String Algorithm = "AES"; // 算法
    private static String AlgorithmProvider = "AES/CBC/PKCS5Padding"; // 算法提供

    //秘钥向量
    private static IvParameterSpec getIv() throws UnsupportedEncodingException {
        return new IvParameterSpec(iv.getBytes("utf-8"));
    }


    /**
     * AES加密
     * @param data
     * @return
     * @throws Exception
     */
    private static byte[] encrypt(String data, byte[] bytes)throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, IllegalBlockSizeException, BadPaddingException, UnsupportedEncodingException, InvalidAlgorithmParameterException {
        SecretKey key = new SecretKeySpec(bytes, Algorithm);
        IvParameterSpec iv =getIv();
        Cipher cipher;
        cipher = Cipher.getInstance(AlgorithmProvider);
        cipher.init(Cipher.ENCRYPT_MODE, key,iv);
        return cipher.doFinal(data.getBytes(Charset.forName("utf-8")));
    }
    /**
     * AES解密
     * @param data   16进制的字符串
     * @return
     * @throws Exception
     */
    private static byte[] decrypt(String data,  byte[] bytes)throws Exception {
        SecretKeySpec key = new SecretKeySpec(bytes, Algorithm);
        IvParameterSpec iv =getIv();
        Cipher cipher = Cipher.getInstance(AlgorithmProvider);//"算法/模式/补码方式"
        cipher.init(Cipher.DECRYPT_MODE, key,iv);
        // Ciphertext is read as hex text rather than Base64, matching what the public encrypt
        // emits.
        return cipher.doFinal(hexStringToBytes(data));
    }
     /**
     * 把二进制转化为小写的十六进制
     * @param bytes
     * @return
     */
    public static  String byteToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        int temp;//注意String类型饮食转成byte类型会出现负数问题，用Integer
        for (int i = 0; i < bytes.length; i++) {

            // Masking with 0xFF maps a negative byte into 0..255, e.g. (byte)-1 becomes 255 and
            // prints as "ff" rather than "ffffffff".
            temp = bytes[i] & 0xFF;
            String hexstring = Integer.toHexString(temp);

            // Values below 16 get a leading zero so every byte takes exactly two characters, e.g.
            // 10 becomes "0a".
            if (hexstring.length() < 2) {//如果是一位的话，前面补0
                sb.append(0);
            }
           sb.append(hexstring);
        }

        return sb.toString();

    }

    /**
     * 把16进制字符串转换成字节数组
     * @param hexString
     * @return byte[]
     */
    private static byte[] hexStringToBytes(String hexString) {
        // Upper-casing lets the lowercase hex from byteToHexString match the uppercase digit table
        // in charToByte.
        hexString = hexString.toUpperCase();
        // With an odd length the last character is dropped, since only complete pairs are read.
        int length = hexString.length() / 2;
        char[] hexChars = hexString.toCharArray();
        byte[] d = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The high nibble is shifted left four bits and ORed with the low nibble, e.g. "3F"
            // gives 3<<4 | 15 = 63.
            d[i] = (byte) (charToByte(hexChars[pos]) << 4 | charToByte(
                    hexChars[pos + 1]));
        }
        return d;
    }
    /**
     * Convert char to byte
     *
     * @param c char
     * @return byte
     */
    private static byte charToByte(char c) {
        // A digit's index in the table is its value, e.g. 'B' sits at index 11.
        return (byte) "0123456789ABCDEF".indexOf(c);
    }


    public static String decrypt(String s)  {
        try {
            // Decrypted bytes are turned into text with the platform default charset.
            return new String(decrypt(s,key.getBytes(StandardCharsets.UTF_8)));
        }catch (Exception e){
            e.printStackTrace();
            return s;
        }
    }

    public static String encrypt(String s) {
        try {
            return new String(byteToHexString(encrypt(s,key.getBytes(StandardCharsets.UTF_8))));
        }catch (Exception e){
            e.printStackTrace();
            return s;
        }
    }

    /**
     * ECB模式解密，密钥为BASE64编码
     * @param str
     * @param keys
     * @return
     */
    private static final String CIPHER_ALGORITHM_ECB = "AES/ECB/PKCS5Padding";
    public static String decryptWithECB(String str,String keys) {
        try {
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM_ECB);
            // The key arrives Base64-encoded and is decoded to raw bytes (flag 0 is
            // Base64.DEFAULT), and ECB mode takes no IV.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.decode(keys,0), Algorithm));
            byte[] decryptedData = cipher.doFinal(Base64.decode(str,Base64.DEFAULT));
            return new String(decryptedData);
        }catch (Exception e){
            e.printStackTrace();
            return str;
        }
    }

}
