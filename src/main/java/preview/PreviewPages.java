/*
 * Any other remainder means the third variant, including the negative remainders that a negative
 * index gives.
 */
package preview;

// Preview pager page index -> variant: WhatsApp, Telegram, then "all", repeating.
public final class PreviewPages {
    public static boolean isWhatsApp(int i) {
        return i % 3 == 0;
    }

    public static boolean isTelegram(int i) {
        return i % 3 == 1;
    }
}
