/*
 * Gathers three static view helpers: tooltip text that falls back to x0 below API 26, a reflective
 * clear of the unthemed entries in a resource cache object, and an IME hint taken from the nearest
 * b1 ancestor. The reflective helper keeps its class and field in static fields, resolved on the
 * first call and reused afterwards.
 */
package app.compat.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import java.lang.reflect.Field;

import p.b.i.b1;
import p.b.i.x0;

@SuppressWarnings("ALL")
public final class TooltipHelper {


    // view tooltip
    public static void setTooltipText(View view, CharSequence tooltipText) {
        if (Build.VERSION.SDK_INT >= 26) {
            view.setTooltipText(tooltipText);
        } else {
            // Below API 26, if x0.n belongs to this view, x0.c(null) runs before the text is
            // replaced or cleared.
            x0 hoverInstance = x0.n;
            if (hoverInstance != null && hoverInstance.e == view) {
                x0.c(null);
            }
            x0 pendingInstance;
            // Empty or null text removes the tooltip: x0.o gets b() when it is bound to this view,
            // and the long-click and hover listeners are dropped.
            if (TextUtils.isEmpty(tooltipText)) {
                pendingInstance = x0.o;
                if (pendingInstance != null && pendingInstance.e == view) {
                    pendingInstance.b();
                }

                view.setOnLongClickListener(null);
                view.setLongClickable(false);
                view.setOnHoverListener(null);
            } else {
                new x0(view, tooltipText);
            }
        }

    }



    // themed resource cache
    public static Field cachedField;
    public static boolean cacheClassChecked;
    public static boolean cacheClassLookedUp;
    public static Class<?> cacheClass;
    public static Field otherCachedField;
    public static boolean otherCachedFieldFetched;
    public static void clearThemedCache(Object cache) {
        if (!cacheClassLookedUp) {
            try {
                cacheClass = Class.forName("android.content.res.ThemedResourceCache");
            } catch (ClassNotFoundException ignored) {
            }
            // The flag is set even when the class is absent, so the lookup runs only once;
            // cacheClass then stays null and the method does nothing.
            cacheClassLookedUp = true;
        }
        Class<?> cls = cacheClass;
        if (cls != null) {
            if (!unthemedEntriesLookedUp) {
                try {
                    unthemedEntriesField = cls.getDeclaredField("mUnthemedEntries");
                    unthemedEntriesField.setAccessible(true);
                } catch (NoSuchFieldException ignored) {
                }
                // The same once-only rule applies to the field; a missing field stays null and
                // later calls return early.
                unthemedEntriesLookedUp = true;
            }
            Field unthemedEntriesField = TooltipHelper.unthemedEntriesField;
            if (unthemedEntriesField != null) {
                LongSparseArray<?> unthemedEntries = null;

                try {
                    // The cache argument has to be an instance of the looked-up class. An access
                    // failure leaves the array null, and nothing is cleared.
                    unthemedEntries = (LongSparseArray) unthemedEntriesField.get(cache);
                } catch (IllegalAccessException ignored) {
                }

                if (unthemedEntries != null) {
                    unthemedEntries.clear();
                }

            }
        }
    }
    public static boolean unthemedEntriesLookedUp;
    public static Field unthemedEntriesField;



    // view edit text
    public static InputConnection setHintTextFromParent(InputConnection ic, EditorInfo outAttrs, View root) {
        if (ic != null) {
            // An existing hint is kept. Otherwise the loop climbs parents while they are Views and
            // takes the first b1 ancestor's a() as the hint. The same connection is returned on
            // every path, null included.
            if (outAttrs.hintText == null) {
                ViewParent searchParent = root.getParent();

                while(searchParent instanceof View) {
                    if (searchParent instanceof b1) {
                        outAttrs.hintText = ((b1)searchParent).a();
                        return ic;
                    }

                    searchParent = searchParent.getParent();
                }
            }

            return ic;
        } else {
            return ic;
        }
    }



}
