/*
 * Binds the views of the device_details_container_view layout, whose root is a ScrollView, to
 * typed public fields so callers can reach them without repeated id lookups. Callers get an
 * instance from inflate, which inflates that layout and hands the result to bind, or call bind
 * directly on a tree that is already inflated. bind looks up each required id under the root in a
 * fixed order and passes every view, plus the root itself twice, to the private constructor, which
 * only stores them. If any id is absent, bind names that id in a NullPointerException and no
 * instance is created.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

/**
 * All fields are final and set once in the constructor, so an instance stays tied to the view tree
 * it was bound against; a new tree needs a new call to bind or inflate.
 */
public final class DeviceDetailsContainerViewBinding implements ViewBinding {
    /**
     * The root passed to bind, cast to ScrollView; getRoot returns it, and scrollView2 refers to
     * the same object.
     */
    private final ScrollView rootScrollView;

    /**
     * relativeLayout1, imageView1, textView1 and textView2 are bound to
     * basic_section_container_layout, basic_section_toggle_image_view, device_name_text_view and
     * device_address_text_view respectively.
     */
    public final RelativeLayout relativeLayout1;

    public final ImageView imageView1;

    public final TextView textView1;

    public final TextView textView2;

    /**
     * relativeLayout2 through textView4 are bound, in field order, to
     * bond_section_container_layout, bond_section_toggle_image_view, device_make_image_view,
     * device_make_text_view and device_boot_mode_text_view.
     */
    public final RelativeLayout relativeLayout2;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final TextView textView3;

    public final TextView textView4;

    /**
     * relativeLayout3 through linearLayout2 are bound, in field order, to the connect_attempts
     * section container and toggle image, the start, interrupted and successful_connect_time
     * labels, and the start and interrupted container layouts.
     */
    public final RelativeLayout relativeLayout3;

    public final ImageView imageView4;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView textView7;

    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    /**
     * textView8 through linearLayout3 are bound to disconnect_attempts_section_label_text_view,
     * gatt_return_code_image_view, service_discovery_image_view, device_link_button,
     * device_link_description_text_view and disconnect_attempts_list_view. device_link_button is
     * held as a TextView and disconnect_attempts_list_view as a LinearLayout, so the layout must
     * declare those ids on views of those types.
     */
    public final TextView textView8;

    public final ImageView imageView5;

    public final ImageView imageView6;

    public final TextView textView9;

    public final TextView textView10;

    public final LinearLayout linearLayout3;

    /**
     * relativeLayout4 through linearLayout4 are bound to the reconnect_section container and
     * toggle image, the reconnect start, succeeded and reason labels, and
     * reconnect_attempt_container.
     */
    public final RelativeLayout relativeLayout4;

    public final ImageView imageView7;

    public final TextView textView11;

    public final TextView textView12;

    public final TextView textView13;

    public final LinearLayout linearLayout4;

    /**
     * relativeLayout5 through textView15 are bound to the bond_progress section container and
     * toggle image and the bond start and succeeded labels.
     */
    public final RelativeLayout relativeLayout5;

    public final ImageView imageView8;

    public final TextView textView14;

    public final TextView textView15;

    /**
     * relativeLayout6 through textView17 are bound to the phone_number container, toggle image,
     * label and value text views.
     */
    public final RelativeLayout relativeLayout6;

    public final ImageView imageView9;

    public final TextView textView16;

    public final TextView textView17;

    /**
     * relativeLayout7 through relativeLayout10 are bound to the device_description container and
     * section container, its toggle image, the group_payload and rssi action images, the
     * description, group_name_test_view and rssi text views, quarter_meter_rssi_label_text_view,
     * and the two device_description_rssi container layouts.
     */
    public final RelativeLayout relativeLayout7;

    public final RelativeLayout relativeLayout8;

    public final ImageView imageView10;

    public final ImageView imageView11;

    public final ImageView imageView12;

    public final TextView textView18;

    public final TextView textView19;

    public final TextView textView20;

    /**
     * Bound to quarter_meter_rssi_label_text_view but held as a LinearLayout; bind casts the found
     * view to that type, so a view of another type under that id throws ClassCastException.
     */
    public final LinearLayout linearLayout5;

    public final RelativeLayout relativeLayout9;

    public final RelativeLayout relativeLayout10;

    /**
     * imageView13, textView21 and textView22 are bound to settings_submenu_image_view,
     * settings_detail_info_text_view and net_signal_label_text_view.
     */
    public final ImageView imageView13;

    public final TextView textView21;

    public final TextView textView22;

    /**
     * relativeLayout11 through textView24 are bound to the transmission container, its toggle
     * image, and the transmission type and mode text views.
     */
    public final RelativeLayout relativeLayout11;

    public final ImageView imageView14;

    public final TextView textView23;

    public final TextView textView24;

    /**
     * relativeLayout12 through textView26 are bound to the energy_level container, toggle image,
     * label and description_content views.
     */
    public final RelativeLayout relativeLayout12;

    public final ImageView imageView15;

    public final TextView textView25;

    public final TextView textView26;

    /**
     * relativeLayout13 through textView28 are bound to the sleep_period container, toggle image,
     * label and description text views.
     */
    public final RelativeLayout relativeLayout13;

    public final ImageView imageView16;

    public final TextView textView27;

    public final TextView textView28;

    /**
     * Not looked up by id: bind casts the root itself, so this is the same object that getRoot
     * returns.
     */
    public final ScrollView scrollView2;

    /**
     * imageView17, textView29 and textView30 are bound to the remove action image, label and
     * description label.
     */
    public final ImageView imageView17;

    public final TextView textView29;

    public final TextView textView30;

    /**
     * relativeLayout14 through textView32 are bound to the menu_category_info_7 section container
     * and toggle image, then section_label_text_view and section_content_view.
     */
    public final RelativeLayout relativeLayout14;

    public final ImageView imageView18;

    public final TextView textView31;

    public final TextView textView32;

    /**
     * Only stores its arguments. The parameter order must match the argument list in bind exactly,
     * and many neighbouring parameters share a type, so swapping two of them still compiles but
     * binds fields to the wrong views. Some parameter names differ from field names; for example
     * relativeLayout is stored in relativeLayout1.
     */
    private DeviceDetailsContainerViewBinding(
        ScrollView rootView,
        RelativeLayout relativeLayout,
        ImageView imageView,
        TextView textView,
        TextView textView2,
        RelativeLayout relativeLayout2,
        ImageView imageView2,
        ImageView imageView3,
        TextView textView3,
        TextView textView4,
        RelativeLayout relativeLayout3,
        ImageView imageView4,
        TextView textView5,
        TextView textView6,
        TextView textView7,
        LinearLayout linearLayout,
        LinearLayout linearLayout2,
        TextView textView8,
        ImageView imageView5,
        ImageView imageView6,
        TextView textView9,
        TextView textView10,
        LinearLayout linearLayout3,
        RelativeLayout relativeLayout4,
        ImageView imageView7,
        TextView textView11,
        TextView textView12,
        TextView textView13,
        LinearLayout linearLayout4,
        RelativeLayout relativeLayout5,
        ImageView imageView8,
        TextView textView14,
        TextView textView15,
        RelativeLayout relativeLayout6,
        ImageView imageView9,
        TextView textView16,
        TextView textView17,
        RelativeLayout relativeLayout7,
        RelativeLayout relativeLayout8,
        ImageView imageView10,
        ImageView imageView11,
        ImageView imageView12,
        TextView textView18,
        TextView textView19,
        TextView textView20,
        LinearLayout linearLayout5,
        RelativeLayout relativeLayout9,
        RelativeLayout relativeLayout10,
        ImageView imageView13,
        TextView textView21,
        TextView textView22,
        RelativeLayout relativeLayout11,
        ImageView imageView14,
        TextView textView23,
        TextView textView24,
        RelativeLayout relativeLayout12,
        ImageView imageView15,
        TextView textView25,
        TextView textView26,
        RelativeLayout relativeLayout13,
        ImageView imageView16,
        TextView textView27,
        TextView textView28,
        ScrollView scrollView2,
        ImageView imageView17,
        TextView textView29,
        TextView textView30,
        RelativeLayout relativeLayout14,
        ImageView imageView18,
        TextView textView31,
        TextView textView32
    ) {
        this.rootScrollView = rootView;
        this.relativeLayout1 = relativeLayout;
        this.imageView1 = imageView;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.relativeLayout2 = relativeLayout2;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.relativeLayout3 = relativeLayout3;
        this.imageView4 = imageView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.linearLayout1 = linearLayout;
        this.linearLayout2 = linearLayout2;
        this.textView8 = textView8;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.linearLayout3 = linearLayout3;
        this.relativeLayout4 = relativeLayout4;
        this.imageView7 = imageView7;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.linearLayout4 = linearLayout4;
        this.relativeLayout5 = relativeLayout5;
        this.imageView8 = imageView8;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.relativeLayout6 = relativeLayout6;
        this.imageView9 = imageView9;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.relativeLayout7 = relativeLayout7;
        this.relativeLayout8 = relativeLayout8;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.linearLayout5 = linearLayout5;
        this.relativeLayout9 = relativeLayout9;
        this.relativeLayout10 = relativeLayout10;
        this.imageView13 = imageView13;
        this.textView21 = textView21;
        this.textView22 = textView22;
        this.relativeLayout11 = relativeLayout11;
        this.imageView14 = imageView14;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.relativeLayout12 = relativeLayout12;
        this.imageView15 = imageView15;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.relativeLayout13 = relativeLayout13;
        this.imageView16 = imageView16;
        this.textView27 = textView27;
        this.textView28 = textView28;
        // When created through bind this is the very object stored in rootScrollView, so both
        // fields refer to the root.
        this.scrollView2 = scrollView2;
        this.imageView17 = imageView17;
        this.textView29 = textView29;
        this.textView30 = textView30;
        this.relativeLayout14 = relativeLayout14;
        this.imageView18 = imageView18;
        this.textView31 = textView31;
        this.textView32 = textView32;
    }

    /**
     * Satisfies ViewBinding by returning the root ScrollView handed to bind.
     */
    @Override
    public ScrollView getRoot() {
        return rootScrollView;
    }

    /**
     * Inflates with no parent and no attachment. Without a parent, LayoutInflater builds no layout
     * params for the root from its layout_ attributes, so a caller that adds the root later must
     * supply them or accept the defaults.
     */
    public static DeviceDetailsContainerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates device_details_container_view and binds it; parent may be null only when
     * attachToParent is false.
     */
    public static DeviceDetailsContainerViewBinding inflate(
        LayoutInflater inflater,
        ViewGroup parent,
        boolean attachToParent
    ) {
        // The inflater is always told not to attach, so it uses parent only to build the root's
        // layout params and returns the inflated root rather than parent. Attaching happens
        // separately below so that bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.device_details_container_view, parent, false);
        // addView runs before bind, so if a required view is missing, the root is already inside
        // parent when the exception is thrown; with a null parent this line throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each required id under a tree inflated from device_details_container_view, in the
     * fixed order below. Example: if every id but energy_level_toggle_image_view exists, all
     * lookups through energy_level_container_layout succeed, the next returns null, id still holds
     * R.id.energy_level_toggle_image_view, and the method throws with that resource name; later
     * ids are never looked up. A rootView that is not a ScrollView fails with ClassCastException
     * at the root cast.
     */
    public static DeviceDetailsContainerViewBinding bind(View rootView) {
        // Set before each lookup so that, when a lookup fails and control jumps out of the block,
        // it still holds the id that was not found; the error message after the block depends on
        // this.
        int id;
        // Labeled block used as the single exit for every failed lookup: break missingId skips
        // straight to the error report, and a complete run returns from inside the block, so the
        // code after it runs only on failure.
        missingId: {
                id = R.id.basic_section_container_layout;
            // findChildViewById searches the views beneath rootView, and the result is cast to the
            // field's type; a view of an unrelated type under this id throws ClassCastException
            // rather than the missing-id exception.
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

                id = R.id.basic_section_toggle_image_view;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

                id = R.id.device_name_text_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

                id = R.id.device_address_text_view;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

                id = R.id.bond_section_container_layout;
            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout2 == null) {
                break missingId;
            }

                id = R.id.bond_section_toggle_image_view;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

                id = R.id.device_make_image_view;
            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView3 == null) {
                break missingId;
            }

                id = R.id.device_make_text_view;
            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

                id = R.id.device_boot_mode_text_view;
            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

                id = R.id.connect_attempts_section_container_layout;
            RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout3 == null) {
                break missingId;
            }

                id = R.id.connect_attempts_section_toggle_image_view;
            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

                id = R.id.connect_attempts_start_label_text_view;
            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

                id = R.id.connect_attempts_interrupted_label_text_view;
            TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView6 == null) {
                break missingId;
            }

                id = R.id.successful_connect_time_label_text_view;
            TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

                id = R.id.connect_attempts_start_container_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

                id = R.id.connect_attempts_interrupted_container_layout;
            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

                id = R.id.disconnect_attempts_section_label_text_view;
            TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView8 == null) {
                break missingId;
            }

                id = R.id.gatt_return_code_image_view;
            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

                id = R.id.service_discovery_image_view;
            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

                id = R.id.device_link_button;
            // Bound as a TextView, so the layout may declare this id on any TextView subclass.
            TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView9 == null) {
                break missingId;
            }

                id = R.id.device_link_description_text_view;
            TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

                id = R.id.disconnect_attempts_list_view;
            LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout3 == null) {
                break missingId;
            }

                id = R.id.reconnect_section_container_layout;
            RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout4 == null) {
                break missingId;
            }

                id = R.id.reconnect_section_toggle_image_view;
            ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

                id = R.id.reconnect_start_label_text_view;
            TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView11 == null) {
                break missingId;
            }

                id = R.id.reconnect_succeeded_label_text_view;
            TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView12 == null) {
                break missingId;
            }

                id = R.id.reconnect_reason_label;
            TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView13 == null) {
                break missingId;
            }

                id = R.id.reconnect_attempt_container;
            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

                id = R.id.bond_progress_section_container_layout;
            RelativeLayout relativeLayout5 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout5 == null) {
                break missingId;
            }

                id = R.id.bond_progress_section_toggle_image_view;
            ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

                id = R.id.bond_start_label_text_view;
            TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView14 == null) {
                break missingId;
            }

                id = R.id.bond_succeeded_label_text_view;
            TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView15 == null) {
                break missingId;
            }

                id = R.id.phone_number_container_layout;
            RelativeLayout relativeLayout6 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout6 == null) {
                break missingId;
            }

                id = R.id.phone_number_toggle_image_view;
            ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

                id = R.id.phone_number_label_text_view;
            TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView16 == null) {
                break missingId;
            }

                id = R.id.phone_number_text_view;
            TextView textView17 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView17 == null) {
                break missingId;
            }

                id = R.id.device_description_container_layout;
            RelativeLayout relativeLayout7 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout7 == null) {
                break missingId;
            }

                id = R.id.device_description_section_container_layout;
            RelativeLayout relativeLayout8 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout8 == null) {
                break missingId;
            }

                id = R.id.device_description_section_toggle_image_view;
            ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView10 == null) {
                break missingId;
            }

                id = R.id.group_payload_action_image_view;
            ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView11 == null) {
                break missingId;
            }

                id = R.id.rssi_action_image_view;
            ImageView imageView12 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView12 == null) {
                break missingId;
            }

                id = R.id.device_description_text_view;
            TextView textView18 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView18 == null) {
                break missingId;
            }

                id = R.id.group_name_test_view;
            TextView textView19 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView19 == null) {
                break missingId;
            }

                id = R.id.rssi_text_view;
            TextView textView20 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

                id = R.id.quarter_meter_rssi_label_text_view;
            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

                id = R.id.device_description_rssi_container_layout;
            RelativeLayout relativeLayout9 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout9 == null) {
                break missingId;
            }

                id = R.id.device_description_rssi_value_container_layout;
            RelativeLayout relativeLayout10 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout10 == null) {
                break missingId;
            }

                id = R.id.settings_submenu_image_view;
            ImageView imageView13 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView13 == null) {
                break missingId;
            }

                id = R.id.settings_detail_info_text_view;
            TextView textView21 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView21 == null) {
                break missingId;
            }

                id = R.id.net_signal_label_text_view;
            TextView textView22 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

                id = R.id.transmission_container_layout;
            RelativeLayout relativeLayout11 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout11 == null) {
                break missingId;
            }

                id = R.id.transmission_section_toggle_image_view;
            ImageView imageView14 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView14 == null) {
                break missingId;
            }

                id = R.id.transmission_type_text_view;
            TextView textView23 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView23 == null) {
                break missingId;
            }

                id = R.id.transmission_mode_text_view;
            TextView textView24 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView24 == null) {
                break missingId;
            }

                id = R.id.energy_level_container_layout;
            RelativeLayout relativeLayout12 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout12 == null) {
                break missingId;
            }

                id = R.id.energy_level_toggle_image_view;
            ImageView imageView15 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView15 == null) {
                break missingId;
            }

                id = R.id.energy_level_label_text_view;
            TextView textView25 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView25 == null) {
                break missingId;
            }

                id = R.id.energy_level_description_content_view;
            TextView textView26 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView26 == null) {
                break missingId;
            }

                id = R.id.sleep_period_container_layout;
            RelativeLayout relativeLayout13 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout13 == null) {
                break missingId;
            }

                id = R.id.sleep_period_toggle_image_view;
            ImageView imageView16 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView16 == null) {
                break missingId;
            }

                id = R.id.sleep_period_label_text_view;
            TextView textView27 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView27 == null) {
                break missingId;
            }

                id = R.id.sleep_period_description_text_view;
            TextView textView28 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView28 == null) {
                break missingId;
            }

            // The root is not searched by id; it is cast to ScrollView and reused as scrollView2.
            // This cast comes after the lookups above, so a tree that lacks an earlier id reports
            // that id before a wrong root type shows up.
            ScrollView scrollView2 = (ScrollView) rootView;
                id = R.id.remove_action_image_view;
            ImageView imageView17 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView17 == null) {
                break missingId;
            }

                id = R.id.remove_label_text_view;
            TextView textView29 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView29 == null) {
                break missingId;
            }

                id = R.id.remove_description_label_text_view;
            TextView textView30 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView30 == null) {
                break missingId;
            }

                id = R.id.menu_category_info_7_section_container_layout;
            RelativeLayout relativeLayout14 = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout14 == null) {
                break missingId;
            }

                id = R.id.menu_category_info_7_section_toggle_image_view;
            ImageView imageView18 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView18 == null) {
                break missingId;
            }

                id = R.id.section_label_text_view;
            TextView textView31 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView31 == null) {
                break missingId;
            }

                id = R.id.section_content_view;
            TextView textView32 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView32 == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast again for the first
            // argument, and scrollView2 passes the same object, so rootScrollView and scrollView2
            // end up identical.
            return new DeviceDetailsContainerViewBinding((ScrollView) rootView, relativeLayout, imageView, textView, textView2, relativeLayout2, imageView2, imageView3, textView3, textView4, relativeLayout3, imageView4, textView5, textView6, textView7, linearLayout, linearLayout2, textView8, imageView5, imageView6, textView9, textView10, linearLayout3, relativeLayout4, imageView7, textView11, textView12, textView13, linearLayout4, relativeLayout5, imageView8, textView14, textView15, relativeLayout6, imageView9, textView16, textView17, relativeLayout7, relativeLayout8, imageView10, imageView11, imageView12, textView18, textView19, textView20, linearLayout5, relativeLayout9, relativeLayout10, imageView13, textView21, textView22, relativeLayout11, imageView14, textView23, textView24, relativeLayout12, imageView15, textView25, textView26, relativeLayout13, imageView16, textView27, textView28, scrollView2, imageView17, textView29, textView30, relativeLayout14, imageView18, textView31, textView32);
        }
        // Turns the failing numeric id into its full resource name, in package:type/entry form, so
        // the message names the missing view. This local missingId is unrelated to the block label
        // of the same name.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports the missing view as a NullPointerException carrying that name, so callers never
        // receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
