package app.ui.textbox

/**
 * The type every text box of the app's forms has in common (BaseTextBoxView and its subclasses).
 */
interface TextBoxApi
