/*
 * Center-cropping image view that starts with setVisible(false) and calls setVisible(true) once a
 * nonzero resource is set.
 */
package de.ixnora.android.ui.screen.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import views.setVisible

class SyncView(context: Context, attrs: AttributeSet) : androidx.appcompat.widget.AppCompatImageView(context, attrs) {
    init {
        scaleType = ImageView.ScaleType.CENTER_CROP
        setVisible(false)
    }

    override fun setImageResource(resId: Int) {
        // A zero id clears the image without changing visibility.
        if (resId != 0) {
            setVisible(true)
        }
        super.setImageResource(resId)
    }
}
