/*
 * Two independent string helpers. decodeUnicode turns backslash escapes, including four-digit hex
 * escapes, into the characters they stand for. formatJson pretty-prints JSON by adding newlines
 * and tab indentation at brackets and commas, using addIndentBlank to write the tabs.
 */
package com.renneTo.carlogbook.utils;

public class JsonUtil {

    /**
     * unicode码转字符串
     */
    public static String decodeUnicode(String unicodeStr) {
        // A null argument throws NullPointerException here.
        int len = unicodeStr.length();
        StringBuilder sb = new StringBuilder(len);
        int i = 0;
        char aChar;
        while (i < len) {
            aChar = unicodeStr.charAt(i++);
            if (aChar == '\\') {
                // A trailing lone backslash makes this read run past the end and throw
                // StringIndexOutOfBoundsException.
                aChar = unicodeStr.charAt(i++);
                if (aChar == 'u') {
                    // Read the xxxx
                    int value = 0;
                    for (int j = 0; j < 4; j++) {
                        aChar = unicodeStr.charAt(i++);
                        switch (aChar) {
                            case '0':
                            case '1':
                            case '2':
                            case '3':
                            case '4':
                            case '5':
                            case '6':
                            case '7':
                            case '8':
                            case '9':
                                value = (value << 4) + aChar - '0';
                                break;
                            case 'a':
                            case 'b':
                            case 'c':
                            case 'd':
                            case 'e':
                            case 'f':
                                value = (value << 4) + 10 + aChar - 'a';
                                break;
                            case 'A':
                            case 'B':
                            case 'C':
                            case 'D':
                            case 'E':
                            case 'F':
                                value = (value << 4) + 10 + aChar - 'A';
                                break;
                            default:
                                // Any non-hex character among the four digits throws; fewer than
                                // four characters left throws an index exception first.
                                throw new IllegalArgumentException(
                                        "Malformed   \\uxxxx   encoding.");
                        }
                    }
                    sb.append((char) value);
                } else {
                    // Only t, r, n and f are mapped to control characters; any other escaped
                    // character, such as a quote or a backslash, is appended as-is without its
                    // backslash.
                    if (aChar == 't') aChar = '\t';
                    if (aChar == 'r') aChar = '\r';
                    if (aChar == 'n') aChar = '\n';
                    if (aChar == 'f') aChar = '\f';
                    sb.append(aChar);
                }
            } else {
                sb.append(aChar);
            }
        }
        return sb.toString();
    }

    private static void addIndentBlank(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    /**
     * 格式化json字符串
     */
    public static String formatJson(String json) {
        // Null or empty input gives an empty string rather than an exception.
        if (json == null || json.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        int indent = 0;
        char last = 0;
        // Characters are handled one at a time with no tracking of quoted strings, so brackets or
        // commas inside string values also cause line breaks.
        for (int i = 0; i < json.length(); i++) {
            char current = json.charAt(i);
            switch (current) {
                case '{':
                case '[':
                    sb.append(current).append('\n');
                    // The indent goes up before the tabs are written, so "{"a":1}" becomes "{", a
                    // newline, one tab, "a":1, a newline and "}".
                    addIndentBlank(sb, ++indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    // With more closing than opening brackets the indent goes negative;
                    // addIndentBlank then writes no tabs because its loop does not run.
                    addIndentBlank(sb, --indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    // A comma right after a backslash is kept on the same line.
                    if (last != '\\') {
                        sb.append('\n');
                        addIndentBlank(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
            // last always holds the previous raw input character, which the comma case checks.
            last = current;
        }
        return sb.toString();
    }
}
