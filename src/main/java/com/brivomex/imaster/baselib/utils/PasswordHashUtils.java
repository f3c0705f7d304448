/*
 * Hashes the UTF-8 bytes of the password with MD5 and returns the lowercase hex from
 * StringUtils3.toHex; a null password is hashed as an empty string.
 */
package com.brivomex.imaster.baselib.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 登录密码摘要：提交给服务器的是 MD5 十六进制小写串，不传明文
 */
public class PasswordHashUtils {

    public static String hash(String password) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        return StringUtils3.toHex(digest.digest((password == null ? "" : password).getBytes(Charset.forName("UTF-8"))));
    }
}
