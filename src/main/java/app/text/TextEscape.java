/*
 * Prefixes each brace, dollar sign and backslash with a backslash, leaving other characters alone;
 * null returns null.
 */
package app.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 为 { } $ \ 字符添加反斜杠转义
 */

public class TextEscape {

    public static final char openBrace = '{';
    public static final char closeBrace = '}';
    public static final char dollarSign = '$';
    public static final char backslash = '\\';

    private static final Pattern escapePattern = Pattern.compile("([\\\\{}$])");

    private TextEscape() {
        // no instances
    }

    public static String escape(final String orig) {
        if (orig == null) {
            return null;
        }

        final Matcher escaped = escapePattern.matcher(orig);

        // quoteReplacement keeps the inserted backslash literal and $1 re-inserts the matched
        // character, so a{b becomes a\{b.
        return escaped.replaceAll(Matcher.quoteReplacement(String.valueOf(backslash)) + "$1");
    }
}
