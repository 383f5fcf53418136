package app.features.review;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

// Turns the HTML list markup of a description line into bullet text separated by <br/>
public final class FeatureTextFormatter extends Lambda<CharSequence> implements Function1<String, CharSequence> {
    /**
     * The formatter keeps no state, so one shared instance serves every description the adapter
     * formats.
     */
    public static final FeatureTextFormatter instance = new FeatureTextFormatter();

    public FeatureTextFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(String it) {
        String result = StringsKt.replace(it, "<ul>", "", true);
        result = StringsKt.replace(result, "<li>", "• ", true);
        result = StringsKt.replace(result, "</li>", "<br/>", true);
        result = StringsKt.replace(result, "</ul>", "", true);
        return result;
    }
}
