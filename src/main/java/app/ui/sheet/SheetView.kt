package app.ui.sheet

/**
 * Receives the taps on a sheet's update and cancel buttons (wired by [SheetViewHelper]).
 */
interface SheetView {
    /** The update (continue) button was tapped. */
    fun onFormShown()

    /** The cancel button was tapped. */
    fun onCancelClicked()
}
