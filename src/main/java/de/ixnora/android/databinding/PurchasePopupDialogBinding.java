/*
 * Gives typed access to the views of the purchase_popup_dialog layout: a ConstraintLayout root
 * holding two buttons, many text views, an amount EditText and an items GridLayout. A caller gets
 * an instance from inflate, which builds the layout from resources and hands its root to bind, or
 * from bind on a view tree inflated elsewhere. bind looks up each child by id once, so later code
 * reads the public fields instead of calling findViewById. An instance exists only if all
 * seventeen child views were found, so none of its fields holds null.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

public final class PurchasePopupDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view object given to bind, which casts it to
   * ConstraintLayout, so the layout's outermost element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView taxText;

  @NonNull
  public final TextView shippingText;

  @NonNull
  public final EditText amountInput;

  @NonNull
  public final TextView quantityText;

  @NonNull
  public final TextView remainingText;

  @NonNull
  public final GridLayout itemsGrid;

  @NonNull
  public final Button payButton;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView ownerText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView footerText;

  /**
   * Private, so bind is the only way an instance is created; the references are stored as given,
   * and null checks are left to bind.
   */
  private PurchasePopupDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView titleText, @NonNull TextView priceText,
      @NonNull TextView totalText, @NonNull TextView discountText, @NonNull TextView taxText,
      @NonNull TextView shippingText, @NonNull EditText amountInput,
      @NonNull TextView quantityText, @NonNull TextView remainingText,
      @NonNull GridLayout itemsGrid, @NonNull Button payButton, @NonNull TextView noteText,
      @NonNull TextView dateText, @NonNull TextView ownerText, @NonNull TextView statusText,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.priceText = priceText;
    this.totalText = totalText;
    this.discountText = discountText;
    this.taxText = taxText;
    this.shippingText = shippingText;
    this.amountInput = amountInput;
    this.quantityText = quantityText;
    this.remainingText = remainingText;
    this.itemsGrid = itemsGrid;
    this.payButton = payButton;
    this.noteText = noteText;
    this.dateText = dateText;
    this.ownerText = ownerText;
    this.statusText = statusText;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is detached, and with no parent the
   * inflater creates no layout params for the root.
   */
  @NonNull
  public static PurchasePopupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchasePopupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater uses parent only to build the
    // root's layout params and returns the layout root itself rather than the parent; attaching is
    // done below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.purchase_popup_dialog, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the seventeen children in a fixed order and stops at the first one not found, so if
   * several are missing only the earliest in this order is reported; with both the tax and the
   * footer views absent, the message names purchase_tax_text.
   */
  @NonNull
  public static PurchasePopupDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each failed lookup leaves this block by break and skips the constructor; the return inside
    // the block runs only when every lookup succeeded.
    missingId: {
      id = R.id.purchase_confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.purchase_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.purchase_price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.purchase_total_text;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.purchase_discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.purchase_tax_text;
      TextView taxText = ViewBindings.findChildViewById(rootView, id);
      if (taxText == null) {
        break missingId;
      }

      id = R.id.purchase_shipping_text;
      TextView shippingText = ViewBindings.findChildViewById(rootView, id);
      if (shippingText == null) {
        break missingId;
      }

      id = R.id.purchase_amount_input;
      EditText amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = R.id.purchase_quantity_text;
      TextView quantityText = ViewBindings.findChildViewById(rootView, id);
      if (quantityText == null) {
        break missingId;
      }

      id = R.id.purchase_remaining_text;
      TextView remainingText = ViewBindings.findChildViewById(rootView, id);
      if (remainingText == null) {
        break missingId;
      }

      id = R.id.purchase_items_grid;
      GridLayout itemsGrid = ViewBindings.findChildViewById(rootView, id);
      if (itemsGrid == null) {
        break missingId;
      }

      id = R.id.purchase_pay_button;
      Button payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.purchase_note_text;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.purchase_date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.purchase_owner_text;
      TextView ownerText = ViewBindings.findChildViewById(rootView, id);
      if (ownerText == null) {
        break missingId;
      }

      id = R.id.purchase_status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.purchase_footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; the children were found beneath
      // the root, not in place of it.
      return new PurchasePopupDialogBinding((ConstraintLayout) rootView, confirmButton, titleText,
          priceText, totalText, discountText, taxText, shippingText, amountInput, quantityText,
          remainingText, itemsGrid, payButton, noteText, dateText, ownerText, statusText,
          footerText);
    }
    // Reached only after a break, with id still holding the lookup that failed; getResourceName
    // turns the number into a package:type/entry string, such as one ending in
    // id/purchase_confirm_button, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
