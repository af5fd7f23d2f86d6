package lib.self.utils;

/**
 * 字符串工具
 */
public class TextUtil {

    /**
     * Null, "" and whitespace-only text count as empty, as does the text "null".
     */
    public static boolean isEmpty(CharSequence text) {
        if (text == null) {
            return true;
        }
        String s = text.toString().trim();
        return s.length() == 0 || "null".equalsIgnoreCase(s);
    }

    /**
     * null gives "", anything else its toString().
     */
    public static String toString(Object o) {
        return o == null ? "" : o.toString();
    }
}
