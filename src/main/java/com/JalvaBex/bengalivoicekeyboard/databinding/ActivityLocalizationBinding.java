/*
 * Binds the views of the localization layout, covering search, language list, ads frame and
 * navigation, to typed fields. inflate creates the layout and passes its root to bind. bind
 * resolves thirteen children by id, one after another, and throws at the first gap, naming that
 * id. The instance is built only when all lookups succeed. The root is kept only as rootView and
 * is not also exposed under another field name.
 */
package com.JalvaBex.bengalivoicekeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.JalvaBex.bengalivoicekeyboard.R;

public final class ActivityLocalizationBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; every public field is a descendant found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton currentSelectedLanguage;

  @NonNull
  public final ConstraintLayout defaultCountryContainer;

  @NonNull
  public final EditText editTextSearch;

  /**
   * Declared as ImageFilterView, so the layout entry for R.id.imageView must be that widget or a
   * subclass of it, or the assignment from findChildViewById fails with a ClassCastException.
   */
  @NonNull
  public final ImageFilterView imageView;

  @NonNull
  public final TextView languagesTextView;

  @NonNull
  public final RecyclerView localizationRecycler;

  @NonNull
  public final FrameLayout nativeAdsFrame;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TextView selectLangTextView;

  @NonNull
  public final TextView systemDefault;

  @NonNull
  public final TextView textViewCurrentSelectedCountry;

  @NonNull
  public final TextView textViewNoResults;

  /**
   * Private and reached only from bind, which guarantees that none of the thirteen view arguments
   * is null.
   */
  private ActivityLocalizationBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton currentSelectedLanguage,
      @NonNull ConstraintLayout defaultCountryContainer, @NonNull EditText editTextSearch,
      @NonNull ImageFilterView imageView, @NonNull TextView languagesTextView,
      @NonNull RecyclerView localizationRecycler, @NonNull FrameLayout nativeAdsFrame,
      @NonNull ImageView nextButton, @NonNull ImageView searchIcon,
      @NonNull TextView selectLangTextView, @NonNull TextView systemDefault,
      @NonNull TextView textViewCurrentSelectedCountry, @NonNull TextView textViewNoResults) {
    this.rootView = rootView;
    this.currentSelectedLanguage = currentSelectedLanguage;
    this.defaultCountryContainer = defaultCountryContainer;
    this.editTextSearch = editTextSearch;
    this.imageView = imageView;
    this.languagesTextView = languagesTextView;
    this.localizationRecycler = localizationRecycler;
    this.nativeAdsFrame = nativeAdsFrame;
    this.nextButton = nextButton;
    this.searchIcon = searchIcon;
    this.selectLangTextView = selectLangTextView;
    this.systemDefault = systemDefault;
    this.textViewCurrentSelectedCountry = textViewCurrentSelectedCountry;
    this.textViewNoResults = textViewNoResults;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalizationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the caller is
    // responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent; the root is
    // attached by hand below when asked for.
    View root = inflater.inflate(R.layout.activity_localization, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalizationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception.
    int id;
    // The label lets any of the thirteen checks leave early while id still holds the value that
    // failed.
    missingId: {
      // Lookups run in this order, so if several views are missing, only the earliest one in this
      // sequence is named in the exception.
      id = R.id.currentSelectedLanguage;
      RadioButton currentSelectedLanguage = ViewBindings.findChildViewById(rootView, id);
      if (currentSelectedLanguage == null) {
        break missingId;
      }

      id = R.id.defaultCountryContainer;
      ConstraintLayout defaultCountryContainer = ViewBindings.findChildViewById(rootView, id);
      if (defaultCountryContainer == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageFilterView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.languagesTextView;
      TextView languagesTextView = ViewBindings.findChildViewById(rootView, id);
      if (languagesTextView == null) {
        break missingId;
      }

      id = R.id.localizationRecycler;
      RecyclerView localizationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (localizationRecycler == null) {
        break missingId;
      }

      id = R.id.nativeAdsFrame;
      FrameLayout nativeAdsFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdsFrame == null) {
        break missingId;
      }

      id = R.id.nextButton;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.selectLangTextView;
      TextView selectLangTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectLangTextView == null) {
        break missingId;
      }

      id = R.id.systemDefault;
      TextView systemDefault = ViewBindings.findChildViewById(rootView, id);
      if (systemDefault == null) {
        break missingId;
      }

      id = R.id.textViewCurrentSelectedCountry;
      TextView textViewCurrentSelectedCountry = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentSelectedCountry == null) {
        break missingId;
      }

      id = R.id.textViewNoResults;
      TextView textViewNoResults = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoResults == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; if it is not, a ClassCastException
      // is thrown here after all the lookups have succeeded.
      return new ActivityLocalizationBinding((ConstraintLayout) rootView, currentSelectedLanguage,
          defaultCountryContainer, editTextSearch, imageView, languagesTextView,
          localizationRecycler, nativeAdsFrame, nextButton, searchIcon, selectLangTextView,
          systemDefault, textViewCurrentSelectedCountry, textViewNoResults);
    }
    // Turns the numeric id into its resource name for the message. If this fails (it throws
    // Resources.NotFoundException when id is not a known resource), that exception replaces the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
