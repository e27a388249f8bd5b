package cn.com.albelia.utils;

import cn.com.albelia.adapter.ParRecyclerAdapter;

/**
 * String checks and conversions used by the screens and by the serial (RS-232/485) commands.
 */
public class StringUtils {

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True when every char is a hex digit (0-9, a-f, A-F); the callers check the even length
     * themselves. Null or "" gives false.
     */
    public static boolean isHex(String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Character.digit returns -1 for a char that is not a digit in radix 16.
            if (Character.digit(str.charAt(i), 16) < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the text holds at least one char that ParRecyclerAdapter.isEmojiCharacter marks
     * (emoji halves, control chars).
     */
    public static boolean isEmoji(String str) {
        if (isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            // Chars are tested one at a time, so each half of a surrogate pair is checked
            // separately.
            if (ParRecyclerAdapter.isEmojiCharacter(str.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Text to hex: two upper-case digits per byte, no separators, so length() / 2 is the byte
     * count (e.g. "AB" gives "4142"). Null gives "".
     */
    public static String str2HexStr(String str) {
        if (str == null) {
            return "";
        }
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder();
        // Uses the platform default charset. On Android that is UTF-8, so one Chinese char gives 3
        // bytes, which is 6 hex digits.
        byte[] bs = str.getBytes();
        for (byte b : bs) {
            // The mask stops a negative byte such as (byte) 0xE4 from giving a negative index. It
            // yields "E4".
            sb.append(chars[(b & 0xF0) >> 4]);
            sb.append(chars[b & 0x0F]);
        }
        return sb.toString();
    }

}
