/*
 * Collects the dashboard layout's FrameLayout root and fifteen views found by ID into one object
 * of public final fields, sixteen in all because the root appears again as frameLayout. Among
 * these views are a toolbar, text buttons, constraint layouts and images. bind casts the root
 * first and then looks up the fifteen IDs one after another. Each lookup runs only if the previous
 * one found a view, so the chain stops at the first gap, leaves id at that ID and ends in a
 * NullPointerException naming it. The inflate overloads inflate the layout, optionally add it to a
 * parent and then call bind.
 */
package de.ixnora.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixnora.android.R;

/**
 * Provides fixed access to the views within the layout {@code R.layout.dashboard_view}.
 */
public final class DashboardViewBinding implements ViewBinding {
   /**
    * Returned by getRoot. It holds the same view as frameLayout.
    */
   private final FrameLayout rootView;

   /**
    * The same object as rootView, exposed publicly. Changing the root type means changing both
    * fields and the cast in bind.
    */
   public final FrameLayout frameLayout;

   public final TextView pairMobileKeysButton;

   public final ConstraintLayout pairMobileKeysLayout;

   public final TextView lastPairedMobileText;

   public final ImageView lastPairedMobileImage;

   public final TextView deleteMobileKeysButton;

   public final ConstraintLayout buyButton;

   public final ImageView buyButtonImage;

   public final ImageView checkmarkSubscription;

   /**
    * Declared as an ImageView and cast as such in bind, so the layout must use an ImageView or a
    * subclass at this ID, or binding throws ClassCastException.
    */
   public final ImageView staticTrialText;

   public final TextView visibleWhenClubMember;

   public final ImageView visibleWhenClubMemberImage;

   public final TextView visibleWhenTrial;

   public final ConstraintLayout partnerLogos;

   public final TextView privacyPolicyText;

   /**
    * Bound as the androidx Toolbar type. A layout that uses the platform Toolbar class at this ID
    * would fail the cast in bind.
    */
   public final Toolbar toolbar;

   /**
    * Parameter order must match the argument order in bind. Several parameters share a type, so a
    * swap would compile and quietly mix up fields.
    */
   private DashboardViewBinding(FrameLayout rootView,
       FrameLayout frameLayout, TextView pairMobileKeysButton,
       ConstraintLayout pairMobileKeysLayout, TextView lastPairedMobileText,
       ImageView lastPairedMobileImage, TextView deleteMobileKeysButton,
       ConstraintLayout buyButton, ImageView buyButtonImage,
       ImageView checkmarkSubscription, ImageView staticTrialText,
       TextView visibleWhenClubMember, ImageView visibleWhenClubMemberImage,
       TextView visibleWhenTrial, ConstraintLayout partnerLogos,
       TextView privacyPolicyText, Toolbar toolbar) {
      this.rootView = rootView;
      this.frameLayout = frameLayout;
      this.pairMobileKeysButton = pairMobileKeysButton;
      this.pairMobileKeysLayout = pairMobileKeysLayout;
      this.lastPairedMobileText = lastPairedMobileText;
      this.lastPairedMobileImage = lastPairedMobileImage;
      this.deleteMobileKeysButton = deleteMobileKeysButton;
      this.buyButton = buyButton;
      this.buyButtonImage = buyButtonImage;
      this.checkmarkSubscription = checkmarkSubscription;
      this.staticTrialText = staticTrialText;
      this.visibleWhenClubMember = visibleWhenClubMember;
      this.visibleWhenClubMemberImage = visibleWhenClubMemberImage;
      this.visibleWhenTrial = visibleWhenTrial;
      this.partnerLogos = partnerLogos;
      this.privacyPolicyText = privacyPolicyText;
      this.toolbar = toolbar;
   }

   @Override
   public FrameLayout getRoot() {
      return rootView;
   }

   /**
    * Lookups follow the order of the constructor parameters. For example, with a layout that has
    * every ID except buyButtonImage, the first six lookups succeed, the seventh returns null, and
    * the message names buyButtonImage.
    */
   public static DashboardViewBinding bind(View rootView) {
      int id;
      missingId: {
         // The cast comes before any lookup, so a root that is not a FrameLayout throws
         // ClassCastException before a single ID is checked.
         FrameLayout frameLayout = (FrameLayout)rootView;
         id = R.id.pairMobileKeysButton;
         // findChildViewById returns null when no view carries the ID. The null check turns that
         // into the missing-view error here instead of a later NullPointerException in a caller.
         TextView pairMobileKeysButton = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (pairMobileKeysButton != null) {
            id = R.id.pairMobileKeysLayout;
            ConstraintLayout pairMobileKeysLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (pairMobileKeysLayout != null) {
               id = R.id.lastPairedMobileText;
               TextView lastPairedMobileText = (TextView) ViewBindings.findChildViewById(rootView, id);
               if (lastPairedMobileText != null) {
                  id = R.id.lastPairedMobileImage;
                  ImageView lastPairedMobileImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                  if (lastPairedMobileImage != null) {
                     id = R.id.deleteMobileKeysButton;
                     TextView deleteMobileKeysButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                     if (deleteMobileKeysButton != null) {
                        id = R.id.buyButton;
                        ConstraintLayout buyButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (buyButton != null) {
                           id = R.id.buyButtonImage;
                           ImageView buyButtonImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                           if (buyButtonImage != null) {
                              id = R.id.checkmarkSubscription;
                              ImageView checkmarkSubscription = (ImageView) ViewBindings.findChildViewById(rootView, id);
                              if (checkmarkSubscription != null) {
                                 id = R.id.staticTrialText;
                                 ImageView staticTrialText = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                 if (staticTrialText != null) {
                                    id = R.id.visibleWhenClubMember;
                                    TextView visibleWhenClubMember = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (visibleWhenClubMember != null) {
                                       id = R.id.visibleWhenClubMemberImage;
                                       ImageView visibleWhenClubMemberImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                       if (visibleWhenClubMemberImage != null) {
                                          id = R.id.visibleWhenTrial;
                                          TextView visibleWhenTrial = (TextView) ViewBindings.findChildViewById(rootView, id);
                                          if (visibleWhenTrial != null) {
                                             id = R.id.partnerLogos;
                                             ConstraintLayout partnerLogos = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                             if (partnerLogos != null) {
                                                id = R.id.privacyPolicyText;
                                                TextView privacyPolicyText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (privacyPolicyText != null) {
                                                   id = R.id.toolbar;
                                                   Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                                   // The binding is built only after all fifteen
                                                   // lookups succeed. Adding a required view means
                                                   // adding one more nested check and one more
                                                   // constructor parameter in the matching position.
                                                   if (toolbar != null) {
                                                      // The root FrameLayout is passed twice: once as the
                                                      // value returned by getRoot() and once as the public
                                                      // frameLayout field. Both refer to the same view.
                                                      return new DashboardViewBinding(frameLayout, frameLayout,
                                                          pairMobileKeysButton, pairMobileKeysLayout,
                                                          lastPairedMobileText, lastPairedMobileImage,
                                                          deleteMobileKeysButton, buyButton, buyButtonImage,
                                                          checkmarkSubscription, staticTrialText,
                                                          visibleWhenClubMember, visibleWhenClubMemberImage,
                                                          visibleWhenTrial, partnerLogos, privacyPolicyText,
                                                          toolbar);
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
         // Reached from any failed null check. break leaves the block with id still set to the ID
         // whose view was missing.
         break missingId;
      }
      // The numeric ID becomes its resource name here, so the message shows a layout ID name
      // rather than a bare integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Uses no parent, so the root view gets no layout parameters from a container and stays
    * detached.
    */
   public static DashboardViewBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   public static DashboardViewBinding inflate(LayoutInflater inflater,
       ViewGroup parent, boolean attachToParent) {
      // Inflates without attaching so that parent, if given, supplies layout parameters. The root
      // is added with addView only when attachToParent is true.
      View root = inflater.inflate(R.layout.dashboard_view, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}
