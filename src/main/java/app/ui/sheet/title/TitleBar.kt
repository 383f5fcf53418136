package app.ui.sheet.title

/**
 * The title bar an [app.ui.sheet.SheetFragment] may show above its content.
 */
interface TitleBar
