package shared.app.base.utils;

/**
 * Text checks of the forms.
 */
public class StringUtils {

    public static final int[] ID_CARD_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    public static final String ID_CARD_CHECK_CODES = "10X98765432";

    /** Null, empty or only blanks. */
    public static boolean isEmpty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * A resident identity card number: 15 digits (first generation), or 17 digits and the check
     * character computed from them (0-9 or X).
     */
    public static boolean isIdCard(String text) {
        if (text == null) {
            return false;
        }
        if (text.matches("\\d{15}")) {
            return true;
        }
        if (!text.matches("\\d{17}[\\dXx]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (text.charAt(i) - '0') * ID_CARD_WEIGHTS[i];
        }
        return Character.toUpperCase(text.charAt(17)) == ID_CARD_CHECK_CODES.charAt(sum % 11);
    }
}
