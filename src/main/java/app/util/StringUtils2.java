package app.util;

import java.util.Collection;

import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/** Text and collection helpers the program's card, bank and feature code shares. */
public final class StringUtils2 {

    private StringUtils2() {
    }

    /** The last n characters, or the whole text when it is shorter. */
    public static String lastChars(String text, int n) {
        return StringsKt.takeLast(text, n);
    }

    /** The first n characters, or the whole text when it is shorter. */
    public static String firstChars(String text, int n) {
        return StringsKt.take(text, n);
    }

    /** The first character; empty text throws NoSuchElementException. */
    public static char firstChar(CharSequence text) {
        return StringsKt.first(text);
    }

    public static boolean charEquals(char c, char other, boolean ignoreCase) {
        return CharsKt.equals(c, other, ignoreCase);
    }

    /** The size of a collection, or defaultSize for any other iterable. */
    public static int sizeOrDefault(Iterable<?> items, int defaultSize) {
        return items instanceof Collection ? ((Collection<?>) items).size() : defaultSize;
    }
}
