/*
 * Binds a layout whose root is a LinearLayout and exposes no child views, only that root. Because
 * nothing is looked up by id, bind checks only that the root is non-null and casts it.
 */
package com.JalvaBex.bengalivoicekeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.JalvaBex.bengalivoicekeyboard.R;

public final class AppOpenLoadingDialogeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private AppOpenLoadingDialogeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppOpenLoadingDialogeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppOpenLoadingDialogeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_open_loading_dialoge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppOpenLoadingDialogeBinding bind(@NonNull View rootView) {
        // The view is annotated @NonNull, but a null still reaches this check and is reported
        // under the name rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout root is not a LinearLayout; no child views need
        // to exist.
        return new AppOpenLoadingDialogeBinding((LinearLayout) rootView);
    }
}
