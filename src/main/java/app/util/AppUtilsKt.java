/*
 * Static helpers for text, scrollbars, time and animation that do not call one another. unAccent
 * strips accents by decomposing text and deleting combining marks. Three scrollbar helpers take
 * the layout's state and two edge child views and return item counts, or pixel estimates derived
 * from those views when the boolean flag is set. Each returns 0 if the layout has no children, the
 * state has no items, or either view is null. Two formatters turn millisecond strings into local
 * date-time text, and one helper builds a path-driven animator.
 */
package app.util;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextUtils;
import android.util.Property;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import androidx.recyclerview.widget.OrientationHelper;

public final class AppUtilsKt {
    public static final String unAccent(CharSequence charSequence) {
        // The pattern is compiled anew on each call and matches runs of combining marks.
        Pattern compile = Pattern.compile("\\p{InCombiningDiacriticalMarks}+");
        // NFD splits a letter such as "é" into "e" plus a combining acute accent, so removing the
        // marks leaves "e".
        String normalize = Normalizer.normalize(charSequence, Normalizer.Form.NFD);
        String replaceAll = compile.matcher(normalize).replaceAll("");
        return replaceAll;
    }

    // Scrollbar extent: item count between the two views, or their pixel span when smooth scrollbars are on.
    public static int countItemsBetween(RecyclerView.State xVar, OrientationHelper yVar, View view, View view2, RecyclerView.LayoutManager mVar, boolean z) {
        View view3 = view;
        View view4 = view2;
        RecyclerView.State xVar2 = xVar;
        RecyclerView.LayoutManager mVar2 = mVar;
        if (mVar2.getChildCount() != 0 && xVar2.getItemCount() != 0 && view3 != null && view4 != null) {
            if (!z) {
                // The absolute difference makes view order irrelevant: positions 3 and 7 give 5
                // items, counted inclusively.
                return Math.abs(mVar2.getPosition(view3) - mVar2.getPosition(view4)) + 1;
            }
            // The span runs from the first view's start to the second view's end and is capped at
            // the layout's total space.
            return Math.min(yVar.getTotalSpace(), yVar.getDecoratedEnd(view4) - yVar.getDecoratedStart(view3));
        }
        return 0;
    }

    // Scrollbar offset: items before (or after, when reversed) the visible range, scaled to pixels when smooth scrollbars are on.
    public static int estimateScrollOffset(RecyclerView.State xVar, OrientationHelper yVar, View view, View view2, RecyclerView.LayoutManager mVar, boolean z, boolean z2) {
        int i;
        View view3 = view2;
        RecyclerView.LayoutManager mVar2 = mVar;
        if (mVar2.getChildCount() != 0 && xVar.getItemCount() != 0 && view != null && view3 != null) {
            // Taking the min and max lets the two views be passed in either order.
            int min = Math.min(mVar2.getPosition(view), mVar2.getPosition(view3));
            int max = Math.max(mVar2.getPosition(view), mVar2.getPosition(view3));
            if (z2) {
                // In reverse, the offset counts items after the last visible one: with 20 items
                // and max 14, it is 5.
                i = Math.max(0, (xVar.getItemCount() - max) - 1);
            } else {
                i = Math.max(0, min);
            }
            if (!z) {
                return i;
            }
            // The average item size is the views' pixel span divided by their item count. Scroll
            // by 300px over 3 items gives 100px per item, and 4 items before gives 400. A first
            // view starting at -30 with no padding adds 30, for 430.
            return Math.round((((float) Math.abs(yVar.getDecoratedEnd(view3) - yVar.getDecoratedStart(view))) / ((float) (Math.abs(mVar2.getPosition(view) - mVar2.getPosition(view3)) + 1))) * ((float) i) + (yVar.getStartAfterPadding() - yVar.getDecoratedStart(view)));
        }
        return 0;
    }

    // Scrollbar range: total item count, or estimated total pixel length when smooth scrollbars are on.
    public static int estimateScrollRange(RecyclerView.State xVar, OrientationHelper yVar, View view, View view2, RecyclerView.LayoutManager mVar, boolean z) {
        View view3 = view;
        View view4 = view2;
        RecyclerView.LayoutManager mVar2 = mVar;
        if (mVar2.getChildCount() != 0 && xVar.getItemCount() != 0 && view3 != null && view4 != null) {
            if (!z) {
                return xVar.getItemCount();
            }
            // Average pixels per item times the item count: 250px over 5 items with 40 items gives
            // 2000, truncated by the cast.
            return (int) ((((float) (yVar.getDecoratedEnd(view4) - yVar.getDecoratedStart(view3))) / ((float) (Math.abs(mVar2.getPosition(view) - mVar2.getPosition(view4)) + 1))) * ((float) xVar.getItemCount()));
        }
        return 0;
    }

    public static final String formatClientDate(String clientDate) {
        String formatted = "";
        // Empty or null input skips parsing and returns "".
        if (!TextUtils.isEmpty(clientDate)) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss.SSS", Locale.getDefault());
                Calendar calendar = Calendar.getInstance();
                // A non-numeric string makes parseLong throw NumberFormatException, a subclass of
                // IllegalArgumentException, so it is caught and "" is returned.
                calendar.setTimeInMillis(Long.parseLong(clientDate));
                formatted = dateFormat.format(calendar.getTime());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return formatted;
    }

    public static final String formatNetworkTime(String networkTimeMs) {
        String formatted = "";
        // Follows the same steps as formatClientDate, so empty or unparseable input also yields
        // "".
        if (!TextUtils.isEmpty(networkTimeMs)) {
            try {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd,HH:mm:ss.SSS", Locale.getDefault());
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(Long.parseLong(networkTimeMs));
                formatted = dateFormat.format(calendar.getTime());
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        return formatted;
    }

    // Animates a PointF property of the target along the given path.
    public static <T> ObjectAnimator animateAlongPath(T target, Property<T, PointF> property, Path path) {
        // The converter is null because the path itself supplies the PointF values for the
        // property.
        return ObjectAnimator.ofObject(target, property, null, path);
    }

}
