/*
 * Wraps the view tree of the activity_home_layout layout and exposes its twenty-eight id-tagged
 * views as typed, final fields. These include nine CardViews, a ScrollView and an EditText.
 * Callers obtain an instance only through the inflate overloads or through bind. Each inflate
 * overload inflates the layout and then calls bind. bind searches for every view once, in field
 * order, and builds the binding only when all of them are present and the root is a
 * ConstraintLayout. Otherwise it throws, naming the first id it could not find.
 */
package com.JalvaBex.bengalivoicekeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityHomeLayoutBinding implements ViewBinding {
  /**
   * The root is private and exposed through getRoot. Its ConstraintLayout type is enforced by the
   * cast at the end of bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names copy the ids exactly when the ids are already camel case, including the leading
   * capitals in AdConstraint and MainScrollableConstraint. Ids with underscores, such as
   * language_icon, become camel case, such as languageIcon.
   */
  @NonNull
  public final ConstraintLayout AdConstraint;

  @NonNull
  public final ConstraintLayout MainScrollableConstraint;

  @NonNull
  public final CardView cardDictionary;

  @NonNull
  public final CardView cardKeyboadSettings;

  @NonNull
  public final CardView cardOcr;

  @NonNull
  public final CardView cardThemes;

  @NonNull
  public final CardView cardTranslator;

  /**
   * Named cardView after its id even though several other fields also hold CardViews; only this
   * one comes from R.id.cardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardWordOfDay;

  /**
   * Typed as EditText because the lookup result for this id is assigned to that type. A different
   * widget class at this id would fail with a ClassCastException in bind.
   */
  @NonNull
  public final EditText editTextTextPersonName2;

  @NonNull
  public final TextView englishText;

  @NonNull
  public final CardView homeNative;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView languageIcon;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final ImageView ocrBlurBg;

  @NonNull
  public final ImageView ocrWatchAd;

  @NonNull
  public final ImageView premiumBtn;

  /**
   * A ScrollView taken from the layout. The binding stores only the reference and does not change
   * its scroll position.
   */
  @NonNull
  public final ScrollView scrollerView;

  @NonNull
  public final CardView searchLayout;

  @NonNull
  public final ImageView speakText;

  @NonNull
  public final TextView tamilText;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView4;

  /**
   * Private, so every instance has passed through bind and all twenty-nine references, counting
   * the root, are non-null.
   */
  private ActivityHomeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout AdConstraint, @NonNull ConstraintLayout MainScrollableConstraint,
      @NonNull CardView cardDictionary, @NonNull CardView cardKeyboadSettings,
      @NonNull CardView cardOcr, @NonNull CardView cardThemes, @NonNull CardView cardTranslator,
      @NonNull CardView cardView, @NonNull CardView cardWordOfDay,
      @NonNull EditText editTextTextPersonName2, @NonNull TextView englishText,
      @NonNull CardView homeNative, @NonNull ImageView imageView10, @NonNull ImageView imageView11,
      @NonNull ImageView imageView12, @NonNull ImageView imageView13, @NonNull ImageView imageView7,
      @NonNull ImageView languageIcon, @NonNull ImageView menuIcon, @NonNull ImageView ocrBlurBg,
      @NonNull ImageView ocrWatchAd, @NonNull ImageView premiumBtn,
      @NonNull ScrollView scrollerView, @NonNull CardView searchLayout,
      @NonNull ImageView speakText, @NonNull TextView tamilText, @NonNull TextView textView,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.AdConstraint = AdConstraint;
    this.MainScrollableConstraint = MainScrollableConstraint;
    this.cardDictionary = cardDictionary;
    this.cardKeyboadSettings = cardKeyboadSettings;
    this.cardOcr = cardOcr;
    this.cardThemes = cardThemes;
    this.cardTranslator = cardTranslator;
    this.cardView = cardView;
    this.cardWordOfDay = cardWordOfDay;
    this.editTextTextPersonName2 = editTextTextPersonName2;
    this.englishText = englishText;
    this.homeNative = homeNative;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView13 = imageView13;
    this.imageView7 = imageView7;
    this.languageIcon = languageIcon;
    this.menuIcon = menuIcon;
    this.ocrBlurBg = ocrBlurBg;
    this.ocrWatchAd = ocrWatchAd;
    this.premiumBtn = premiumBtn;
    this.scrollerView = scrollerView;
    this.searchLayout = searchLayout;
    this.speakText = speakText;
    this.tamilText = tamilText;
    this.textView = textView;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is supplied. The parent only shapes the
    // root's layout parameters, and attachment is left to the branch below.
    View root = inflater.inflate(R.layout.activity_home_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment. If a view is missing, the exception leaves the root already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHomeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Twenty-eight lookups run in field declaration order inside this labeled block. Each null
    // result breaks out with id still set to the failing view's id, and the views after it are not
    // searched. For example, if all views up to tamilText are found but textView is missing, id is
    // R.id.textView when the block exits, and textView4 is never looked up.
    missingId: {
      id = R.id.AdConstraint;
      ConstraintLayout AdConstraint = ViewBindings.findChildViewById(rootView, id);
      if (AdConstraint == null) {
        break missingId;
      }

      id = R.id.MainScrollableConstraint;
      ConstraintLayout MainScrollableConstraint = ViewBindings.findChildViewById(rootView, id);
      if (MainScrollableConstraint == null) {
        break missingId;
      }

      id = R.id.cardDictionary;
      CardView cardDictionary = ViewBindings.findChildViewById(rootView, id);
      if (cardDictionary == null) {
        break missingId;
      }

      id = R.id.cardKeyboadSettings;
      CardView cardKeyboadSettings = ViewBindings.findChildViewById(rootView, id);
      if (cardKeyboadSettings == null) {
        break missingId;
      }

      id = R.id.cardOcr;
      CardView cardOcr = ViewBindings.findChildViewById(rootView, id);
      if (cardOcr == null) {
        break missingId;
      }

      id = R.id.cardThemes;
      CardView cardThemes = ViewBindings.findChildViewById(rootView, id);
      if (cardThemes == null) {
        break missingId;
      }

      id = R.id.cardTranslator;
      CardView cardTranslator = ViewBindings.findChildViewById(rootView, id);
      if (cardTranslator == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cardWordOfDay;
      CardView cardWordOfDay = ViewBindings.findChildViewById(rootView, id);
      if (cardWordOfDay == null) {
        break missingId;
      }

      id = R.id.editTextTextPersonName2;
      EditText editTextTextPersonName2 = ViewBindings.findChildViewById(rootView, id);
      if (editTextTextPersonName2 == null) {
        break missingId;
      }

      id = R.id.englishText;
      TextView englishText = ViewBindings.findChildViewById(rootView, id);
      if (englishText == null) {
        break missingId;
      }

      id = R.id.homeNative;
      CardView homeNative = ViewBindings.findChildViewById(rootView, id);
      if (homeNative == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = ViewBindings.findChildViewById(rootView, id);
      if (imageView13 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.language_icon;
      ImageView languageIcon = ViewBindings.findChildViewById(rootView, id);
      if (languageIcon == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.ocr_blur_bg;
      ImageView ocrBlurBg = ViewBindings.findChildViewById(rootView, id);
      if (ocrBlurBg == null) {
        break missingId;
      }

      id = R.id.ocr_watch_ad;
      ImageView ocrWatchAd = ViewBindings.findChildViewById(rootView, id);
      if (ocrWatchAd == null) {
        break missingId;
      }

      id = R.id.premiumBtn;
      ImageView premiumBtn = ViewBindings.findChildViewById(rootView, id);
      if (premiumBtn == null) {
        break missingId;
      }

      // Ids with underscores are looked up by their own constant, here R.id.scroller_view, while
      // the field is named scrollerView. A renamed id therefore changes both the constant used
      // here and the field name.
      id = R.id.scroller_view;
      ScrollView scrollerView = ViewBindings.findChildViewById(rootView, id);
      if (scrollerView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      CardView searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.speakText;
      ImageView speakText = ViewBindings.findChildViewById(rootView, id);
      if (speakText == null) {
        break missingId;
      }

      id = R.id.tamilText;
      TextView tamilText = ViewBindings.findChildViewById(rootView, id);
      if (tamilText == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups returned a view. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityHomeLayoutBinding((ConstraintLayout) rootView, AdConstraint,
          MainScrollableConstraint, cardDictionary, cardKeyboadSettings, cardOcr, cardThemes,
          cardTranslator, cardView, cardWordOfDay, editTextTextPersonName2, englishText, homeNative,
          imageView10, imageView11, imageView12, imageView13, imageView7, languageIcon, menuIcon,
          ocrBlurBg, ocrWatchAd, premiumBtn, scrollerView, searchLayout, speakText, tamilText,
          textView, textView4);
    }
    // Turns the failing integer id into its package:type/entry resource name, so the message reads
    // as a layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException means a layout that lacks any one of these views cannot
    // produce a binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
