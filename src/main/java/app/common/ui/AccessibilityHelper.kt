/*
 * Wraps the system accessibility manager, which is fetched once when the helper is built, so
 * callers can check whether accessibility is on and send events through it.
 */
package app.common.ui

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager

class AccessibilityHelper(val context: Context) {

    val accessibilityManager: AccessibilityManager =
        this.context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    fun isAccessibilityEnabled(): Boolean {
        return accessibilityManager.isEnabled
    }

    fun sendAccessibilityEvent(event: AccessibilityEvent) {
        accessibilityManager.sendAccessibilityEvent(event)
    }
}
