package res;

import de.ixnora.android.R;

/** The app's styleables (attribute arrays and their indices). */
public final class Styleables {
  private Styleables() {}

  public static final int[] ComplexSettingItem = R.styleable.ComplexSettingItem;
  public static final int ComplexSettingItem_icon = R.styleable.ComplexSettingItem_icon;
  public static final int ComplexSettingItem_subtitle = R.styleable.ComplexSettingItem_subtitle;
  public static final int ComplexSettingItem_switch_button_enabled = R.styleable.ComplexSettingItem_switch_button_enabled;
  public static final int ComplexSettingItem_title = R.styleable.ComplexSettingItem_title;
  public static final int[] FabMenuItemView = R.styleable.FabMenuItemView;
  public static final int FabMenuItemView_icon = R.styleable.FabMenuItemView_icon;
  public static final int FabMenuItemView_text = R.styleable.FabMenuItemView_text;
}
