/*
 * Wraps the view tree of the activity_dictionary_layout layout and gives typed, final access to
 * its eighteen id-tagged views. This includes two AutoCompleteTextView fields, a SwitchCompat and
 * a CardView. Both inflate overloads feed their inflated root into bind, which finds each view by
 * id once. Afterwards callers read fields directly instead of searching the tree again. bind
 * throws if any one of the eighteen views is absent, so a binding never holds a partly filled set
 * of fields.
 */
package com.JalvaBex.bengalivoicekeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.JalvaBex.bengalivoicekeyboard.R;

public final class ActivityDictionaryLayoutBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot; typed as ConstraintLayout because bind casts to it, and
   * a root of another type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field name follows its layout id. Ids written in camel case are kept as they are, and ids
   * with underscores become camel case, so edit_search_eng becomes editSearchEng.
   */
  @NonNull
  public final ConstraintLayout adLayoutDictionary;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView copyWordBtn;

  @NonNull
  public final ImageView deleteWordBtn;

  @NonNull
  public final CardView dictionaryNative;

  /**
   * Typed as AutoCompleteTextView because the lookup assigns the found view to that type. A layout
   * that put a different widget class under this id would fail with a ClassCastException during
   * bind, not with the missing-view error.
   */
  @NonNull
  public final AutoCompleteTextView editSearchEng;

  @NonNull
  public final AutoCompleteTextView editSearchHin;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout mainConstraintLayoutResponce;

  @NonNull
  public final ConstraintLayout searchBarLayout;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final ImageView shareWordBTn;

  /**
   * Typed as SwitchCompat from appcompat rather than the framework Switch, matching the class used
   * for this id in the layout.
   */
  @NonNull
  public final SwitchCompat switchCompat2;

  @NonNull
  public final ConstraintLayout swithingLayout;

  @NonNull
  public final TextView textviewBottom;

  @NonNull
  public final TextView textviewTop;

  @NonNull
  public final ImageView toolbarBackBg;

  /**
   * Private, so the only way to obtain an instance is through bind, after every argument has been
   * confirmed non-null.
   */
  private ActivityDictionaryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout adLayoutDictionary, @NonNull ConstraintLayout constraintLayout,
      @NonNull ImageView copyWordBtn, @NonNull ImageView deleteWordBtn,
      @NonNull CardView dictionaryNative, @NonNull AutoCompleteTextView editSearchEng,
      @NonNull AutoCompleteTextView editSearchHin, @NonNull TextView firstTextView,
      @NonNull ImageView imageView, @NonNull ConstraintLayout mainConstraintLayoutResponce,
      @NonNull ConstraintLayout searchBarLayout, @NonNull TextView secondTextView,
      @NonNull ImageView shareWordBTn, @NonNull SwitchCompat switchCompat2,
      @NonNull ConstraintLayout swithingLayout, @NonNull TextView textviewBottom,
      @NonNull TextView textviewTop, @NonNull ImageView toolbarBackBg) {
    this.rootView = rootView;
    this.adLayoutDictionary = adLayoutDictionary;
    this.constraintLayout = constraintLayout;
    this.copyWordBtn = copyWordBtn;
    this.deleteWordBtn = deleteWordBtn;
    this.dictionaryNative = dictionaryNative;
    this.editSearchEng = editSearchEng;
    this.editSearchHin = editSearchHin;
    this.firstTextView = firstTextView;
    this.imageView = imageView;
    this.mainConstraintLayoutResponce = mainConstraintLayoutResponce;
    this.searchBarLayout = searchBarLayout;
    this.secondTextView = secondTextView;
    this.shareWordBTn = shareWordBTn;
    this.switchCompat2 = switchCompat2;
    this.swithingLayout = swithingLayout;
    this.textviewBottom = textviewBottom;
    this.textviewTop = textviewTop;
    this.toolbarBackBg = toolbarBackBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view object given to bind, not a copy, so changes made through the fields
    // show up under this root.
    return rootView;
  }

  @NonNull
  public static ActivityDictionaryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The result suits being passed whole to a call
    // such as setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDictionaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent only supplies
    // layout parameters for the root, and attachment happens separately below.
    View root = inflater.inflate(R.layout.activity_dictionary_layout, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws while the root is already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityDictionaryLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The eighteen lookups run in the order the fields are declared. The first one that returns
    // null breaks out of the block, and id keeps that view's resource id. For example, if the
    // first fourteen views are found and swithingLayout is not, id equals R.id.swithingLayout, and
    // the views after it are never searched.
    missingId: {
      id = R.id.adLayoutDictionary;
      ConstraintLayout adLayoutDictionary = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutDictionary == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.copyWordBtn;
      ImageView copyWordBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyWordBtn == null) {
        break missingId;
      }

      id = R.id.deleteWordBtn;
      ImageView deleteWordBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteWordBtn == null) {
        break missingId;
      }

      id = R.id.dictionaryNative;
      CardView dictionaryNative = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryNative == null) {
        break missingId;
      }

      id = R.id.edit_search_eng;
      AutoCompleteTextView editSearchEng = ViewBindings.findChildViewById(rootView, id);
      if (editSearchEng == null) {
        break missingId;
      }

      id = R.id.edit_search_hin;
      AutoCompleteTextView editSearchHin = ViewBindings.findChildViewById(rootView, id);
      if (editSearchHin == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mainConstraintLayoutResponce;
      ConstraintLayout mainConstraintLayoutResponce = ViewBindings.findChildViewById(rootView, id);
      if (mainConstraintLayoutResponce == null) {
        break missingId;
      }

      id = R.id.searchBarLayout;
      ConstraintLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.shareWordBTn;
      ImageView shareWordBTn = ViewBindings.findChildViewById(rootView, id);
      if (shareWordBTn == null) {
        break missingId;
      }

      id = R.id.switch_compat2;
      SwitchCompat switchCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (switchCompat2 == null) {
        break missingId;
      }

      id = R.id.swithingLayout;
      ConstraintLayout swithingLayout = ViewBindings.findChildViewById(rootView, id);
      if (swithingLayout == null) {
        break missingId;
      }

      id = R.id.textview_bottom;
      TextView textviewBottom = ViewBindings.findChildViewById(rootView, id);
      if (textviewBottom == null) {
        break missingId;
      }

      id = R.id.textview_top;
      TextView textviewTop = ViewBindings.findChildViewById(rootView, id);
      if (textviewTop == null) {
        break missingId;
      }

      id = R.id.toolbar_back_bg;
      ImageView toolbarBackBg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackBg == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView to ConstraintLayout is the
      // last check and throws ClassCastException for any other root class.
      return new ActivityDictionaryLayoutBinding((ConstraintLayout) rootView, adLayoutDictionary,
          constraintLayout, copyWordBtn, deleteWordBtn, dictionaryNative, editSearchEng,
          editSearchHin, firstTextView, imageView, mainConstraintLayoutResponce, searchBarLayout,
          secondTextView, shareWordBTn, switchCompat2, swithingLayout, textviewBottom, textviewTop,
          toolbarBackBg);
    }
    // Converts the failing integer id into its package:type/entry resource name so the error shows
    // which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a broken layout fails at bind time instead of yielding a
    // binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
