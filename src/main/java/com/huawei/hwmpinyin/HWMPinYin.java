/*
 * Converts Chinese text to pinyin, one character at a time. convert copies characters in the
 * 0x4E00–0x9FA5 range through getChinese and copies everything else as is, with the separator
 * between neighbours. getChinese checks the rare-character map first. Otherwise it encodes the
 * character as GBK and uses its two bytes as row and column into one of three split code tables,
 * whose value indexes PinYinTable. The static useUpperCase flag applies to every later conversion
 * in the process.
 */
package com.huawei.hwmpinyin;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

public final class HWMPinYin {

    private static final String TAG = HWMPinYin.class.getSimpleName();

    /**
     * 汉字编码开始范围值
     */
    private static final int MIN_VALUE = 0x4E00; // "一";

    /**
     * 汉字编码结束范围值
     */
    private static final int MAX_VALUE = 0x9FA5; // "龥"

    /**
     * Shared by all callers: a call to setUseUpperCase changes the case of every conversion that
     * follows.
     */
    private static boolean useUpperCase = true;

    private HWMPinYin(){}

    public static void setUseUpperCase(boolean isUseUpperCase) {
        useUpperCase = isUseUpperCase;
    }

    public static String toPinyin(String str) {
        return toPinyin(str,"");
    }

    public static String toPinyin(char ch) {
        return toPinyin(String.valueOf(ch),"");
    }

    /**
     * 取指定汉字字符串拼音。
     *
     * @param str
     *            汉字字符
     * @param separator
     *            拼音之间的分隔符
     * @return 汉字拼音
     */
    public static String toPinyin(String str, String separator) {
        // Null and empty input come back unchanged rather than as an empty string.
        if (null == str || 0 == str.length()) {
            return str;
        }

        return convert(str,separator);
    }

    /**
     * 把输入字符串转为拼音。
     *
     * @param chs
     *            String
     * @return String
     */
    private static String convert(String chs, String separator) {
        StringBuilder out = new StringBuilder();

        for (int i = 0; i < chs.length(); i++) {
            char ch = chs.charAt(i);
            if (isChinese(ch)) {
                out.append(getChinese(String.valueOf(ch)));
            }else{
                out.append(ch);
            }
            // The separator goes only between characters, not after the last one. It also goes
            // between characters that are not Chinese, so a three-character input gets exactly two
            // separators.
            if (i != chs.length()-1) {
                out.append(separator);
            }
        }

        if (useUpperCase) {
            // A fixed Locale.ENGLISH keeps the uppercasing independent of the device locale, where
            // some locales map letters such as i differently.
            return out.toString().toUpperCase(Locale.ENGLISH);
        }

        return out.toString();
    }


    /**
     * 按GBK内码查表取单个汉字的拼音。
     *
     * @param resource
     *            String
     * @return String
     */
    private static String getChinese(String resource) {
        int i,j,k;
        char c = resource.charAt(0);
        //特殊字处理
        if (RareChineseTable.codeMap.containsKey((int) c)) {
            return RarePinyinTable.pinyinArray[RareChineseTable.codeMap.get((int) c)];
        }
        try {
            byte[] bytes = resource.getBytes("gbk");
            // Empty or longer-than-two-byte encodings throw here. The throw is caught below,
            // logged, and the original character is returned.
            if (bytes == null || bytes.length > 2 || bytes.length <= 0) { // 错误
                throw new RuntimeException("illegal resource string");
            }
            if (bytes.length == 1) { // 英文字符
                return resource;
            }
            if (bytes.length == 2) { // 中文字符
                // Java bytes are signed, so GBK bytes from 0x80 up come out negative, and masking
                // with 0xFF makes them unsigned. Example: lead 0xB0 is -80, & 0xFF = 176, -129 gives i =
                // 47; trail 0xA1 is -95, & 0xFF = 161, -64 gives j = 97.
                i = bytes[0] & 0xFF;
                j = bytes[1] & 0xFF;
                i = i - 129;
                j = j - 64;
                // Rows run 0–125 and columns 0–190. A byte pair outside that range returns the
                // character unchanged instead of indexing past the tables.
                if (i < 0 || i > 125 || j < 0 || j > 190) {return resource;}
                // The rows are split into three blocks of 42. For example, i = 47 falls in the
                // middle block as row 47 − 42 = 5, and i = 90 falls in the tail block as row 6.
                if (i < 42) {
                    k = PinYinCodeHead.pinYinCode[i][j];
                } else if (i < 84) {
                    k = PinYinCodeMiddle.pinYinCode[i - 42][j];
                } else {
                    k = PinYinCodeTail.pinYinCode[i - 84][j];
                }
                return PinYinTable.pinYinCodeMap[k];
            }

        } catch (RuntimeException | UnsupportedEncodingException e) {
            // Failures are only logged; control falls through to return the input character.
            Log.e(TAG, "ERROR:ChineseSpelling.class-getChsAscii(String chs)" + e);
        }

        return resource;
    }

    /**
     * 是否汉字
     */
    public static boolean isChinese(char c) {
        // The check compares the single UTF-16 char, so characters outside this range are always
        // copied through as is.
        if(MIN_VALUE <= c && c<= MAX_VALUE){
            return true;
        }

        return false;
    }

}
