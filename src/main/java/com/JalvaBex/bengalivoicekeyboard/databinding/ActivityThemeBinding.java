/*
 * Binds the theme layout and gives typed access to its root ConstraintLayout and twenty-five views
 * inside it. inflate builds the tree and passes it to bind. bind searches for each required child
 * by id in a fixed order and throws on the first one it cannot find. relativeLayout3 is not
 * searched for; it is the root itself, so it always equals the value getRoot returns. The fields,
 * the constructor parameters and the final constructor call all follow the same order. In that
 * order, tick10 comes right after tick1, and ThemeNative comes before the lowercase names.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.JalvaBex.bengalivoicekeyboard.R;

/**
 * Instances exist only after bind has found every view, so none of the public fields is ever null.
 */
public final class ActivityThemeBinding implements ViewBinding {
    /**
     * Same object as relativeLayout3; getRoot returns it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView ThemeNative;

    @NonNull
    public final ImageView backBtn;

    @NonNull
    public final ConstraintLayout constraintLayout8;

    @NonNull
    public final TextView headerText;

    /**
     * Never looked up by id: bind assigns it by casting the root, so it shares identity with
     * rootView.
     */
    @NonNull
    public final ConstraintLayout relativeLayout3;

    @NonNull
    public final ScrollView scrollView3;

    @NonNull
    public final ConstraintLayout themeAdConstraint;

    @NonNull
    public final ImageView themesBtn1;

    @NonNull
    public final ImageView themesBtn2;

    @NonNull
    public final ImageView themesBtn3;

    @NonNull
    public final ImageView themesBtn4;

    @NonNull
    public final ImageView themesBtn5;

    @NonNull
    public final ImageView themesBtn6;

    @NonNull
    public final ImageView themesBtn7;

    @NonNull
    public final ImageView themesBtn8;

    @NonNull
    public final ImageView tick1;

    /**
     * Declared between tick1 and tick2 rather than after tick9. Any new field has to keep its
     * place in this order so that the constructor and the call in bind stay aligned.
     */
    @NonNull
    public final ImageView tick10;

    @NonNull
    public final ImageView tick2;

    @NonNull
    public final ImageView tick3;

    @NonNull
    public final ImageView tick4;

    @NonNull
    public final ImageView tick5;

    @NonNull
    public final ImageView tick6;

    @NonNull
    public final ImageView tick7;

    @NonNull
    public final ImageView tick8;

    @NonNull
    public final ImageView tick9;

    /**
     * Positional parameters of mostly the same type, ImageView, so putting tick10 in the slot for
     * tick2 would still compile and would silently swap the views. The order here must match the
     * call at the end of bind.
     */
    private ActivityThemeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView ThemeNative,
            @NonNull ImageView backBtn, @NonNull ConstraintLayout constraintLayout8,
            @NonNull TextView headerText, @NonNull ConstraintLayout relativeLayout3,
            @NonNull ScrollView scrollView3, @NonNull ConstraintLayout themeAdConstraint,
            @NonNull ImageView themesBtn1, @NonNull ImageView themesBtn2,
            @NonNull ImageView themesBtn3, @NonNull ImageView themesBtn4,
            @NonNull ImageView themesBtn5, @NonNull ImageView themesBtn6,
            @NonNull ImageView themesBtn7, @NonNull ImageView themesBtn8, @NonNull ImageView tick1,
            @NonNull ImageView tick10, @NonNull ImageView tick2, @NonNull ImageView tick3,
            @NonNull ImageView tick4, @NonNull ImageView tick5, @NonNull ImageView tick6,
            @NonNull ImageView tick7, @NonNull ImageView tick8, @NonNull ImageView tick9) {
        this.rootView = rootView;
        this.ThemeNative = ThemeNative;
        this.backBtn = backBtn;
        this.constraintLayout8 = constraintLayout8;
        this.headerText = headerText;
        this.relativeLayout3 = relativeLayout3;
        this.scrollView3 = scrollView3;
        this.themeAdConstraint = themeAdConstraint;
        this.themesBtn1 = themesBtn1;
        this.themesBtn2 = themesBtn2;
        this.themesBtn3 = themesBtn3;
        this.themesBtn4 = themesBtn4;
        this.themesBtn5 = themesBtn5;
        this.themesBtn6 = themesBtn6;
        this.themesBtn7 = themesBtn7;
        this.themesBtn8 = themesBtn8;
        this.tick1 = tick1;
        this.tick10 = tick10;
        this.tick2 = tick2;
        this.tick3 = tick3;
        this.tick4 = tick4;
        this.tick5 = tick5;
        this.tick6 = tick6;
        this.tick7 = tick7;
        this.tick8 = tick8;
        this.tick9 = tick9;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so bind always receives the inflated root itself, not the
        // parent.
        View root = inflater.inflate(R.layout.activity_theme, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it without
        // a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityThemeBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the one that was not found.
        int id;
        // Every lookup assigns id first, so breaking out of this block leaves id on the first view
        // that was not found.
        missingId: {
            // The search covers the children of rootView, in the order written; the first id that
            // returns null ends the search.
            id = R.id.ThemeNative;
            CardView ThemeNative = ViewBindings.findChildViewById(rootView, id);
            if (ThemeNative == null) {
                break missingId;
            }

            id = R.id.backBtn;
            ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
            if (backBtn == null) {
                break missingId;
            }

            id = R.id.constraintLayout8;
            ConstraintLayout constraintLayout8 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout8 == null) {
                break missingId;
            }

            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            // Taken from the root by a cast, not a lookup, because the child search does not match
            // rootView itself. Throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout relativeLayout3 = (ConstraintLayout) rootView;

            id = R.id.scrollView3;
            ScrollView scrollView3 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView3 == null) {
                break missingId;
            }

            id = R.id.themeAdConstraint;
            ConstraintLayout themeAdConstraint = ViewBindings.findChildViewById(rootView, id);
            if (themeAdConstraint == null) {
                break missingId;
            }

            id = R.id.themesBtn1;
            ImageView themesBtn1 = ViewBindings.findChildViewById(rootView, id);
            if (themesBtn1 == null) {
                break missingId;
            }

            id = R.id.themesBtn2;
            ImageView themesBtn2 = ViewBindings.findChildViewById(rootView, id);
            if (themesBtn2 == null) {
                break missingId;
            }

            id = R.id.themesBtn3;
            ImageView themesBtn3 = ViewBindings.findChildViewById(rootView, id);
            if (themesBtn3 == null) {
                break missingId;
            }

            id = R.id.themesBtn4;
            ImageView themesBtn4 = ViewBindings.findChildViewById(rootView, id);
            if (themesBtn4 == null) {
                break missingId;
            }

            id = R.id.themesBtn5;
            ImageView themesBtn5 = ViewBindings.findChildViewById(rootView, id);
            if (themesBtn5 == null) {
                break missingId;
            }

            id = R.id.themesBtn6;
            ImageView themesBtn6 = ViewBindings.findChildViewById(rootView, id);
            if (themesBtn6 == null) {
                break missingId;
            }

            id = R.id.themesBtn7;
            ImageView themesBtn7 = ViewBindings.findChildViewById(rootView, id);
            if (themesBtn7 == null) {
                break missingId;
            }

            id = R.id.themesBtn8;
            ImageView themesBtn8 = ViewBindings.findChildViewById(rootView, id);
            if (themesBtn8 == null) {
                break missingId;
            }

            // tick1 is followed by tick10 and only then by tick2. If both tick2 and tick10 were
            // missing, tick10 would be the one reported.
            id = R.id.tick1;
            ImageView tick1 = ViewBindings.findChildViewById(rootView, id);
            if (tick1 == null) {
                break missingId;
            }

            id = R.id.tick10;
            ImageView tick10 = ViewBindings.findChildViewById(rootView, id);
            if (tick10 == null) {
                break missingId;
            }

            id = R.id.tick2;
            ImageView tick2 = ViewBindings.findChildViewById(rootView, id);
            if (tick2 == null) {
                break missingId;
            }

            id = R.id.tick3;
            ImageView tick3 = ViewBindings.findChildViewById(rootView, id);
            if (tick3 == null) {
                break missingId;
            }

            id = R.id.tick4;
            ImageView tick4 = ViewBindings.findChildViewById(rootView, id);
            if (tick4 == null) {
                break missingId;
            }

            id = R.id.tick5;
            ImageView tick5 = ViewBindings.findChildViewById(rootView, id);
            if (tick5 == null) {
                break missingId;
            }

            id = R.id.tick6;
            ImageView tick6 = ViewBindings.findChildViewById(rootView, id);
            if (tick6 == null) {
                break missingId;
            }

            id = R.id.tick7;
            ImageView tick7 = ViewBindings.findChildViewById(rootView, id);
            if (tick7 == null) {
                break missingId;
            }

            id = R.id.tick8;
            ImageView tick8 = ViewBindings.findChildViewById(rootView, id);
            if (tick8 == null) {
                break missingId;
            }

            // tick9 is the last lookup. Passing it means all twenty-four searched views exist
            // under rootView.
            id = R.id.tick9;
            ImageView tick9 = ViewBindings.findChildViewById(rootView, id);
            if (tick9 == null) {
                break missingId;
            }

            // The root is cast again here; it is passed as rootView and also, through
            // relativeLayout3, as a second argument.
            return new ActivityThemeBinding((ConstraintLayout) rootView, ThemeNative, backBtn,
                    constraintLayout8, headerText, relativeLayout3, scrollView3, themeAdConstraint,
                    themesBtn1, themesBtn2, themesBtn3, themesBtn4, themesBtn5, themesBtn6,
                    themesBtn7, themesBtn8, tick1, tick10, tick2, tick3, tick4, tick5, tick6, tick7,
                    tick8, tick9);
        }
        // Reports the resource name, such as com.JalvaBex.bengalivoicekeyboard:id/tick9,
        // instead of the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Unchecked, so a layout that lacks any of these ids fails at bind time and not later at
        // first use of a field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
