// Stand-in for androidx.percentlayout's PercentRelativeLayout, which Maven Central does not serve.
// The app's layouts use it as a plain RelativeLayout and set no percentage attributes.
package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {
  /**
   * Androidx also has one- and three-argument constructors.
   */
  public PercentRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
