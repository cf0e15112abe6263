/*
 * Static helpers over Android and java.util.stream APIs: parsing HTML with legacy flags, reading
 * the first entry of a LocaleList, and building ordered, sequential streams from iterators or
 * lazily supplied sources.
 */
package sequences;

import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;

import java.util.Iterator;
import java.util.Locale;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public abstract class CompatHelper {

    public static Spanned fromHtml(String source) {
        return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
    }

    public static Locale firstLocale(LocaleList list) { return list.get(0); }

    /**
     * The size is reported as unknown, so the stream cannot presize, and only ORDERED is declared.
     */
    public static Spliterator spliteratorOf(Iterator iterator) {
        return Spliterators.spliteratorUnknownSize(iterator, Spliterator.ORDERED);
    }

    /**
     * StreamSupport calls the supplier only when a terminal operation starts; false keeps the
     * stream sequential.
     */
    public static Stream streamOf(StreamSupplier supplier) {
        return StreamSupport.stream(supplier, Spliterator.ORDERED, false);
    }

}
