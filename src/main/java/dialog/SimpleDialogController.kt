package dialog

import android.os.Bundle

/** A dialog that is its own view: only texts and buttons. */
abstract class SimpleDialogController<P : DialogPresenter<DialogView>>(args: Bundle) :
    BaseDialogController<DialogView, P>(args), DialogView
