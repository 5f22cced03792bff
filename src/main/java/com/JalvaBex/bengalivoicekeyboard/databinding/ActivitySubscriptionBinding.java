/*
 * Gives typed access to the subscription layout: its root ConstraintLayout and twenty-three views
 * inside it. The inflate overloads create the view tree and then hand it to bind. bind finds each
 * required child by id and builds the binding only when every lookup succeeds. If a lookup fails,
 * bind throws a NullPointerException that carries the resource name of the missing view. Field
 * main is not searched for; it is the root itself. So rootView and main always refer to the same
 * ConstraintLayout.
 */
package com.JalvaBex.bengalivoicekeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.JalvaBex.bengalivoicekeyboard.R;

/**
 * Holds no state beyond these final view references, which are all fixed once the private
 * constructor runs.
 */
public final class ActivitySubscriptionBinding implements ViewBinding {
    /**
     * Returned by getRoot; this is the same object as the public field main.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView basic1;

    @NonNull
    public final ImageView basic2;

    @NonNull
    public final ImageView basic3;

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final ImageView cancelSubs;

    @NonNull
    public final ConstraintLayout conSubcribeBTn;

    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView ivSubHeadImage;

    /**
     * Same object as rootView, because bind fills it by casting the root rather than by searching
     * for it.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final ImageView premium1;

    @NonNull
    public final ImageView premium2;

    @NonNull
    public final ImageView premium3;

    @NonNull
    public final ScrollView scrollView3;

    @NonNull
    public final TextView textview1;

    @NonNull
    public final TextView textview2;

    @NonNull
    public final TextView textview3;

    @NonNull
    public final TextView tvBasicHead;

    @NonNull
    public final TextView tvHeadBody;

    @NonNull
    public final TextView tvHeadline;

    @NonNull
    public final TextView tvPremiumHead;

    @NonNull
    public final TextView tvPrice;

    /**
     * Gets rootView and main as two separate arguments, but bind passes the root for both. The
     * argument order has to match the field list, which places main between ivSubHeadImage and
     * premium1.
     */
    private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView basic1, @NonNull ImageView basic2, @NonNull ImageView basic3,
            @NonNull TextView bottomText, @NonNull ImageView cancelSubs,
            @NonNull ConstraintLayout conSubcribeBTn, @NonNull ImageView image1,
            @NonNull ImageView image2, @NonNull ImageView image3,
            @NonNull ImageView ivSubHeadImage, @NonNull ConstraintLayout main,
            @NonNull ImageView premium1, @NonNull ImageView premium2, @NonNull ImageView premium3,
            @NonNull ScrollView scrollView3, @NonNull TextView textview1,
            @NonNull TextView textview2, @NonNull TextView textview3, @NonNull TextView tvBasicHead,
            @NonNull TextView tvHeadBody, @NonNull TextView tvHeadline,
            @NonNull TextView tvPremiumHead, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.basic1 = basic1;
        this.basic2 = basic2;
        this.basic3 = basic3;
        this.bottomText = bottomText;
        this.cancelSubs = cancelSubs;
        this.conSubcribeBTn = conSubcribeBTn;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.ivSubHeadImage = ivSubHeadImage;
        this.main = main;
        this.premium1 = premium1;
        this.premium2 = premium2;
        this.premium3 = premium3;
        this.scrollView3 = scrollView3;
        this.textview1 = textview1;
        this.textview2 = textview2;
        this.textview3 = textview3;
        this.tvBasicHead = tvBasicHead;
        this.tvHeadBody = tvHeadBody;
        this.tvHeadline = tvHeadline;
        this.tvPremiumHead = tvPremiumHead;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        // Single-argument form: null parent and no attaching. Callers use it when they place the
        // root themselves, for example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false here; attaching, when requested, happens on the next
        // line through addView.
        View root = inflater.inflate(R.layout.activity_subscription, parent, false);
        // With attachToParent true, parent must be non-null or addView fails with a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // The labeled block lets any failed lookup skip the constructor and reach the throw with
        // id still holding the view that was missing.
        missingId: {
            // id is set before each search so that the message can name the failed view. If both
            // basic1 and tv_price were absent, the message would name basic1, because it is
            // checked first.
            id = R.id.basic1;
            ImageView basic1 = ViewBindings.findChildViewById(rootView, id);
            if (basic1 == null) {
                break missingId;
            }

            id = R.id.basic2;
            ImageView basic2 = ViewBindings.findChildViewById(rootView, id);
            if (basic2 == null) {
                break missingId;
            }

            id = R.id.basic3;
            ImageView basic3 = ViewBindings.findChildViewById(rootView, id);
            if (basic3 == null) {
                break missingId;
            }

            id = R.id.bottom_text;
            TextView bottomText = ViewBindings.findChildViewById(rootView, id);
            if (bottomText == null) {
                break missingId;
            }

            id = R.id.cancelSubs;
            ImageView cancelSubs = ViewBindings.findChildViewById(rootView, id);
            if (cancelSubs == null) {
                break missingId;
            }

            // A lookup needs only the id; the declared type comes from the local variable, and a
            // view of another class would fail with ClassCastException.
            id = R.id.conSubcribeBTn;
            ConstraintLayout conSubcribeBTn = ViewBindings.findChildViewById(rootView, id);
            if (conSubcribeBTn == null) {
                break missingId;
            }

            id = R.id.image_1;
            ImageView image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }

            id = R.id.image_2;
            ImageView image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }

            id = R.id.image_3;
            ImageView image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }

            id = R.id.iv_subHeadImage;
            ImageView ivSubHeadImage = ViewBindings.findChildViewById(rootView, id);
            if (ivSubHeadImage == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches the children of rootView and not rootView
            // itself, so the root is taken by a direct cast. That cast throws ClassCastException
            // if the layout root is not a ConstraintLayout. No id is assigned here, because a cast
            // cannot produce null.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.premium1;
            ImageView premium1 = ViewBindings.findChildViewById(rootView, id);
            if (premium1 == null) {
                break missingId;
            }

            id = R.id.premium2;
            ImageView premium2 = ViewBindings.findChildViewById(rootView, id);
            if (premium2 == null) {
                break missingId;
            }

            id = R.id.premium3;
            ImageView premium3 = ViewBindings.findChildViewById(rootView, id);
            if (premium3 == null) {
                break missingId;
            }

            id = R.id.scrollView3;
            ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView3 == null) {
                break missingId;
            }

            id = R.id.textview1;
            TextView textview1 = ViewBindings.findChildViewById(rootView, id);
            if (textview1 == null) {
                break missingId;
            }

            id = R.id.textview2;
            TextView textview2 = ViewBindings.findChildViewById(rootView, id);
            if (textview2 == null) {
                break missingId;
            }

            id = R.id.textview3;
            TextView textview3 = ViewBindings.findChildViewById(rootView, id);
            if (textview3 == null) {
                break missingId;
            }

            id = R.id.tv_basicHead;
            TextView tvBasicHead = ViewBindings.findChildViewById(rootView, id);
            if (tvBasicHead == null) {
                break missingId;
            }

            id = R.id.tv_HeadBody;
            TextView tvHeadBody = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadBody == null) {
                break missingId;
            }

            id = R.id.tv_headline;
            TextView tvHeadline = ViewBindings.findChildViewById(rootView, id);
            if (tvHeadline == null) {
                break missingId;
            }

            id = R.id.tv_premiumHead;
            TextView tvPremiumHead = ViewBindings.findChildViewById(rootView, id);
            if (tvPremiumHead == null) {
                break missingId;
            }

            // tv_price is the last lookup. Reaching the return therefore means all twenty-two
            // searched views were found.
            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // The root goes in twice, once as rootView and once through main.
            return new ActivitySubscriptionBinding((ConstraintLayout) rootView, basic1, basic2,
                    basic3, bottomText, cancelSubs, conSubcribeBTn, image1, image2, image3,
                    ivSubHeadImage, main, premium1, premium2, premium3, scrollView3, textview1,
                    textview2, textview3, tvBasicHead, tvHeadBody, tvHeadline, tvPremiumHead,
                    tvPrice);
        }
        // Turns the integer id into its resource name, such as
        // com.JalvaBex.bengalivoicekeyboard:id/tv_price, so the error names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so an activity that binds this layout crashes at bind time
        // unless a caller catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
