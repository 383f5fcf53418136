package app.features.review;

import r.o.b.l;
import r.o.c.j;
import r.s.h;

// Turns the HTML list markup of a description line into bullet text separated by <br/>
public final class FeatureTextFormatter extends j<CharSequence> implements l<String, CharSequence> {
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
        String result = h.p(it, "<ul>", "", true);
        result = h.p(result, "<li>", "• ", true);
        result = h.p(result, "</li>", "<br/>", true);
        result = h.p(result, "</ul>", "", true);
        return result;
    }
}
