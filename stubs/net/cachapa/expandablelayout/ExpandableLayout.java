// Stand-in for net.cachapa's ExpandableLayout, which Maven Central does not serve.
// The app only places it in a layout; nothing expands or collapses it, so it is a plain frame.
package net.cachapa.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ExpandableLayout extends FrameLayout {
  public ExpandableLayout(Context context, AttributeSet attrs) {
    // Unlike the library, expansion attributes are ignored, so the children always show.
    super(context, attrs);
  }
}
