/*
 * Validates 18-character identity numbers by recomputing their check character, and converts
 * 15-digit numbers into 18-character ones. Both paths turn the first 17 digits into an int array
 * with toDigits. weightedSum multiplies them by the position weights, and checkCodeChar maps the
 * sum's remainder modulo 11 to one character. isValidIdCardAny upgrades a 15-digit number first
 * and then validates the result like any 18-character number.
 */
package com.brivomex.imaster.exhibit.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 身份证验证
 */
public class IdCardUtils {
    /**
     * Seventeen weights, one per leading digit; weightedSum returns 0 for any other digit count.
     */
    private static int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2,};

    /**
     * 15位身份证升级18位
     *
     * @param idCard 旧身份证
     * @return 新身份证
     */
    public static String upgradeIdCard(String idCard) {
        // Only all-digit 15-character input is upgraded; other lengths and non-digit input return
        // null.
        if (idCard.length() != 15) {
            return null;
        }
        if (IdCardUtils.isDigits(idCard)) {
            String idCard17;
            // Positions 6 to 11 hold the birth date with a two-digit year; SimpleDateFormat
            // resolves yy to a full year within a window around the current date.
            String birthdayStr = idCard.substring(6, 12);
            Date birthday = null;
            try {
                birthday = new SimpleDateFormat("yyMMdd").parse(birthdayStr);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            Calendar cal = Calendar.getInstance();
            cal.setTime(birthday);
            String year = String.valueOf(cal.get(Calendar.YEAR));
            // The four-digit year replaces the two-digit year at positions 6 and 7, giving 6 + 4 +
            // 7 = 17 digits before the check character is appended.
            idCard17 = idCard.substring(0, 6) + year + idCard.substring(8);
            char[] c = idCard17.toCharArray();
            String checkCode = "";
            if (c != null) {
                int[] bit = new int[idCard17.length()];
                bit = IdCardUtils.toDigits(c);
                int sum17 = 0;
                sum17 = IdCardUtils.weightedSum(bit);
                // 将和值与11取模得到余数
                if (null ==  IdCardUtils.checkCodeChar(sum17)) {
                    return null;
                } else {
                    checkCode = IdCardUtils.checkCodeChar(sum17);
                }
            }
            return idCard17 + checkCode;
        }
        return null;
    }

    /**
     * 判断是不是数字
     */
    public static boolean isDigits(String strValue) {
        // Null and empty strings are rejected here because the regex below also matches an empty
        // string.
        if (strValue == null || "".equals(strValue)) {
            return false;
        }
        Pattern p = Pattern.compile("^[0-9]*$");
        return p.matcher(strValue).matches();
    }


    /**
     * 验证18位身份证
     *
     * @param idCard 18位身份证
     * @return 是否合法
     */
    public static boolean isValidIdCard(String idCard) {
        // Any other length fails at once, including 15-digit numbers, which must go through
        // isValidIdCardAny.
        if (idCard.length() != 18) {
            return false;
        }
        // The first 17 characters must be digits; the 18th is the check character, compared
        // case-insensitively so both x and X pass.
        String idCard17 = idCard.substring(0, 17);
        String idCard18Code = idCard.substring(17, 18);
        if (IdCardUtils.isDigits(idCard17)) {
            char[] c = idCard17.toCharArray();
            String checkCode = "";
            if (c != null) {
                int[] bit = new int[idCard17.length()];
                bit = IdCardUtils.toDigits(c);
                int sum17 = 0;
                sum17 = IdCardUtils.weightedSum(bit);
                // 将和值与11取模得到余数
                if (null ==  IdCardUtils.checkCodeChar(sum17)) {
                    return false;
                } else {
                    checkCode = IdCardUtils.checkCodeChar(sum17);
                }
            }
            return idCard18Code.equalsIgnoreCase(checkCode) ? true : false;
        } else {
            return false;
        }
    }

    /**
     * 验证身份证(15位自动升级)
     *
     * @param idCard 15位或18位身份证
     * @return 是否合法
     */
    public static boolean isValidIdCardAny(String idCard) {
        // Lengths other than 15 pass through unchanged, and isValidIdCard rejects them unless they
        // are 18.
        if (idCard.length() == 15) {
            idCard = upgradeIdCard(idCard);
            if (idCard == null) {
                return false;
            }
        }
        return isValidIdCard(idCard);
    }

    public static int weightedSum(int[] bit) {
        // On a length mismatch the sum is 0, which checkCodeChar maps to "1".
        if (weights.length != bit.length) {
            return 0;
        }
        int sum17 = 0;
        // Only pairs with i equal to j add anything, so the result is the dot product of digits
        // and weights; seventeen 1 digits give exactly the weight total, 100.
        for (int i = 0; i < bit.length; i++) {
            for (int j = 0; j < weights.length; j++) {
                if (i == j) {
                    sum17 = sum17 + bit[i] * weights[j];
                }
            }
        }
        return sum17;
    }

    /**
     * 计算余数得到校验码
     */
    public static String checkCodeChar(int sum17) {
        String checkCode = null;
        // Remainders 0 to 10 map to fixed characters, e.g. 100 % 11 = 1 gives "0", and remainder 2
        // gives lower-case "x".
        switch (sum17 % 11) {
            case 10:
                checkCode = "2";
                break;
            case 9:
                checkCode = "3";
                break;
            case 8:
                checkCode = "4";
                break;
            case 7:
                checkCode = "5";
                break;
            case 6:
                checkCode = "6";
                break;
            case 5:
                checkCode = "7";
                break;
            case 4:
                checkCode = "8";
                break;
            case 3:
                checkCode = "9";
                break;
            case 2:
                checkCode = "x";
                break;
            case 1:
                checkCode = "0";
                break;
            case 0:
                checkCode = "1";
                break;
            // Reached only for a negative sum, whose Java remainder is negative; callers treat the
            // null as invalid.
            default:
                checkCode = null;
                break;
        }
        return checkCode;
    }

    /**
     * 将字符数组转换成数字数组
     *
     * @param ch 字符数组
     * @return 数字数组
     */
    public static int[] toDigits(char[] ch) throws NumberFormatException {
        int[] digits = new int[ch.length];
        int j = 0;
        for (char c : ch) {
            // Each character must be a decimal digit or parseInt throws NumberFormatException;
            // callers check isDigits before calling this.
            digits[j] = Integer.parseInt(String.valueOf(c));
            j++;
        }
        return digits;
    }
}
