package dialog

import mvp.BaseView

/** A dialog as its presenter sees it. */
interface DialogView : BaseView
