/*
 * Reads a separator and a comma-separated list of view id names from XML attributes and resolves
 * the names to ids. When attached, it marks those views in its parent as not important for
 * accessibility, so this view is announced in their place. On selection events, and on focus
 * events when it has no content description of its own, it joins the visible views' descriptions,
 * texts or hints with the separator and adds the result to the event.
 */
package ca.evtara.nmf.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.TextView
import ca.mellevel.garnerel.mypcmobile.R

/**
 * A View that forwards the accessibility information of sibling views to the screen reader.
 *
 * It disables their importance for accessibility by setting [View.IMPORTANT_FOR_ACCESSIBILITY_NO]
 */
@SuppressLint("RestrictedApi")
class AccessibilityOverlayView(context: Context, attrs: AttributeSet?): View(context, attrs, 0, 0) {
    /**
     * Used when the separator attribute is absent.
     */
    private var accessibilitySeparator: String = ","
    /**
     * Ids looked up inside the parent view. Empty when the attribute is absent or empty.
     */
    private var accessibleViewIds: IntArray = intArrayOf()

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.AccessibilityOverlayView, 0 ,0)

        val viewIdsPrivate: String?
        val separator: String?
        try {
            // index 1: comma-separated view id names, index 0: separator between their texts
            viewIdsPrivate = attributes.getString(1)
            separator = attributes.getString(0)
        } finally {
            attributes.recycle()
        }

        accessibilitySeparator = separator ?: ","

        accessibleViewIds = if (viewIdsPrivate.isNullOrEmpty()) {
            intArrayOf()
        } else {
            // " title, subtitle ," becomes ["title", "subtitle"]: trim clears the spaces and
            // dropLastWhile removes the empty trailing entry. Empty names in the middle are
            // skipped below.
            val viewIdsList = viewIdsPrivate.split(",").map { it.trim() }.dropLastWhile { it.isEmpty() }

            val viewIds = IntArray(viewIdsList.size)

            var idx = 0

            for(id: String in viewIdsList) {
                if (id.isNotEmpty()) {
                    val viewId = resources.getIdentifier(id, "id", context.packageName)
                    // getIdentifier returns 0 for unknown names, which are skipped without
                    // advancing idx.
                    if (viewId != 0) viewIds[idx++] = viewId
                }
            }

            viewIds
        }

        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        // isScreenReaderFocusable exists only from API 28 (P).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) isScreenReaderFocusable = true
    }

    private fun getAccessibilityText(): String {
        // Throws if the parent is not a ViewGroup. findViewById searches its whole subtree, so
        // listed views may be nested.
        val viewGroupParent: ViewGroup = parent as ViewGroup

        var text = StringBuilder()
        for (id in accessibleViewIds) {
            val view: View = viewGroupParent.findViewById(id) ?: continue

            if (view.visibility != View.VISIBLE) continue

            // Order of choice: content description, then TextView text, then hint.
            var elementText: CharSequence? = view.contentDescription

            if ((elementText.isNullOrEmpty()) && (view is TextView)) {
                elementText = view.text
                if (elementText.isNullOrEmpty()) elementText = view.hint
            }

            if (elementText != null) text.append(accessibilitySeparator).append(elementText)
        }

        // Each piece is prefixed with the separator, so one leading separator is removed. With ",
        // " and texts "A" and "B", ", A, B" becomes "A, B".
        return if (text.isNotEmpty()) text.delete(0, accessibilitySeparator.length).toString() else ""
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val viewGroupParent: ViewGroup = parent as ViewGroup

        // Ids not found in the parent at attach time are ignored.
        accessibleViewIds.forEach { id -> viewGroupParent.findViewById<View>(id)?.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO }
    }

    override fun onPopulateAccessibilityEvent(event: AccessibilityEvent) {
        super.onPopulateAccessibilityEvent(event)

        val accessibilityEventType = event.eventType

        // Selection events always get the joined text. On focus events an explicit
        // contentDescription on this view takes precedence.
        if ((accessibilityEventType == AccessibilityEvent.TYPE_VIEW_SELECTED) or
            ((accessibilityEventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) and (contentDescription == null))) {
            event.text.add(getAccessibilityText())
        }
    }
}
