/*
 * Binds the onboarding layout's four children to typed fields. inflate creates the layout and
 * passes its root to bind. bind checks each child by id and throws, naming the first one it cannot
 * find. The instance is built only when all four are present.
 */
package com.JalvaBex.bengalivoicekeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.JalvaBex.bengalivoicekeyboard.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  /**
   * Returned by getRoot and cast from the inflated root in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dots;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final AppCompatButton nextBtn;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private; bind calls it only after all four lookups have found a view.
   */
  private ActivityOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dots,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull AppCompatButton nextBtn,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dots = dots;
    this.fragmentContainerView = fragmentContainerView;
    this.nextBtn = nextBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's LayoutParams; keeping attachToRoot false makes inflate
    // return the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    // Here a true flag with a null parent causes a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // A failed check breaks out with id naming the view it could not find; for example, if nextBtn
    // is missing, the message names R.id.nextBtn.
    missingId: {
      id = R.id.dots;
      ImageView dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      AppCompatButton nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityOnboardingBinding((ConstraintLayout) rootView, dots,
          fragmentContainerView, nextBtn, viewPager);
    }
    // Resolves the failing id to its resource name so the exception message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
