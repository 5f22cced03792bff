/*
 * Holds typed references to the views of the fragment_translator layout so callers reach them
 * without repeated id lookups. inflate builds the view tree from that layout, optionally adds it
 * to a parent, and hands the root to bind. bind looks up every required child by id in a fixed
 * order and either passes them all to the private constructor or throws naming the first id it
 * could not find. Every field is final and set once, so an instance reflects the single tree it
 * was built from, whose root getRoot returns.
 */
package com.JalvaBex.bengalivoicekeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.JalvaBex.bengalivoicekeyboard.R;

/**
 * A view binding class for a layout file.
 * <p>
 * Instances of this class are used to access views in the corresponding layout file.
 */
public final class FragmentTranslatorBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed view to ConstraintLayout only after all child
   * lookups succeed, so a tree with another root type fails with a ClassCastException at that
   * point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a child view found by bind and is never null, because bind throws rather
   * than build an instance with a missing view.
   */
  @NonNull
  public final CardView TranslateNative;

  @NonNull
  public final ConstraintLayout adLayoutTransBig;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final ImageView copyTextBtn;

  @NonNull
  public final ImageView deleteImgBtn;

  @NonNull
  public final ImageView deleteInp;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgMicBtn;

  @NonNull
  public final ImageView imgViewSwapping;

  @NonNull
  public final ConstraintLayout layoutResponce;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ImageView shareTextBtn;

  @NonNull
  public final ImageView speakInp;

  @NonNull
  public final ImageView speakerbtn;

  @NonNull
  public final Spinner spinnerLangTranslateFrom;

  @NonNull
  public final Spinner spinnerLangTranslateTo;

  @NonNull
  public final Toolbar toolbar3;

  @NonNull
  public final ImageView toolbarBackBgTranslator;

  @NonNull
  public final ImageView translateBtn;

  @NonNull
  public final EditText txtViewInputResponce;

  @NonNull
  public final TextView txtViewOutputResponce;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentTranslatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView TranslateNative, @NonNull ConstraintLayout adLayoutTransBig,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6,
      @NonNull ImageView copyTextBtn, @NonNull ImageView deleteImgBtn, @NonNull ImageView deleteInp,
      @NonNull ImageView imageView2, @NonNull ImageView imgMicBtn,
      @NonNull ImageView imgViewSwapping, @NonNull ConstraintLayout layoutResponce,
      @NonNull ConstraintLayout linearLayout, @NonNull ImageView shareTextBtn,
      @NonNull ImageView speakInp, @NonNull ImageView speakerbtn,
      @NonNull Spinner spinnerLangTranslateFrom, @NonNull Spinner spinnerLangTranslateTo,
      @NonNull Toolbar toolbar3, @NonNull ImageView toolbarBackBgTranslator,
      @NonNull ImageView translateBtn, @NonNull EditText txtViewInputResponce,
      @NonNull TextView txtViewOutputResponce) {
    this.rootView = rootView;
    this.TranslateNative = TranslateNative;
    this.adLayoutTransBig = adLayoutTransBig;
    this.constraintLayout = constraintLayout;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.copyTextBtn = copyTextBtn;
    this.deleteImgBtn = deleteImgBtn;
    this.deleteInp = deleteInp;
    this.imageView2 = imageView2;
    this.imgMicBtn = imgMicBtn;
    this.imgViewSwapping = imgViewSwapping;
    this.layoutResponce = layoutResponce;
    this.linearLayout = linearLayout;
    this.shareTextBtn = shareTextBtn;
    this.speakInp = speakInp;
    this.speakerbtn = speakerbtn;
    this.spinnerLangTranslateFrom = spinnerLangTranslateFrom;
    this.spinnerLangTranslateTo = spinnerLangTranslateTo;
    this.toolbar3 = toolbar3;
    this.toolbarBackBgTranslator = toolbarBackBgTranslator;
    this.translateBtn = translateBtn;
    this.txtViewInputResponce = txtViewInputResponce;
    this.txtViewOutputResponce = txtViewOutputResponce;
  }

  /**
   * Returns the view passed to bind, narrowed to ConstraintLayout; it is the top of the tree that
   * callers place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTranslatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTranslatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent, while
    // still letting the parent supply layout params; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_translator, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind works the same whether or not the root has been attached.
    return bind(root);
  }

  @NonNull
  public static FragmentTranslatorBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // On success control returns from inside this labelled block, so the code after it is reached
    // only through a break, with id still holding the id that failed.
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view just searched for;
      // because lookups run in this order, only the first of several absent views is reported.
      id = R.id.TranslateNative;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view of another class under this id fails with ClassCastException rather than a break.
      CardView TranslateNative = ViewBindings.findChildViewById(rootView, id);
      if (TranslateNative == null) {
        break missingId;
      }

      id = R.id.adLayoutTransBig;
      ConstraintLayout adLayoutTransBig = ViewBindings.findChildViewById(rootView, id);
      if (adLayoutTransBig == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.constraintLayout5;
      ConstraintLayout constraintLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout5 == null) {
        break missingId;
      }

      id = R.id.constraintLayout6;
      ConstraintLayout constraintLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout6 == null) {
        break missingId;
      }

      id = R.id.copyTextBtn;
      ImageView copyTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyTextBtn == null) {
        break missingId;
      }

      id = R.id.deleteImgBtn;
      ImageView deleteImgBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteImgBtn == null) {
        break missingId;
      }

      // Some layout ids use underscores while fields use camel case, so delete_inp binds to
      // deleteInp; renaming the id in the layout changes the constant needed here.
      id = R.id.delete_inp;
      ImageView deleteInp = ViewBindings.findChildViewById(rootView, id);
      if (deleteInp == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imgMicBtn;
      ImageView imgMicBtn = ViewBindings.findChildViewById(rootView, id);
      if (imgMicBtn == null) {
        break missingId;
      }

      id = R.id.imgViewSwapping;
      ImageView imgViewSwapping = ViewBindings.findChildViewById(rootView, id);
      if (imgViewSwapping == null) {
        break missingId;
      }

      id = R.id.layoutResponce;
      ConstraintLayout layoutResponce = ViewBindings.findChildViewById(rootView, id);
      if (layoutResponce == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      ConstraintLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.shareTextBtn;
      ImageView shareTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareTextBtn == null) {
        break missingId;
      }

      id = R.id.speak_inp;
      ImageView speakInp = ViewBindings.findChildViewById(rootView, id);
      if (speakInp == null) {
        break missingId;
      }

      id = R.id.speakerbtn;
      ImageView speakerbtn = ViewBindings.findChildViewById(rootView, id);
      if (speakerbtn == null) {
        break missingId;
      }

      id = R.id.spinner_lang_translate_from;
      Spinner spinnerLangTranslateFrom = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLangTranslateFrom == null) {
        break missingId;
      }

      id = R.id.spinner_lang_translate_to;
      Spinner spinnerLangTranslateTo = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLangTranslateTo == null) {
        break missingId;
      }

      id = R.id.toolbar3;
      Toolbar toolbar3 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar3 == null) {
        break missingId;
      }

      id = R.id.toolbar_back_bg_translator;
      ImageView toolbarBackBgTranslator = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackBgTranslator == null) {
        break missingId;
      }

      id = R.id.translateBtn;
      ImageView translateBtn = ViewBindings.findChildViewById(rootView, id);
      if (translateBtn == null) {
        break missingId;
      }

      id = R.id.txtViewInputResponce;
      EditText txtViewInputResponce = ViewBindings.findChildViewById(rootView, id);
      if (txtViewInputResponce == null) {
        break missingId;
      }

      id = R.id.txtViewOutputResponce;
      TextView txtViewOutputResponce = ViewBindings.findChildViewById(rootView, id);
      if (txtViewOutputResponce == null) {
        break missingId;
      }

      // All 24 child lookups succeeded; this cast assumes the layout root is a ConstraintLayout.
      return new FragmentTranslatorBinding((ConstraintLayout) rootView, TranslateNative,
          adLayoutTransBig, constraintLayout, constraintLayout2, constraintLayout5,
          constraintLayout6, copyTextBtn, deleteImgBtn, deleteInp, imageView2, imgMicBtn,
          imgViewSwapping, layoutResponce, linearLayout, shareTextBtn, speakInp, speakerbtn,
          spinnerLangTranslateFrom, spinnerLangTranslateTo, toolbar3, toolbarBackBgTranslator,
          translateBtn, txtViewInputResponce, txtViewOutputResponce);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/name, so the message names the layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at bind time, instead of later when a field would otherwise be
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
