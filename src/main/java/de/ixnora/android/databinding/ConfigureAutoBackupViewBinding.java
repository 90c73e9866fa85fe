/*
 * Wraps the automatic backup configuration screen, rooted in a CoordinatorLayout, with typed
 * references to three ComplexSettingItem views and a toolbar. Both inflate methods funnel into
 * bind, which resolves backup_setting, restore_setting, schedule_setting and toolbar in that
 * order. It throws on the first one missing, so a returned binding always holds all four.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.ui.custom.ComplexSettingItem;

import de.ixnora.android.R;

public final class ConfigureAutoBackupViewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComplexSettingItem backupSetting;

  @NonNull
  public final ComplexSettingItem restoreSetting;

  @NonNull
  public final ComplexSettingItem scheduleSetting;

  @NonNull
  public final Toolbar toolbar;

  private ConfigureAutoBackupViewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComplexSettingItem backupSetting, @NonNull ComplexSettingItem restoreSetting,
      @NonNull ComplexSettingItem scheduleSetting, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backupSetting = backupSetting;
    this.restoreSetting = restoreSetting;
    this.scheduleSetting = scheduleSetting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigureAutoBackupViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigureAutoBackupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. A true attachToParent leads to the addView below,
    // which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.configure_auto_backup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigureAutoBackupViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id first. With backup_setting found and restore_setting
    // absent, the block is left there and the exception names restore_setting, not
    // schedule_setting or toolbar.
    missingId: {
      id = R.id.backup_setting;
      ComplexSettingItem backupSetting = ViewBindings.findChildViewById(rootView, id);
      if (backupSetting == null) {
        break missingId;
      }

      id = R.id.restore_setting;
      ComplexSettingItem restoreSetting = ViewBindings.findChildViewById(rootView, id);
      if (restoreSetting == null) {
        break missingId;
      }

      id = R.id.schedule_setting;
      ComplexSettingItem scheduleSetting = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout.
      return new ConfigureAutoBackupViewBinding((CoordinatorLayout) rootView, backupSetting,
          restoreSetting, scheduleSetting, toolbar);
    }
    // getResourceName turns the numeric id into its resource name so that the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
