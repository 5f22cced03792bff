/*
 * Wraps the splash screen layout and gives typed access to ten of its child views plus the root
 * ConstraintLayout. Both inflate overloads build the view tree, and bind then looks up each
 * required child by id. When every child is found, bind returns a binding that holds them all;
 * when any is absent, it stops at that one and throws.
 */
package com.JalvaBex.bengalivoicekeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.JalvaBex.bengalivoicekeyboard.R;

/**
 * Instances come only from bind, since the constructor is private, so a binding either holds every
 * listed view or is never created.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
    /**
     * The same object bind received as rootView, cast to ConstraintLayout, and the value getRoot
     * returns.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView getStarted;

    @NonNull
    public final ConstraintLayout iconContainer;

    @NonNull
    public final ConstraintLayout linearLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final ConstraintLayout splashAdConstraint;

    @NonNull
    public final TextView splashDispText;

    @NonNull
    public final ImageView splashIcon;

    @NonNull
    public final CardView splashNative;

    /**
     * Stores the views bind found, in the order bind passes them; the parameter order has to match
     * the call at the end of bind.
     */
    private ActivitySplashScreenBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView agreementText, @NonNull CheckBox checkBox,
            @NonNull ImageView getStarted, @NonNull ConstraintLayout iconContainer,
            @NonNull ConstraintLayout linearLayout, @NonNull ProgressBar progressBar,
            @NonNull ConstraintLayout splashAdConstraint, @NonNull TextView splashDispText,
            @NonNull ImageView splashIcon, @NonNull CardView splashNative) {
        this.rootView = rootView;
        this.agreementText = agreementText;
        this.checkBox = checkBox;
        this.getStarted = getStarted;
        this.iconContainer = iconContainer;
        this.linearLayout = linearLayout;
        this.progressBar = progressBar;
        this.splashAdConstraint = splashAdConstraint;
        this.splashDispText = splashDispText;
        this.splashIcon = splashIcon;
        this.splashNative = splashNative;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form for a layout that has no parent; it passes a null parent and false, so the
     * root is never attached here.
     */
    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToParent false and leaves attaching to the next step. The
        // parent still supplies layout params when it is non-null.
        View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        // Passing true needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Each lookup sets id before it searches, so a break out of this block leaves id on the
        // first view that was not found. Lookups run in the order written, so only the first
        // missing view is ever reported.
        missingId: {
            id = R.id.agreement_text;
            TextView agreementText = ViewBindings.findChildViewById(rootView, id);
            if (agreementText == null) {
                break missingId;
            }

            id = R.id.checkBox;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.getStarted;
            ImageView getStarted = ViewBindings.findChildViewById(rootView, id);
            if (getStarted == null) {
                break missingId;
            }

            id = R.id.iconContainer;
            ConstraintLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
            if (iconContainer == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.splashAdConstraint;
            ConstraintLayout splashAdConstraint = ViewBindings.findChildViewById(rootView, id);
            if (splashAdConstraint == null) {
                break missingId;
            }

            id = R.id.splash_disp_text;
            TextView splashDispText = ViewBindings.findChildViewById(rootView, id);
            if (splashDispText == null) {
                break missingId;
            }

            id = R.id.splash_icon;
            ImageView splashIcon = ViewBindings.findChildViewById(rootView, id);
            if (splashIcon == null) {
                break missingId;
            }

            id = R.id.splashNative;
            CardView splashNative = ViewBindings.findChildViewById(rootView, id);
            if (splashNative == null) {
                break missingId;
            }

            // Throws ClassCastException if the root of the layout is not a ConstraintLayout.
            return new ActivitySplashScreenBinding((ConstraintLayout) rootView, agreementText,
                    checkBox, getStarted, iconContainer, linearLayout, progressBar,
                    splashAdConstraint, splashDispText, splashIcon, splashNative);
        }
        // The message carries the resource name in package:type/entry form, such as
        // com.JalvaBex.bengalivoicekeyboard:id/checkBox, rather than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as a NullPointerException, not as a null field, so callers never
        // see a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
