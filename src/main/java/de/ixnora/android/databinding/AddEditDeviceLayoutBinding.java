/*
 * Binds the view tree of R.layout.add_edit_device_layout to typed fields, so callers can reach
 * each input without their own lookups. inflate() builds the tree and passes it to bind(). bind()
 * looks up every required view by id and stops at the first one that is absent, throwing with that
 * id's resource name. When every lookup succeeds, it hands all views to the private constructor,
 * which moves each view from its numbered id into a field named for what it holds. An instance
 * holds only final view references and keeps no other state. getRoot() returns the LinearLayout
 * the tree was bound from.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import de.ixnora.android.R;

/**
 * A final class whose fields are all final: once bind() succeeds, the references never change. The
 * views themselves stay mutable and still belong to the inflated tree.
 */
public final class AddEditDeviceLayoutBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind() casts the root to that class; it is exposed only through
   * getRoot().
   */
  private final LinearLayout rootView;

  /**
   * The single Button bound here. bind() looks it up by R.id.button, not by a numbered id like
   * the other views.
   */
  public final Button setDefaultConfig;

  /**
   * The inputs, each named for what the form shows in it where the form reads it (editText32 is
   * read by nothing). Their order is the order of their numbered ids as strings (editText_10
   * before editText_2), which the constructor's parameters follow.
   */
  public final TextInputEditText deviceType;

  /**
   * Holds the view found under editText_10.
   */
  public final TextInputEditText passiveReader2;

  /**
   * Holds the view found under editText_11.
   */
  public final TextInputEditText passiveReader3;

  /**
   * Holds the view found under editText_12.
   */
  public final TextInputEditText accessTime;

  /**
   * Holds the view found under editText_13.
   */
  public final TextInputEditText specialTransponders;

  /**
   * Holds the view found under editText_14.
   */
  public final TextInputEditText productVariant;

  /**
   * Holds the view found under editText_15.
   */
  public final TextInputEditText setType;

  /**
   * Holds the view found under editText_16.
   */
  public final TextInputEditText productType;

  /**
   * Holds the view found under editText_17.
   */
  public final TextInputEditText cylinderRosette;

  /**
   * Holds the view found under editText_18.
   */
  public final TextInputEditText cylinderHole;

  /**
   * Holds the view found under editText_19.
   */
  public final TextInputEditText cylinderCam;

  /**
   * Holds the view found under editText_2, which sorts after editText_19 in the parameter list.
   */
  public final TextInputEditText deviceSerial;

  /**
   * Holds the view found under editText_20.
   */
  public final TextInputEditText productionDate;

  /**
   * Holds the view found under editText_21.
   */
  public final TextInputEditText functionCheck;

  /**
   * Holds the view found under editText_22.
   */
  public final TextInputEditText inventoryCheck;

  /**
   * Holds the view found under editText_23.
   */
  public final TextInputEditText loqButtonCheck;

  /**
   * Holds the view found under editText_24.
   */
  public final TextInputEditText loqButtonCount;

  /**
   * Holds the view found under editText_25.
   */
  public final TextInputEditText loqBatteryLevel;

  /**
   * Holds the view found under editText_26.
   */
  public final TextInputEditText loqSerialNumber;

  /**
   * Holds the view found under editText_27.
   */
  public final TextInputEditText loqRunningTime;

  /**
   * Holds the view found under editText_28. It is a text input like the others, not a switch.
   */
  public final TextInputEditText acmBleEnabled;

  /**
   * Holds the view found under editText_29.
   */
  public final TextInputEditText acmAuthorizedTimeout;

  /**
   * Holds the view found under editText_3.
   */
  public final TextInputEditText firmwareVersion;

  /**
   * Holds the view found under editText_30.
   */
  public final TextInputEditText acmRegularTime;

  /**
   * Holds the view found under editText_31.
   */
  public final TextInputEditText acmControlledTime;

  /**
   * Holds the view found under editText_32. It is still required: removing that id from the layout
   * makes bind() throw.
   */
  public final TextInputEditText editText32;

  /**
   * Holds the view found under editText_4.
   */
  public final TextInputEditText lockState;

  /**
   * Holds the view found under editText_5.
   */
  public final TextInputEditText articleNumber;

  /**
   * Holds the view found under editText_6.
   */
  public final TextInputEditText length;

  /**
   * Holds the view found under editText_7.
   */
  public final TextInputEditText spsHeaderName;

  /**
   * Holds the view found under editText_8.
   */
  public final TextInputEditText deviceName;

  /**
   * Holds the view found under editText_9.
   */
  public final TextInputEditText passiveReader;

  /**
   * The TextInputLayout of each input, in the same order: named after its input where the form
   * reads it (passiveReaderLayout for passiveReader), otherwise after its numbered id.
   */
  public final TextInputLayout inputLayout1;

  /**
   * Holds the view found under inputLayout_10, matching passiveReader2 from editText_10.
   */
  public final TextInputLayout passiveReader2Layout;

  /**
   * Holds the view found under inputLayout_11.
   */
  public final TextInputLayout passiveReader3Layout;

  /**
   * Holds the view found under inputLayout_12.
   */
  public final TextInputLayout accessTimeLayout;

  /**
   * Holds the view found under inputLayout_13.
   */
  public final TextInputLayout specialTranspondersLayout;

  /**
   * Holds the view found under inputLayout_14.
   */
  public final TextInputLayout productVariantLayout;

  /**
   * Holds the view found under inputLayout_15.
   */
  public final TextInputLayout setTypeLayout;

  /**
   * Holds the view found under inputLayout_16.
   */
  public final TextInputLayout productTypeLayout;

  /**
   * Holds the view found under inputLayout_17.
   */
  public final TextInputLayout cylinderRosetteLayout;

  /**
   * Holds the view found under inputLayout_18.
   */
  public final TextInputLayout cylinderHoleLayout;

  public final TextInputLayout inputLayout19;

  public final TextInputLayout inputLayout2;

  public final TextInputLayout inputLayout20;

  public final TextInputLayout inputLayout21;

  public final TextInputLayout inputLayout22;

  public final TextInputLayout inputLayout23;

  public final TextInputLayout inputLayout24;

  public final TextInputLayout inputLayout25;

  public final TextInputLayout inputLayout26;

  public final TextInputLayout inputLayout27;

  public final TextInputLayout inputLayout28;

  public final TextInputLayout inputLayout29;

  public final TextInputLayout inputLayout3;

  public final TextInputLayout inputLayout30;

  public final TextInputLayout inputLayout31;

  public final TextInputLayout inputLayout32;

  public final TextInputLayout inputLayout4;

  public final TextInputLayout inputLayout5;

  /**
   * Holds the view found under inputLayout_6.
   */
  public final TextInputLayout lengthLayout;

  /**
   * Holds the view found under inputLayout_7.
   */
  public final TextInputLayout spsHeaderNameLayout;

  /**
   * Holds the view found under inputLayout_8.
   */
  public final TextInputLayout deviceNameLayout;

  /**
   * Holds the view found under inputLayout_9.
   */
  public final TextInputLayout passiveReaderLayout;

  /**
   * Holds the view found under linearLayout_1.
   */
  public final LinearLayout additionalProdDataContainer;

  /**
   * Holds the view found under linearLayout_2.
   */
  public final LinearLayout loqProdDataInfo;

  /**
   * Holds the view found under linearLayout_3.
   */
  public final LinearLayout buzzerLayout;

  /**
   * Holds the view found under linearLayout_4.
   */
  public final LinearLayout ecoModeLayout;

  /**
   * Holds the view found under linearLayout_5.
   */
  public final LinearLayout acmBleInfoContainer;

  /**
   * Holds the view found under switch_1.
   */
  public final SwitchMaterial buzzerSwitch;

  /**
   * Holds the view found under switch_2.
   */
  public final SwitchMaterial ecoModeSwitch;

  /**
   * Private, so the only way to build a binding is through bind() or inflate(), which check each
   * view first. The parameters are the views under the names of their numbered ids (editText1 for
   * editText_1), in the string order of those names, and many share a type. Swapping two
   * TextInputEditText or TextInputLayout arguments would still compile but would bind the wrong
   * view.
   */
  private AddEditDeviceLayoutBinding(LinearLayout rootView, Button button,
      TextInputEditText editText1, TextInputEditText editText10,
      TextInputEditText editText11, TextInputEditText editText12,
      TextInputEditText editText13, TextInputEditText editText14,
      TextInputEditText editText15, TextInputEditText editText16,
      TextInputEditText editText17, TextInputEditText editText18,
      TextInputEditText editText19, TextInputEditText editText2,
      TextInputEditText editText20, TextInputEditText editText21,
      TextInputEditText editText22, TextInputEditText editText23,
      TextInputEditText editText24, TextInputEditText editText25,
      TextInputEditText editText26, TextInputEditText editText27,
      TextInputEditText editText28, TextInputEditText editText29,
      TextInputEditText editText3, TextInputEditText editText30,
      TextInputEditText editText31, TextInputEditText editText32,
      TextInputEditText editText4, TextInputEditText editText5,
      TextInputEditText editText6, TextInputEditText editText7,
      TextInputEditText editText8, TextInputEditText editText9,
      TextInputLayout inputLayout1, TextInputLayout inputLayout10,
      TextInputLayout inputLayout11, TextInputLayout inputLayout12,
      TextInputLayout inputLayout13, TextInputLayout inputLayout14,
      TextInputLayout inputLayout15, TextInputLayout inputLayout16,
      TextInputLayout inputLayout17, TextInputLayout inputLayout18,
      TextInputLayout inputLayout19, TextInputLayout inputLayout2,
      TextInputLayout inputLayout20, TextInputLayout inputLayout21,
      TextInputLayout inputLayout22, TextInputLayout inputLayout23,
      TextInputLayout inputLayout24, TextInputLayout inputLayout25,
      TextInputLayout inputLayout26, TextInputLayout inputLayout27,
      TextInputLayout inputLayout28, TextInputLayout inputLayout29,
      TextInputLayout inputLayout3, TextInputLayout inputLayout30,
      TextInputLayout inputLayout31, TextInputLayout inputLayout32,
      TextInputLayout inputLayout4, TextInputLayout inputLayout5,
      TextInputLayout inputLayout6, TextInputLayout inputLayout7,
      TextInputLayout inputLayout8, TextInputLayout inputLayout9,
      LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4,
      LinearLayout linearLayout5, SwitchMaterial switch1,
      SwitchMaterial switch2) {
    // Each assignment puts a view into the field named for what the form shows in it. No argument
    // is checked for null here, because bind() has already rejected missing views.
    this.rootView = rootView;
    this.setDefaultConfig = button;
    this.deviceType = editText1;
    this.passiveReader2 = editText10;
    this.passiveReader3 = editText11;
    this.accessTime = editText12;
    this.specialTransponders = editText13;
    this.productVariant = editText14;
    this.setType = editText15;
    this.productType = editText16;
    this.cylinderRosette = editText17;
    this.cylinderHole = editText18;
    this.cylinderCam = editText19;
    this.deviceSerial = editText2;
    this.productionDate = editText20;
    this.functionCheck = editText21;
    this.inventoryCheck = editText22;
    this.loqButtonCheck = editText23;
    this.loqButtonCount = editText24;
    this.loqBatteryLevel = editText25;
    this.loqSerialNumber = editText26;
    this.loqRunningTime = editText27;
    this.acmBleEnabled = editText28;
    this.acmAuthorizedTimeout = editText29;
    this.firmwareVersion = editText3;
    this.acmRegularTime = editText30;
    this.acmControlledTime = editText31;
    this.editText32 = editText32;
    this.lockState = editText4;
    this.articleNumber = editText5;
    this.length = editText6;
    this.spsHeaderName = editText7;
    this.deviceName = editText8;
    this.passiveReader = editText9;
    // The TextInputLayout arguments follow the same string order as the edit texts. So
    // inputLayout10 feeds passiveReader2Layout, just as editText10 feeds passiveReader2.
    this.inputLayout1 = inputLayout1;
    this.passiveReader2Layout = inputLayout10;
    this.passiveReader3Layout = inputLayout11;
    this.accessTimeLayout = inputLayout12;
    this.specialTranspondersLayout = inputLayout13;
    this.productVariantLayout = inputLayout14;
    this.setTypeLayout = inputLayout15;
    this.productTypeLayout = inputLayout16;
    this.cylinderRosetteLayout = inputLayout17;
    this.cylinderHoleLayout = inputLayout18;
    this.inputLayout19 = inputLayout19;
    this.inputLayout2 = inputLayout2;
    this.inputLayout20 = inputLayout20;
    this.inputLayout21 = inputLayout21;
    this.inputLayout22 = inputLayout22;
    this.inputLayout23 = inputLayout23;
    this.inputLayout24 = inputLayout24;
    this.inputLayout25 = inputLayout25;
    this.inputLayout26 = inputLayout26;
    this.inputLayout27 = inputLayout27;
    this.inputLayout28 = inputLayout28;
    this.inputLayout29 = inputLayout29;
    this.inputLayout3 = inputLayout3;
    this.inputLayout30 = inputLayout30;
    this.inputLayout31 = inputLayout31;
    this.inputLayout32 = inputLayout32;
    this.inputLayout4 = inputLayout4;
    this.inputLayout5 = inputLayout5;
    this.lengthLayout = inputLayout6;
    this.spsHeaderNameLayout = inputLayout7;
    this.deviceNameLayout = inputLayout8;
    this.passiveReaderLayout = inputLayout9;
    // The LinearLayout arguments run 1 to 5 and the switches 1 to 2. For these, string order and
    // numeric order agree, so they map in sequence.
    this.additionalProdDataContainer = linearLayout1;
    this.loqProdDataInfo = linearLayout2;
    this.buzzerLayout = linearLayout3;
    this.ecoModeLayout = linearLayout4;
    this.acmBleInfoContainer = linearLayout5;
    this.buzzerSwitch = switch1;
    this.ecoModeSwitch = switch2;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout. The cast in bind() guarantees that
   * type.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater has nothing to build the root's layout_* parameters
   * against and drops them. Use the three-argument form when the tree goes into a known container.
   */
  public static AddEditDeviceLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddEditDeviceLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. The parent still supplies
    // layout parameters, and inflate returns the inflated root, which bind() needs. With true,
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.add_edit_device_layout, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException before any binding happens.
      parent.addView(root);
    }
    // bind() runs after the add, so if a view is missing the exception is thrown while the tree is
    // already inside parent.
    return bind(root);
  }

  /**
   * Binds an already inflated view tree. rootView must be a LinearLayout, or the final cast throws
   * a ClassCastException. Every listed id must be found under it, or a NullPointerException is
   * thrown that names the first missing id in lookup order. Reordering the lookups changes only
   * which id is reported when more than one is missing.
   */
  public static AddEditDeviceLayoutBinding bind(View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labeled block used as a forward jump. Each failed lookup breaks out with id still holding
    // the failing id. Only a fully successful run reaches the return inside, so the code after the
    // block runs only on failure.
    missingId: {
      // findChildViewById searches the root's descendants, not the root itself. If the root is not
      // a ViewGroup, nothing is found and bind() fails right here, naming editText_1.
      id = R.id.editText_1;
      // If a view exists under this id but has another class, the cast throws a ClassCastException
      // instead of the missing-view exception.
      TextInputEditText editText1 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText1 == null) {
        break missingId;
      }

      id = R.id.inputLayout_1;
      TextInputLayout inputLayout1 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout_1;
      LinearLayout linearLayout1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout_2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.editText_2;
      TextInputEditText editText2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText2 == null) {
        break missingId;
      }

      // Worked case: if both editText_3 and inputLayout_2 are absent, this lookup fails first, so
      // the message names inputLayout_2.
      id = R.id.inputLayout_2;
      TextInputLayout inputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout_3;
      LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.switch_1;
      SwitchMaterial switch1 = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      id = R.id.inputLayout_3;
      TextInputLayout inputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout3 == null) {
        break missingId;
      }

      id = R.id.editText_3;
      TextInputEditText editText3 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText3 == null) {
        break missingId;
      }

      id = R.id.inputLayout_4;
      TextInputLayout inputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout4 == null) {
        break missingId;
      }

      id = R.id.editText_4;
      TextInputEditText editText4 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText4 == null) {
        break missingId;
      }

      id = R.id.inputLayout_5;
      TextInputLayout inputLayout5 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout5 == null) {
        break missingId;
      }

      id = R.id.editText_5;
      TextInputEditText editText5 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText5 == null) {
        break missingId;
      }

      id = R.id.inputLayout_6;
      TextInputLayout inputLayout6 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout6 == null) {
        break missingId;
      }

      id = R.id.editText_6;
      TextInputEditText editText6 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText6 == null) {
        break missingId;
      }

      id = R.id.inputLayout_7;
      TextInputLayout inputLayout7 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout7 == null) {
        break missingId;
      }

      id = R.id.editText_7;
      TextInputEditText editText7 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText7 == null) {
        break missingId;
      }

      // Here the edit text is looked up before its layout, unlike pairs 3 to 7. The order varies
      // from pair to pair and only decides which id is reported.
      id = R.id.editText_8;
      TextInputEditText editText8 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText8 == null) {
        break missingId;
      }

      id = R.id.inputLayout_8;
      TextInputLayout inputLayout8 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout8 == null) {
        break missingId;
      }

      id = R.id.editText_9;
      TextInputEditText editText9 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText9 == null) {
        break missingId;
      }

      id = R.id.inputLayout_9;
      TextInputLayout inputLayout9 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout9 == null) {
        break missingId;
      }

      id = R.id.inputLayout_10;
      TextInputLayout inputLayout10 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout10 == null) {
        break missingId;
      }

      id = R.id.editText_10;
      TextInputEditText editText10 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText10 == null) {
        break missingId;
      }

      id = R.id.linearLayout_4;
      LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.switch_2;
      SwitchMaterial switch2 = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (switch2 == null) {
        break missingId;
      }

      id = R.id.editText_11;
      TextInputEditText editText11 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText11 == null) {
        break missingId;
      }

      id = R.id.inputLayout_11;
      TextInputLayout inputLayout11 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout11 == null) {
        break missingId;
      }

      id = R.id.inputLayout_12;
      TextInputLayout inputLayout12 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout12 == null) {
        break missingId;
      }

      id = R.id.editText_12;
      TextInputEditText editText12 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText12 == null) {
        break missingId;
      }

      id = R.id.inputLayout_13;
      TextInputLayout inputLayout13 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout13 == null) {
        break missingId;
      }

      id = R.id.editText_13;
      TextInputEditText editText13 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText13 == null) {
        break missingId;
      }

      id = R.id.inputLayout_14;
      TextInputLayout inputLayout14 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout14 == null) {
        break missingId;
      }

      id = R.id.editText_14;
      TextInputEditText editText14 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText14 == null) {
        break missingId;
      }

      id = R.id.inputLayout_15;
      TextInputLayout inputLayout15 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout15 == null) {
        break missingId;
      }

      id = R.id.editText_15;
      TextInputEditText editText15 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText15 == null) {
        break missingId;
      }

      id = R.id.editText_16;
      TextInputEditText editText16 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText16 == null) {
        break missingId;
      }

      id = R.id.inputLayout_16;
      TextInputLayout inputLayout16 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout16 == null) {
        break missingId;
      }

      id = R.id.editText_17;
      TextInputEditText editText17 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText17 == null) {
        break missingId;
      }

      id = R.id.inputLayout_17;
      TextInputLayout inputLayout17 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout17 == null) {
        break missingId;
      }

      id = R.id.editText_18;
      TextInputEditText editText18 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText18 == null) {
        break missingId;
      }

      id = R.id.inputLayout_18;
      TextInputLayout inputLayout18 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout18 == null) {
        break missingId;
      }

      id = R.id.editText_19;
      TextInputEditText editText19 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText19 == null) {
        break missingId;
      }

      id = R.id.inputLayout_19;
      TextInputLayout inputLayout19 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout19 == null) {
        break missingId;
      }

      id = R.id.editText_20;
      TextInputEditText editText20 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText20 == null) {
        break missingId;
      }

      id = R.id.inputLayout_20;
      TextInputLayout inputLayout20 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout20 == null) {
        break missingId;
      }

      id = R.id.linearLayout_5;
      LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.editText_21;
      TextInputEditText editText21 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText21 == null) {
        break missingId;
      }

      id = R.id.inputLayout_21;
      TextInputLayout inputLayout21 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout21 == null) {
        break missingId;
      }

      id = R.id.editText_22;
      TextInputEditText editText22 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText22 == null) {
        break missingId;
      }

      id = R.id.editText_23;
      TextInputEditText editText23 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText23 == null) {
        break missingId;
      }

      id = R.id.inputLayout_22;
      TextInputLayout inputLayout22 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout22 == null) {
        break missingId;
      }

      id = R.id.editText_24;
      TextInputEditText editText24 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText24 == null) {
        break missingId;
      }

      id = R.id.inputLayout_23;
      TextInputLayout inputLayout23 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout23 == null) {
        break missingId;
      }

      id = R.id.inputLayout_24;
      TextInputLayout inputLayout24 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout24 == null) {
        break missingId;
      }

      id = R.id.editText_25;
      TextInputEditText editText25 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText25 == null) {
        break missingId;
      }

      id = R.id.inputLayout_25;
      TextInputLayout inputLayout25 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout25 == null) {
        break missingId;
      }

      id = R.id.inputLayout_26;
      TextInputLayout inputLayout26 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout26 == null) {
        break missingId;
      }

      id = R.id.editText_26;
      TextInputEditText editText26 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText26 == null) {
        break missingId;
      }

      id = R.id.inputLayout_27;
      TextInputLayout inputLayout27 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout27 == null) {
        break missingId;
      }

      id = R.id.editText_27;
      TextInputEditText editText27 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText27 == null) {
        break missingId;
      }

      id = R.id.editText_28;
      TextInputEditText editText28 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText28 == null) {
        break missingId;
      }

      id = R.id.inputLayout_28;
      TextInputLayout inputLayout28 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout28 == null) {
        break missingId;
      }

      // The only lookup with an unnumbered id. It sits between inputLayout_28 and inputLayout_29,
      // so a missing button is reported only when every earlier view was found.
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.inputLayout_29;
      TextInputLayout inputLayout29 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout29 == null) {
        break missingId;
      }

      id = R.id.editText_29;
      TextInputEditText editText29 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText29 == null) {
        break missingId;
      }

      id = R.id.editText_30;
      TextInputEditText editText30 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText30 == null) {
        break missingId;
      }

      id = R.id.inputLayout_30;
      TextInputLayout inputLayout30 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout30 == null) {
        break missingId;
      }

      id = R.id.inputLayout_31;
      TextInputLayout inputLayout31 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout31 == null) {
        break missingId;
      }

      id = R.id.editText_31;
      TextInputEditText editText31 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText31 == null) {
        break missingId;
      }

      // Required like every other view, so a layout without editText_32 cannot be bound.
      id = R.id.editText_32;
      TextInputEditText editText32 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText32 == null) {
        break missingId;
      }

      id = R.id.inputLayout_32;
      TextInputLayout inputLayout32 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout32 == null) {
        break missingId;
      }

      // The arguments must match the constructor's parameter order, the string order of the
      // numbered names, not the lookup order above. The root is cast unchecked here, so a root
      // that is not a LinearLayout fails at this point even after every lookup has succeeded.
      return new AddEditDeviceLayoutBinding((LinearLayout) rootView, button, editText1, editText10,
          editText11, editText12, editText13, editText14, editText15, editText16, editText17,
          editText18, editText19, editText2, editText20, editText21, editText22, editText23,
          editText24, editText25, editText26, editText27, editText28, editText29, editText3,
          editText30, editText31, editText32, editText4, editText5, editText6, editText7, editText8,
          editText9, inputLayout1, inputLayout10, inputLayout11, inputLayout12, inputLayout13,
          inputLayout14, inputLayout15, inputLayout16, inputLayout17, inputLayout18, inputLayout19,
          inputLayout2, inputLayout20, inputLayout21, inputLayout22, inputLayout23, inputLayout24,
          inputLayout25, inputLayout26, inputLayout27, inputLayout28, inputLayout29, inputLayout3,
          inputLayout30, inputLayout31, inputLayout32, inputLayout4, inputLayout5, inputLayout6,
          inputLayout7, inputLayout8, inputLayout9, linearLayout1, linearLayout2, linearLayout3,
          linearLayout4, linearLayout5, switch1, switch2);
    }
    // Reached only through a break, with id holding the failing id. getResourceName returns the
    // full package:type/entry form, for example one ending in id/editText_3.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned in this case. Callers that want to handle a layout missing a view
    // must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
