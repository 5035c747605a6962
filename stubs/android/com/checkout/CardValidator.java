// Small working replacement of the card SDK's CardValidator: the SDK is not served by any registry.
// Written from its callers (com.checkout.models.Card, the card form stand-in); the checks are done for real:
// issuer prefix and length, Luhn checksum, expiry not in the past, CVV length of the issuer.
package com.checkout;

import java.util.Calendar;
import java.util.regex.Pattern;

/**
 * Validates card numbers, expiry dates and CVVs.
 */
public class CardValidator {

    /** Card issuers, told apart by the number's prefix; each has its number lengths and CVV length. */
    public enum Cards {
        AMEX("3[47]", 4, 15),
        DINERSCLUB("3(0[0-5]|[689])", 3, 14, 16),
        JCB("35", 3, 16),
        VISA("4", 3, 13, 16, 19),
        MASTERCARD("5[1-5]|2[2-7]", 3, 16),
        DISCOVER("6(011|5|4[4-9])", 3, 16, 19);

        private final Pattern mPrefix;
        private final int mCvvLength;
        private final int[] mLengths;

        Cards(String prefix, int cvvLength, int... lengths) {
            mPrefix = Pattern.compile("^(" + prefix + ").*");
            mCvvLength = cvvLength;
            mLengths = lengths;
        }

        private boolean hasLength(int length) {
            for (int l : mLengths) {
                if (l == length) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * @return true when the number belongs to a known issuer, has one of its lengths and passes the Luhn check.
     */
    public static boolean validateCardNumber(String number) {
        if (number == null) {
            return false;
        }
        String digits = sanitizeEntry(number, true);
        Cards card = getCardType(digits);
        return card != null && card.hasLength(digits.length()) && passesLuhn(digits);
    }

    /**
     * @param month 1-12 (with or without a leading zero)
     * @param year  two or four digits
     * @return true when the card is still valid in the current month.
     */
    public static boolean validateExpiryDate(String month, String year) {
        if (month == null || year == null || !month.trim().matches("\\d{1,2}") || !year.trim().matches("\\d{2}|\\d{4}")) {
            return false;
        }
        int m = Integer.parseInt(month.trim());
        int y = Integer.parseInt(year.trim());
        if (y < 100) {
            y += 2000;
        }
        if (m < 1 || m > 12) {
            return false;
        }
        Calendar now = Calendar.getInstance();
        int thisYear = now.get(Calendar.YEAR);
        return y > thisYear || (y == thisYear && m >= now.get(Calendar.MONTH) + 1);
    }

    /**
     * @return true when the CVV is all digits and as long as the issuer's (3 or 4 when the issuer is unknown).
     */
    public static boolean validateCVV(String cvv, Cards card) {
        if (cvv == null || !cvv.trim().matches("\\d+")) {
            return false;
        }
        int length = cvv.trim().length();
        return card != null ? length == card.mCvvLength : length == 3 || length == 4;
    }

    /**
     * @return the issuer of the number, or null when no issuer's prefix matches.
     */
    public static Cards getCardType(String number) {
        if (number == null) {
            return null;
        }
        String digits = sanitizeEntry(number, true);
        for (Cards card : Cards.values()) {
            if (card.mPrefix.matcher(digits).matches()) {
                return card;
            }
        }
        return null;
    }

    /**
     * The digits of the entry; every caller asks for digits only (isNumber true).
     */
    public static String sanitizeEntry(String entry, boolean isNumber) {
        return entry.replaceAll("\\D", "");
    }

    private static boolean passesLuhn(String digits) {
        int sum = 0;
        boolean doubleIt = false;
        for (int i = digits.length() - 1; i >= 0; i--) {
            int d = digits.charAt(i) - '0';
            if (doubleIt) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
            doubleIt = !doubleIt;
        }
        return sum % 10 == 0;
    }
}
