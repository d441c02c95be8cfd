/*
 * Static, stateless checks for form input: emptiness, inclusive length bounds, ASCII letters only,
 * phone number shape and a first-character test for names, each returning a boolean.
 */
package com.soldanor.doomovie.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ValidateUtil {

    public static boolean isNotEmpty(String text) {
        if (text == null || text.isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Both bounds are inclusive and max comes before min in the parameters. For example, (text,
     * 10, 2) accepts lengths 2 through 10. A null text throws.
     */
    public static boolean validateLength(String text, int maxlength, int minlength) {
        if (text.length() > maxlength || text.length() < minlength) {
            return false;
        }
        return true;
    }

    /**
     * Looks for any character outside A-Z and a-z. An empty string contains none and passes; "abc"
     * gives true and "ab1" gives false.
     */
    public static boolean validateTextAZaz(String text) {
        Pattern pattern = Pattern.compile("[^A-Za-z]");
        Matcher matcher = pattern.matcher(text);
        boolean matchFound = matcher.find();
        if (matchFound) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean validatePhone(String phone) {
        // Uses find, so a match anywhere in the text counts. A match is a prefix of 0, +84 or 84,
        // then a lead digit from 9, 3, 8, 7 or 6, then exactly eight digits ending at a word
        // boundary. For example, "0912345678" matches, and "x0912345678" does too.
        Pattern pattern = Pattern.compile("(0|\\+84|84)+(9|3|8|7|6)+([0-9]{8})\\b");
        Matcher matcher = pattern.matcher(phone);
        boolean matchFound = matcher.find();
        if (matchFound) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean validateName(String text) {
        try {
            // The class has no quantifier and the pattern is anchored only at the start, so find
            // succeeds whenever the first character is in the set, whatever follows. "a!!" gives
            // true, while "!a" and "" give false. A null text throws inside the try and yields
            // false.
            Pattern p = Pattern.compile("^[\u00c0\u00c1\u00c2\u00c3\u00c8\u00c9\u00ca\u00cc\u00cd\u00d2\u00d3\u00d4\u00d5\u00d9\u00da\u0102\u0110\u0128\u0168\u01a0\u00e0\u00e1\u00e2\u00e3\u00e8\u00e9\u00ea\u00ec\u00ed\u00f2\u00f3\u00f4\u00f5\u00f9\u00fa\u0103\u0111\u0129\u0169\u01a1\u01af\u0102\u1ea0\u1ea2\u1ea4\u1ea6\u1ea8\u1eaa\u1eac\u1eae\u1eb0\u1eb2\u1eb4\u1eb6\u1eb8\u1eba\u1ebc\u1ec0\u1ebe\u1ec2\u01b0\u0103\u1ea1\u1ea3\u1ea5\u1ea7\u1ea9\u1eab\u1ead\u1eaf\u1eb1\u1eb3\u1eb5\u1eb7\u1eb9\u1ebb\u1ebd\u1ec1\u1ebf\u1ec3\u1ec4\u1ec6\u1ec8\u1eca\u1ecc\u1ece\u1ed0\u1ed2\u1ed4\u1ed6\u1ed8\u1eda\u1edc\u1ede\u1ee0\u1ee2\u1ee4\u1ee6\u1ee8\u1eea\u1ec5\u1ec7\u1ec9\u1ecb\u1ecd\u1ecf\u1ed1\u1ed3\u1ed5\u1ed7\u1ed9\u1edb\u1edd\u1edf\u1ee1\u1ee3\u1ee5\u1ee7\u1ee9\u1eeb\u1eec\u1eee\u1ef0\u1ef2\u1ef4\u00dd\u1ef6\u1ef8\u1eed\u1eef\u1ef1\u1ef3\u1ef5\u1ef7\u00fd\u1ef9a-zA-Z0-9\\\\s]");
            Matcher matcher = p.matcher(text);
            boolean matchFound = matcher.find();
            return matchFound;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
