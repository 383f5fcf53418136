package app.common.ui

/** The app's language codes, and the one chosen last in Settings. */
object LanguageSettings {
    const val english = "en"
    const val french = "fr"

    @JvmStatic
    var current: String? = null
}
