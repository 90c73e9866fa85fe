package mvp

/** What a presenter shows its results on: a screen, a dialog or a form. */
interface BaseView
