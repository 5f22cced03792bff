/*
 * Provides a soft keyboard input method with Tamil, Latin-letter and symbol layouts, eight themes,
 * an emoji popup, voice typing, a translation request and a banner ad. onCreateInputView builds
 * the Keyboard objects and inflates the layout. It then applies the stored theme through inIt,
 * inItTamil and inItSymbol, which pick one of eight KeyboardViews by the saved position and set
 * key icons by their index in the key list. onStartInputView calls onCreateInputView again on
 * every input start, so all view state is rebuilt each time the keyboard appears. onKey first
 * copies the editor's text into inputStringbuilder, then swaps and re-themes layouts for special
 * codes and commits every other code as one character. Voice typing creates a new SpeechRecognizer
 * on each mic tap, and onResults commits the top match; public static flags, read here but never
 * set in this class, decide which activity the theme and translate buttons open.
 */
package com.JalvaBex.bengalivoicekeyboard.ime;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedText;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.JalvaBex.bengalivoicekeyboard.R;
import com.JalvaBex.bengalivoicekeyboard.activity.DictionaryActivity;
import com.JalvaBex.bengalivoicekeyboard.activity.PremiumsActivity;
import com.JalvaBex.bengalivoicekeyboard.activity.SplashScreenActivity;
import com.JalvaBex.bengalivoicekeyboard.activity.ThemesActivity;
import com.JalvaBex.bengalivoicekeyboard.activity.TranslateActivity;
import com.JalvaBex.bengalivoicekeyboard.ads.AdaptiveAds;
import com.JalvaBex.bengalivoicekeyboard.helper.KeyCodes;
import com.JalvaBex.bengalivoicekeyboard.utils.AppConstants;
import com.JalvaBex.bengalivoicekeyboard.utils.HelperConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import github.ankushsachdeva.emojicon.EmojiconsPopup;
import github.ankushsachdeva.emojicon.emoji.Emojicon;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;

/**
 * Implements both listener interfaces so this one service receives key events from whichever
 * KeyboardView is current and the callbacks of the SpeechRecognizer it creates.
 */
public class TamilIMEVOICE extends InputMethodService implements KeyboardView.OnKeyboardActionListener, RecognitionListener {

    /**
     * Static, and reassigned by inIt, inItTamil and inItSymbol to one of eight views in the
     * inflated layout, chosen by the stored theme position; every key, shift and mic handler acts
     * on whichever view it points to at that moment.
     */
    public static KeyboardView keyboardView;
    /**
     * controlAd shows the banner only while this equals 1 and no purchase is recorded; any other
     * value hides it.
     */
    public static int bannerConfigValue = 1;
    /**
     * The theme and translate click listeners combine these to choose between opening their target
     * activity directly and going through SplashScreenActivity; isAppInBackground picks between
     * those two routes.
     */
    public static boolean currentActivityMain = false, currentActivityTranslator = false, currentActivityDictionary = false, currentActivityTheme = false, isAppInBackground = false;
    FrameLayout adContainerView;
    AdView adView;
    public Handler handler = new Handler();
    /**
     * Built by initializeKeyboards and compared by reference with the view's current keyboard, so
     * the checks only match instances from the latest build. Icons set by the theme setters live
     * on these shared objects.
     */
    private Keyboard keyboard_tamil, keyboard_symbols, keyboard_symbols_shift, keyboard_alphabets, keyboard_symbols_alpha, keyboard_symbols_shift_alpha;
    /**
     * Flipped by the shift key; while true, letter codes in the default branch of onKey are
     * upper-cased before being committed.
     */
    private boolean caps = false;
    public RelativeLayout parent;
    /**
     * Fetched again from getCurrentInputConnection in onKey, onResults and the translation task
     * before use, since the connection changes with each focused field.
     */
    public InputConnection ic;
    private EmojiconsPopup popupWindow;
    /**
     * handleBackspace shortens this buffer before falling back to a delete key event, and
     * onStartInputView clears it.
     */
    private StringBuilder mComposing = new StringBuilder();
    private ImageView enojiBtn, themesBtn, selmeRenBtn, micBtn, micOn;
    private ConstraintLayout mainOptionsLayout;
    SharedPreferences.Editor editor;
    boolean voiceCheck = true;

    public int count = 0;
    private String[] country, country_code;
    private int spinnnerLeftPosition = 14, spinnerRightPosition = 1;
    private String spinnnerLeftName, spinnnerRightName;
    ExtractedText et;
    public SpeechRecognizer mSpeechRecognizer;
    private Intent mSpeechRecognizerIntent;
    private Activity currentActivity;
    /**
     * Reset to false whenever onCreateInputView runs; space_new changes its space handling while
     * this is true.
     */
    private Boolean isEngToTamil = false;
    public boolean isTranslatebuttonPress = false;
    private boolean IsSttActive;

    /**
     * Holds the last string returned by OkHttpHandler, which is also committed to the editor.
     */
    String translatetoText = "";
    FrameLayout layout_banner, kbLayout;

    View popupView;

    String inputCode;
    String outputCode;
    /**
     * Absolute cursor position in the editor, startOffset plus selectionStart of the extracted
     * text; with startOffset 100 and selectionStart 5 it is 105.
     */
    public int poss;

    /**
     * Length of inputStringbuilder after onKey copies the editor text into it.
     */
    public int builderLength;

    /**
     * Mirrors the editor's extracted text on each key press and also collects emoji before
     * commitTyped sends them. It is created at the end of onCreateInputView, so it is replaced
     * each time the input view is rebuilt.
     */
    StringBuilder inputStringbuilder;

    /**
     * Snapshot of inputStringbuilder taken in onKey before the switch runs; space_new tests it for
     * emptiness.
     */
    public String mInputString;
    String voicetag = "am-ET";

    /**
     * Sets the layout named by the keyboard_type preference on the current view. It then restyles
     * the top bar for the stored theme position, points keyboardView at that theme's view and
     * hands that view to setMainTheme. setMainTheme always puts keyboard_alphabets on the new
     * view, so the preference choice made first applies to the view held before the switch, which
     * may be a different one.
     */
    private void inIt() {

        SharedPreferences sharedPref = getSharedPreferences("Theme", Context.MODE_PRIVATE);
        editor = sharedPref.edit();
        // Position 0, the first theme, is used when nothing has been saved.
        int position = sharedPref.getInt("position", 0);

        SharedPreferences sharedPrefKeyboard = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editorKeyboard = sharedPrefKeyboard.edit();

        // Any stored value other than exactly alphabets gives the Tamil layout, including a
        // missing value, which defaults to tamil.
        if (sharedPrefKeyboard.getString("keyboard_type", "tamil").equals("alphabets"))
            keyboardView.setKeyboard(keyboard_alphabets);
        else keyboardView.setKeyboard(keyboard_tamil);

        // Positions 0 to 7 each map to one view and one icon set; any other value matches no
        // branch and leaves the top bar and keyboardView as they were.
        if (position == 0) {
            //First Theme
            mainOptionsLayout.setBackgroundResource(R.color.first_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them1);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme1);
            micBtn.setImageResource(R.drawable.ic_mic_theme1);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme1);

            // The layout holds one KeyboardView per theme; reassigning the static field decides
            // which of them the later setKeyboard and icon calls reach.
            keyboardView = parent.findViewById(R.id.keyboardView1);
            setMainTheme(keyboardView, R.color.first_theme_item_bg, R.drawable.ic_shift_black, R.drawable.ic_delete_theme1, R.drawable.ic_enter_theme_1, R.drawable.ic_changelanguage_theme1);
        } else if (position == 1) {
            //Second Theme
            mainOptionsLayout.setBackgroundResource(R.color.second_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them2);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme2);
            micBtn.setImageResource(R.drawable.ic_mic_theme2);
            // Every theme uses the same active-mic icon; only the idle mic icon varies by theme.
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme2);

            keyboardView = parent.findViewById(R.id.keyboardView2);
            setMainTheme(keyboardView, R.color.second_theme_item_bg, R.drawable.ic_shift_white, R.drawable.ic_delete_theme_white, R.drawable.ic_enter_theme_2, R.drawable.ic_changelanguage_theme2);
        } else if (position == 2) {
            //Third Theme
            mainOptionsLayout.setBackgroundResource(R.color.third_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them3);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme3);
            micBtn.setImageResource(R.drawable.ic_mic_theme3);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme3);

            keyboardView = parent.findViewById(R.id.keyboardView3);
            setMainTheme(keyboardView, R.color.third_theme_item_bg, R.drawable.ic_shift_white, R.drawable.ic_delete_theme1, R.drawable.ic_enter_theme_3, R.drawable.ic_changelanguage_theme3);
        } else if (position == 3) {
            //Fourth Theme
            mainOptionsLayout.setBackgroundResource(R.color.fourth_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them4);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme4);
            micBtn.setImageResource(R.drawable.ic_mic_theme4);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme4);

            keyboardView = parent.findViewById(R.id.keyboardView4);
            setMainTheme(keyboardView, R.color.fourth_theme_item_bg, R.drawable.ic_shift_white, R.drawable.ic_delete_theme2, R.drawable.ic_enter_theme_4, R.drawable.ic_changelanguage_theme4);
        } else if (position == 4) {
            //Fifth Theme
            mainOptionsLayout.setBackgroundResource(R.color.fifth_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them5);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme5);
            micBtn.setImageResource(R.drawable.ic_mic_theme5);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme5);

            keyboardView = parent.findViewById(R.id.keyboardView5);
            setMainTheme(keyboardView, R.color.fifth_theme_item_bg, R.drawable.ic_shift_white, R.drawable.ic_delete_theme_white, R.drawable.ic_enter_theme_5_b, R.drawable.ic_changelanguage_theme5);
        } else if (position == 5) {
            //Sixth Theme
            mainOptionsLayout.setBackgroundResource(R.color.sixth_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them6);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme6);
            micBtn.setImageResource(R.drawable.ic_mic_theme6);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme6);

            keyboardView = parent.findViewById(R.id.keyboardView6);
            setMainTheme(keyboardView, R.color.sixth_theme_item_bg, R.drawable.ic_shift_white, R.drawable.ic_delete_theme_white, R.drawable.ic_enter_theme_6, R.drawable.ic_changelanguage_theme6);
        } else if (position == 6) {
            //Seventh Theme
            mainOptionsLayout.setBackgroundResource(R.color.seventh_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them7);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme7);
            micBtn.setImageResource(R.drawable.ic_mic_theme7);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme7);

            keyboardView = parent.findViewById(R.id.keyboardView7);
            setMainTheme(keyboardView, R.color.seventh_theme_item_bg, R.drawable.ic_shift_white, R.drawable.ic_delete_theme_white, R.drawable.ic_enter_theme_7, R.drawable.ic_changelanguage_theme7);
        } else if (position == 7) {
            //Eighth Theme
            mainOptionsLayout.setBackgroundResource(R.color.eight_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them8);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme8);
            micBtn.setImageResource(R.drawable.ic_mic_theme8);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme8);

            keyboardView = parent.findViewById(R.id.keyboardView8);
            setMainTheme(keyboardView, R.color.eight_theme_item_bg, R.drawable.ic_shift_white, R.drawable.ic_delete_theme_white, R.drawable.ic_enter_theme_8, R.drawable.ic_changelanguage_theme8);
        }
    }

    /**
     * Puts keyboard_alphabets on the view, registers this service for its keys and paints the
     * background. It then replaces icons by position in the key list: shift at 19, delete at 27,
     * textChanger at 30 and enter at 33. These indices follow the key order in alphabets_new, so
     * adding or moving keys there changes which keys get the icons. The icons stay on the shared
     * keyboard_alphabets object until initializeKeyboards rebuilds it.
     */
    private void setMainTheme(KeyboardView keyboardView, int alphabets_bg, int shift, int delete, int enter, int textChanger) {
        keyboardView.setKeyboard(keyboard_alphabets);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setBackgroundResource(alphabets_bg);
        final List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
        // invalidateKey takes an index into the key list; the invalidateAllKeys call at the end
        // redraws every key anyway, so the icons set after these calls still appear.
        keyboardView.invalidateKey(19);
        keyboardView.invalidateKey(27);
        keyboardView.invalidateKey(30);
        keyboardView.invalidateKey(33);
        keys.get(19).icon = getDrawableIcon(shift);
        keys.get(19).icon = getDrawableIcon(shift);
        keys.get(27).icon = getDrawableIcon(delete);
        keys.get(30).icon = getDrawableIcon(textChanger);
        keys.get(33).icon = getDrawableIcon(enter);
        keyboardView.invalidateAllKeys();
    }


    /**
     * Loads the drawable using this service's theme.
     */
    public Drawable getDrawableIcon(int icon) {
        return ResourcesCompat.getDrawable(getResources(), icon, getTheme());
    }

    /**
     * Applies the stored theme as inIt does, but puts the Tamil layout, keyboard_tamil, on
     * the themed view.
     */
    private void inItTamil() {

        // Reads the same theme key as inIt but does not consult keyboard_type; setTamilTheme
        // always shows the Tamil layout.
        SharedPreferences sharedPref = getSharedPreferences("Theme", Context.MODE_PRIVATE);
        int position = sharedPref.getInt("position", 0);

        if (position == 0) {
            mainOptionsLayout.setBackgroundResource(R.color.first_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them1);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme1);
            micBtn.setImageResource(R.drawable.ic_mic_theme1);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme1);

            keyboardView = parent.findViewById(R.id.keyboardView1);

            // Unlike setMainTheme, no shift icon is passed, since setTamilTheme sets none.
            setTamilTheme(keyboardView, R.color.first_theme_item_bg, R.drawable.ic_delete_theme1, R.drawable.ic_enter_theme_1, R.drawable.ic_changelanguage_theme1);

        } else if (position == 1) {

            mainOptionsLayout.setBackgroundResource(R.color.second_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them2);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme2);
            micBtn.setImageResource(R.drawable.ic_mic_theme2);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme2);

            keyboardView = parent.findViewById(R.id.keyboardView2);

            setTamilTheme(keyboardView, R.color.second_theme_item_bg, R.drawable.ic_delete_theme_white, R.drawable.ic_enter_theme_2, R.drawable.ic_changelanguage_theme2);

        } else if (position == 2) {

            mainOptionsLayout.setBackgroundResource(R.color.third_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them3);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme3);
            micBtn.setImageResource(R.drawable.ic_mic_theme3);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme3);

            keyboardView = parent.findViewById(R.id.keyboardView3);

            setTamilTheme(keyboardView, R.color.third_theme_item_bg, R.drawable.ic_delete_theme1, R.drawable.ic_enter_theme_3, R.drawable.ic_changelanguage_theme3);

        } else if (position == 3) {

            mainOptionsLayout.setBackgroundResource(R.color.fourth_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them4);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme4);
            micBtn.setImageResource(R.drawable.ic_mic_theme4);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme4);

            keyboardView = parent.findViewById(R.id.keyboardView4);
            setTamilTheme(keyboardView, R.color.fourth_theme_item_bg, R.drawable.ic_delete_theme2, R.drawable.ic_enter_theme_4, R.drawable.ic_changelanguage_theme4);

        } else if (position == 4) {

            mainOptionsLayout.setBackgroundResource(R.color.fifth_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them5);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme5);
            micBtn.setImageResource(R.drawable.ic_mic_theme5);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme5);

            keyboardView = parent.findViewById(R.id.keyboardView5);

            setTamilTheme(keyboardView, R.color.fifth_theme_item_bg, R.drawable.ic_delete_theme_white, R.drawable.ic_enter_theme_5, R.drawable.ic_changelanguage_theme5);

        } else if (position == 5) {

            mainOptionsLayout.setBackgroundResource(R.color.sixth_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them6);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme6);
            micBtn.setImageResource(R.drawable.ic_mic_theme6);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme6);

            keyboardView = parent.findViewById(R.id.keyboardView6);

            setTamilTheme(keyboardView, R.color.sixth_theme_item_bg, R.drawable.ic_delete_theme_white, R.drawable.ic_enter_theme_6, R.drawable.ic_changelanguage_theme6);

        } else if (position == 6) {

            mainOptionsLayout.setBackgroundResource(R.color.seventh_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them7);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme7);
            micBtn.setImageResource(R.drawable.ic_mic_theme7);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme7);

            keyboardView = parent.findViewById(R.id.keyboardView7);

            setTamilTheme(keyboardView, R.color.seventh_theme_item_bg, R.drawable.ic_delete_theme_white, R.drawable.ic_enter_theme_7, R.drawable.ic_changelanguage_theme7);

        } else if (position == 7) {

            mainOptionsLayout.setBackgroundResource(R.color.eight_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them8);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme8);
            micBtn.setImageResource(R.drawable.ic_mic_theme8);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme8);

            keyboardView = parent.findViewById(R.id.keyboardView8);
            setTamilTheme(keyboardView, R.color.eight_theme_item_bg, R.drawable.ic_delete_theme_white, R.drawable.ic_enter_theme_8, R.drawable.ic_changelanguage_theme8);

        }
    }

    /**
     * Same steps as setMainTheme, for keyboard_tamil. The icons are written on that shared
     * instance, so they remain when the view later switches back to it without re-theming, as
     * through the ALPHABETS key.
     */
    private void setTamilTheme(KeyboardView keyboardView, int tamil_bg, int delete, int enter, int textChanger) {

        keyboardView.setKeyboard(keyboard_tamil);
        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setBackgroundResource(tamil_bg);
        // Indices 34, 36 and 39 in the tamil_keyboard key list take the delete, textChanger and
        // enter icons. This layout gets no shift icon.
        final List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
        keyboardView.invalidateKey(34);
        keyboardView.invalidateKey(36);
        keyboardView.invalidateKey(39);
        keys.get(34).icon = getDrawableIcon(delete);
        keys.get(36).icon = getDrawableIcon(textChanger);
        keys.get(39).icon = getDrawableIcon(enter);

        keyboardView.invalidateAllKeys();
    }

    /**
     * Restyles the top bar and reselects the themed view as inIt does, then lets setSymbolTheme
     * decide whether anything on the keyboard changes. Callers set a symbol layout on keyboardView
     * first. setSymbolTheme finds that layout only if the view fetched here is the same view, as
     * it is while the theme position matches the one used when keyboardView was last chosen.
     */
    private void inItSymbol() {

        SharedPreferences sharedPref = getSharedPreferences("Theme", Context.MODE_PRIVATE);
        int position = sharedPref.getInt("position", 0);

        if (position == 0) {
            mainOptionsLayout.setBackgroundResource(R.color.first_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them1);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme1);
            micBtn.setImageResource(R.drawable.ic_mic_theme1);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme1);

            keyboardView = parent.findViewById(R.id.keyboardView1);
            setSymbolTheme(keyboardView, R.color.first_theme_item_bg, R.drawable.ic_shift_black, R.drawable.ic_delete_theme1, R.drawable.ic_enter_theme_1);

        } else if (position == 1) {
            mainOptionsLayout.setBackgroundResource(R.color.second_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them2);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme2);
            micBtn.setImageResource(R.drawable.ic_mic_theme2);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme2);

            keyboardView = parent.findViewById(R.id.keyboardView2);
            setSymbolTheme(keyboardView, R.color.second_theme_item_bg, R.drawable.ic_shift_white, R.drawable.ic_delete_theme_white, R.drawable.ic_enter_theme_2);

        } else if (position == 2) {

            mainOptionsLayout.setBackgroundResource(R.color.third_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them3);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme3);
            micBtn.setImageResource(R.drawable.ic_mic_theme3);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme3);

            keyboardView = parent.findViewById(R.id.keyboardView3);
            setSymbolTheme(keyboardView, R.color.third_theme_item_bg, R.drawable.ic_shift_white, R.drawable.ic_delete_theme1, R.drawable.ic_enter_theme_3);

        } else if (position == 3) {

            mainOptionsLayout.setBackgroundResource(R.color.fourth_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them4);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme4);
            micBtn.setImageResource(R.drawable.ic_mic_theme4);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme4);

            keyboardView = parent.findViewById(R.id.keyboardView4);
            setSymbolTheme(keyboardView, R.color.fourth_theme_item_bg, R.drawable.ic_shift_white, R.drawable.ic_delete_theme2, R.drawable.ic_enter_theme_4);

        } else if (position == 4) {

            mainOptionsLayout.setBackgroundResource(R.color.fifth_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them5);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme5);
            micBtn.setImageResource(R.drawable.ic_mic_theme5);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme5);

            keyboardView = parent.findViewById(R.id.keyboardView5);
            setSymbolTheme(keyboardView, R.color.fifth_theme_item_bg, R.drawable.ic_shift_white, R.drawable.ic_delete_theme5, R.drawable.ic_enter_theme_5);

        } else if (position == 5) {

            mainOptionsLayout.setBackgroundResource(R.color.sixth_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them6);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme6);
            micBtn.setImageResource(R.drawable.ic_mic_theme6);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme6);

            keyboardView = parent.findViewById(R.id.keyboardView6);
            setSymbolTheme(keyboardView, R.color.sixth_theme_item_bg, R.drawable.ic_shift_white, R.drawable.ic_delete_theme_white, R.drawable.ic_enter_theme_6);

        } else if (position == 6) {

            mainOptionsLayout.setBackgroundResource(R.color.seventh_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them7);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme7);
            micBtn.setImageResource(R.drawable.ic_mic_theme7);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme7);

            keyboardView = parent.findViewById(R.id.keyboardView7);
            setSymbolTheme(keyboardView, R.color.seventh_theme_item_bg, R.drawable.ic_shift_white, R.drawable.ic_delete_theme_white, R.drawable.ic_enter_theme_7);

        } else if (position == 7) {

            mainOptionsLayout.setBackgroundResource(R.color.eight_theme_item_bg);
            themesBtn.setImageResource(R.drawable.ic_themesicon_them8);
            enojiBtn.setImageResource(R.drawable.ic_emoji_keyboard_theme8);
            micBtn.setImageResource(R.drawable.ic_mic_theme8);
            micOn.setImageResource(R.drawable.ic_mic_theme1_on);
            selmeRenBtn.setImageResource(R.drawable.ic_translation_icon_theme8);

            keyboardView = parent.findViewById(R.id.keyboardView8);

            setSymbolTheme(keyboardView, R.color.eight_theme_item_bg, R.drawable.ic_shift_white, R.drawable.ic_delete_theme_white, R.drawable.ic_enter_theme_8);
        }
    }

    /**
     * Keyboard does not override equals, so each check compares against an instance from
     * initializeKeyboards and sets that same instance again. When the view shows none of the four
     * symbol layouts, it keeps its keyboard and nothing is themed here.
     */
    private void setSymbolTheme(KeyboardView keyboardView, int symbol_bg, int shift, int delete, int enter) {

        if (keyboardView.getKeyboard().equals(keyboard_symbols)) {
            keyboardView.setKeyboard(keyboard_symbols);
        } else if (keyboardView.getKeyboard().equals(keyboard_symbols_shift)) {
            keyboardView.setKeyboard(keyboard_symbols_shift);
        } else if (keyboardView.getKeyboard().equals(keyboard_symbols_alpha)) {
            keyboardView.setKeyboard(keyboard_symbols_alpha);
        } else if (keyboardView.getKeyboard().equals(keyboard_symbols_shift_alpha)) {
            keyboardView.setKeyboard(keyboard_symbols_shift_alpha);
        } else {
            return;
        }

        keyboardView.setOnKeyboardActionListener(this);
        keyboardView.setBackgroundResource(symbol_bg);
        final List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
        // Indices 20, 28 and 33 take the shift, delete and enter icons in all four symbol layouts,
        // so each of those XML files must keep these keys at the same positions.
        keyboardView.invalidateKey(20);
        keyboardView.invalidateKey(28);
        keyboardView.invalidateKey(33);
        keys.get(20).icon = getDrawableIcon(shift);
        keys.get(28).icon = getDrawableIcon(delete);
        keys.get(33).icon = getDrawableIcon(enter);
        keyboardView.invalidateAllKeys();
    }

    /**
     * Each call builds six new Keyboard instances from XML. The old instances, and any icons or
     * shift state set on them, are dropped, which is why onCreateInputView runs the theme setters
     * right after this.
     */
    private void initializeKeyboards() {
        keyboard_tamil = new Keyboard(this, R.xml.tamil_keyboard);
        keyboard_symbols = new Keyboard(this, R.xml.symbols);
        keyboard_symbols_shift = new Keyboard(this, R.xml.symbols_shift);
        keyboard_symbols_alpha = new Keyboard(this, R.xml.symbols_alphabets);
        keyboard_symbols_shift_alpha = new Keyboard(this, R.xml.symbols_shift_alphabets);
        keyboard_alphabets = new Keyboard(this, R.xml.alphabets_new);
    }

    /**
     * Acts only on code 32. With isEngToTamil set and a network present, only mInputString is
     * trimmed and no space is committed. Offline in that mode, a toast is shown and a single space
     * is committed. In every other case one space is committed.
     */
    private void space_new(char primaryCode) {

        if (primaryCode == KeyCodes.SPACECODE) {
            try {
                // A null or empty mInputString, as when the field is empty, goes straight to
                // committing a space whatever isEngToTamil holds.
                if (mInputString != null && mInputString.length() > 0) {

                    if (isEngToTamil) {

                        if (isNetworkConnected()) {
                            mInputString = mInputString.trim();
                        } else {
                            Toast.makeText(this, "No internet connection", Toast.LENGTH_SHORT).show();
                            ic.commitText(" ", 1);
                        }

                    } else {
                        if (Character.isLetter(primaryCode) && caps) {
                            primaryCode = Character.toUpperCase(primaryCode);
                        }
                        ic.commitText(String.valueOf(primaryCode), 1);
                    }

                } else {
                    if (Character.isLetter(primaryCode) && caps) {
                        primaryCode = Character.toUpperCase(primaryCode);
                    }
                    ic.commitText(String.valueOf(primaryCode), 1);
                }

            } catch (Exception e) {
                e.printStackTrace();
                Log.d("SPACEE@@", Objects.requireNonNull(e.getMessage()));
            }
        }

    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {

        super.onStartInputView(info, restarting);
        SharedPreferences sharedPrefKeyboard = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editorKeyboard = sharedPrefKeyboard.edit();
        // Rebuilds the whole input view on every input start, so keyboards, caps, theme icons,
        // listeners and inputStringbuilder are fresh each time the keyboard is shown.
        setInputView(onCreateInputView());
        // Key previews are turned off on the freshly built view.
        keyboardView.setPreviewEnabled(false);

        // While the dictionary flag is set and DictionaryActivity.Companion.isCheckedMain()
        // returns false, the Latin layout is forced without changing the stored keyboard_type.
        if (currentActivityDictionary && !DictionaryActivity.Companion.isCheckedMain()) {
            keyboardView.setKeyboard(keyboard_alphabets);
        } else if (sharedPrefKeyboard.getString("keyboard_type", "tamil").equals("alphabets"))
            keyboardView.setKeyboard(keyboard_alphabets);
        else keyboardView.setKeyboard(keyboard_tamil);

        keyboardView.setVisibility(View.VISIBLE);

        // controlAd runs after the view exists, since it changes layout_banner and may add an
        // AdView to it.
        controlAd();

        // popupWindow is null until the emoji button is first tapped; the exception is caught, and
        // the mComposing clear on the next line is then skipped.
        try {
            popupWindow.dismiss();
            mComposing.delete(0, mComposing.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Inflates a new emoji popup on every call and replaces the field. The popup is sized to full
     * width and to the keyboard view's current height, and it is shown at the bottom over that
     * view. Emoji taps go through inputStringbuilder and commitTyped, and the popup's backspace
     * reuses handleBackspace.
     */
    public void showEmoticons() {
        LayoutInflater layoutInflater = (LayoutInflater) getBaseContext()
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        popupView = layoutInflater.inflate(R.layout.emoji_listview_layout, null);
        popupWindow = new EmojiconsPopup(popupView, this);
        if (layoutInflater == null) {
            return;
        }

        popupWindow.setSizeForSoftKeyboard();

        // Taking keyboardView's height makes the popup cover the keyboard area; a view not yet
        // laid out reports 0.
        popupWindow.setSize(WindowManager.LayoutParams.MATCH_PARENT, (keyboardView.getHeight()));
        popupWindow.showAtLocation(keyboardView, Gravity.BOTTOM, 0, 0);

        popupWindow.setOnSoftKeyboardOpenCloseListener(new EmojiconsPopup.OnSoftKeyboardOpenCloseListener() {

            @Override
            public void onKeyboardOpen(int keyBoardHeight) {
                Log.d("keyBOARDHEIGHT", "" + keyBoardHeight);
            }

            @Override
            public void onKeyboardClose() {
                // When the soft keyboard reports closing, a popup that is still showing is
                // dismissed with it.
                if (popupWindow.isShowing())
                    popupWindow.dismiss();
            }
        });

        // The emoji button empties inputStringbuilder before opening the popup, and commitTyped
        // empties it after each commit. A tap therefore commits only that emoji, as long as onKey
        // has not refilled the builder since.
        popupWindow.setOnEmojiconClickedListener((Emojicon emojicon) -> {
            inputStringbuilder.append(emojicon.getEmoji());
            if (mSpeechRecognizer != null) {
                // Any running recognition is stopped before the emoji is committed.
                mSpeechRecognizer.stopListening();
            }

            commitTyped(getCurrentInputConnection());
        });

        popupWindow.setOnEmojiconBackspaceClickedListener(new EmojiconsPopup.OnEmojiconBackspaceClickedListener() {

            @Override
            public void onEmojiconBackspaceClicked(View v) {
                // Same path as the first step of the keyboard's delete key.
                handleBackspace();
            }
        });
    }

    /**
     * Commits the whole builder, leaving the cursor just after it, and then empties it. An empty
     * builder commits nothing.
     */
    private void commitTyped(InputConnection inputConnection) {
        if (inputStringbuilder.length() > 0) {
            inputConnection.commitText(inputStringbuilder, 1);
            inputStringbuilder.setLength(0);
        }
    }

    /**
     * Sends a down event then an up event for the given code through the current connection, so
     * the editor sees a complete key press. Each of the two calls looks the connection up again;
     * with no connection bound, the first one throws NullPointerException.
     */
    private void keyDownUp(int keyEventCode) {
        getCurrentInputConnection().
                sendKeyEvent(new KeyEvent(
                        KeyEvent.ACTION_DOWN,
                        keyEventCode));
        getCurrentInputConnection().
                sendKeyEvent(new KeyEvent(
                        KeyEvent.ACTION_UP,
                        keyEventCode));
    }

    /**
     * First syncs state with the editor: inputStringbuilder is replaced by the extracted field
     * text, and poss by the absolute cursor offset. The switch then handles the special codes,
     * which change the layout, theme or shift state, and commits every other code as one
     * character.
     */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Negative special codes wrap when cast, for example -5 becomes 65531, but only the
        // default branch commits code, after every special case has been ruled out.
        char code = (char) primaryCode;

        try {
            ic = getCurrentInputConnection();

            // Requests the field's text with no flags; the result is null when the editor cannot
            // provide it, and each later use checks for that.
            et = ic.getExtractedText(new ExtractedTextRequest(), 0);

            // An empty field clears the builder.
            if (et != null) {
                if (et.text.toString().length() == 0) {
                    inputStringbuilder.delete(0, inputStringbuilder.length());
                }
            }

            if (et != null) {
                poss = et.startOffset + et.selectionStart;
            }

            mInputString = inputStringbuilder.toString();
        } catch (Exception e) {

        }

        // et is a field, so if the block above threw before reassigning it, this block uses the
        // snapshot from an earlier key press.
        if (et != null) {
            String s = et.text.toString();
            // The builder becomes a copy of the whole field, not just the typed characters. For a
            // field holding abc, with startOffset 0 and the cursor after b, the builder holds abc,
            // builderLength is 3 and poss is 2.
            inputStringbuilder.delete(0, inputStringbuilder.length());
            inputStringbuilder.append(s);
            poss = et.startOffset + et.selectionStart;
            builderLength = inputStringbuilder.length();
            mInputString = inputStringbuilder.toString();
        }


        switch (primaryCode) {

            case KeyCodes.SPACECODE:
                // 32 for space
                space_new(code);
                break;

            case KeyCodes.DONE:
                // DONE sends an Enter key press through keyDownUp().
                keyDownUp();
                break;

            case Keyboard.KEYCODE_DELETE:
                // handleBackspace is the step that changes the editor, and with mComposing empty
                // it sends a DEL key press. The steps that follow only adjust inputStringbuilder.
                handleBackspace();
                // Both lengths are 0, so no text is removed.
                ic.deleteSurroundingText(0, 0);

                // Each of the two blocks removes up to two trailing characters, so abcd becomes
                // abc, then ab, then a, then empty. The et block below then overwrites the builder
                // with the text extracted before the delete, and poss and builderLength come from
                // that same snapshot.
                if (inputStringbuilder.length() > 0) {
                    String editInputNeu = inputStringbuilder.toString().substring(0, inputStringbuilder.length() - 1);
                    inputStringbuilder.delete(0, inputStringbuilder.length());
                    inputStringbuilder.append(editInputNeu);

                    if (inputStringbuilder.length() == 0) {

                    } else {
                        inputStringbuilder.setLength(inputStringbuilder.length() - 1);
                    }

                } else {
                    inputStringbuilder.delete(0, inputStringbuilder.length());
                }
                if (inputStringbuilder.length() > 0) {
                    String editInputNeu = inputStringbuilder.toString().substring(0, inputStringbuilder.length() - 1);
                    inputStringbuilder.delete(0, inputStringbuilder.length());
                    inputStringbuilder.append(editInputNeu);

                    if (inputStringbuilder.length() == 0) {

                    } else {
                        inputStringbuilder.setLength(inputStringbuilder.length() - 1);
                    }

                } else {
                    inputStringbuilder.delete(0, inputStringbuilder.length());
                }


                if (et != null) {
                    String s = et.text.toString();
                    inputStringbuilder.delete(0, inputStringbuilder.length());
                    inputStringbuilder.append(s);
                    poss = et.startOffset + et.selectionStart;
                    builderLength = inputStringbuilder.length();
                }

                break;

            case Keyboard.KEYCODE_DONE:
                keyDownUp(KeyEvent.KEYCODE_ENTER);
                break;


            case KeyCodes.SYMBOLS:
                // The symbol layout is set first so that setSymbolTheme, reached through
                // inItSymbol, recognises it and applies the theme icons.
                keyboardView.setKeyboard(keyboard_symbols);
                inItSymbol();
                break;


            case Keyboard.KEYCODE_SHIFT:

                // caps and the shifted state of keyboard_alphabets flip together even when another
                // layout is showing.
                caps = !caps;
                keyboard_alphabets.setShifted(caps);

                // keys comes from whatever layout the view shows, so index 19 is the shift key
                // only on alphabets_new, as set in setMainTheme.
                final List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
                SharedPreferences sharedPref = getSharedPreferences("Theme", Context.MODE_PRIVATE);

                SharedPreferences.Editor editor = sharedPref.edit();

                int position = sharedPref.getInt("position", 0);

                // When shifted, the key shows the filled icon. When unshifted, it gets the black
                // icon for theme 0 and the white one for every other position, matching
                // setMainTheme.
                if (keyboard_alphabets.isShifted()) {
                    keys.get(19).icon = getDrawableIcon(R.drawable.ic_shift_key_filled);
                } else {

                    if (position == 0) {

                        keys.get(19).icon = getDrawableIcon(R.drawable.ic_shift_black);

                    } else {
                        keys.get(19).icon = getDrawableIcon(R.drawable.ic_shift_white);
                    }
                }

                keyboardView.invalidateAllKeys();
                break;

            case KeyCodes.SYMBOLS_ALPHABETS_SHIFT:
                // Flips between the two alphabet symbol layouts by reference, then inItSymbol
                // themes the one now shown.
                if (keyboardView.getKeyboard().equals(keyboard_symbols_shift_alpha)) {
                    keyboardView.setKeyboard(keyboard_symbols_alpha);
                } else {
                    keyboardView.setKeyboard(keyboard_symbols_shift_alpha);

                }
                inItSymbol();
                break;

            case KeyCodes.SYMBOLS_ALPHABETS:
                // Shows the first alphabet symbol layout, which inItSymbol then themes.
                keyboardView.setKeyboard(keyboard_symbols_alpha);
                inItSymbol();
                break;

            case KeyCodes.ALPHABETS:
                SharedPreferences sharedPrefKeyboard = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor editorKeyboard = sharedPrefKeyboard.edit();
                // Shows the other of the Tamil and Latin layouts and stores that choice, so inIt
                // and onStartInputView open it next time. No theme setter runs here; the view
                // keeps its background and whatever icons are already on that instance.
                if (sharedPrefKeyboard.getString("keyboard_type", "tamil").equals("alphabets")) {
                    keyboardView.setKeyboard(keyboard_tamil);
                    editorKeyboard.putString("keyboard_type", "tamil");
                } else {
                    keyboardView.setKeyboard(keyboard_alphabets);
                    editorKeyboard.putString("keyboard_type", "alphabets");
                }
                editorKeyboard.apply();
                voiceCheck = true;
                break;

            case KeyCodes.QWERTY:
                // Re-themes the view and shows keyboard_tamil through setTamilTheme.
                inItTamil();
                break;

            case KeyCodes.SYMBOLSSHIFT:
                // Flips between the two plain symbol layouts, then themes the one now shown.
                if (keyboardView.getKeyboard().equals(keyboard_symbols_shift)) {
                    keyboardView.setKeyboard(keyboard_symbols);
                } else {
                    keyboardView.setKeyboard(keyboard_symbols_shift);
                }
                inItSymbol();
                break;

            case KeyCodes.Reverse:
                // Restores the mic icon on the current layout.
                SpeakoutIcon();
                break;

            // Same toggle as ALPHABETS, followed by inItTamil.
            case KeyCodes.SWITCHKEYNEW:
                SharedPreferences sharedPrefKeyboard1 = PreferenceManager.getDefaultSharedPreferences(this);
                SharedPreferences.Editor editorKeyboard1 = sharedPrefKeyboard1.edit();
                if (sharedPrefKeyboard1.getString("keyboard_type", "tamil").equals("alphabets")) {
                    keyboardView.setKeyboard(keyboard_tamil);
                    editorKeyboard1.putString("keyboard_type", "tamil");
                } else {
                    keyboardView.setKeyboard(keyboard_alphabets);
                    editorKeyboard1.putString("keyboard_type", "alphabets");
                }
                editorKeyboard1.apply();
                // Whatever was just stored, inItTamil then puts keyboard_tamil on the themed view:
                // with tamil stored, the preference becomes alphabets, yet the Tamil layout is
                // what shows.
                inItTamil();
                voiceCheck = true;
                break;


            default:
                try {
                    // Upper-casing applies only to letters while caps is on, so a becomes A;
                    // digits and punctuation pass through unchanged.
                    if (Character.isLetter(code) && caps) {
                        code = Character.toUpperCase(code);
                    }
                    // The character is committed first and then appended, keeping the builder in
                    // step with the field; only NullPointerException, as from a missing
                    // connection, is caught.
                    ic.commitText(String.valueOf(code), 1);
                    inputStringbuilder.append(code);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }


        }
    }


    @Override
    public void onPress(int primaryCode) {
        // Any key press stops a running recognition session, so voice input ends as soon as the
        // user types.
        if (mSpeechRecognizer != null) {
            mSpeechRecognizer.stopListening();
        }
    }

    @Override
    public void onRelease(int primaryCode) {
        //Do nothing here.
    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public View onCreateInputView() {

        // Keyboards must exist before any setKeyboard call below. Each call builds new instances,
        // so keyboard_alphabets starts unshifted, and caps starts off with it.
        initializeKeyboards();
        caps = false;

        isEngToTamil = false;

        // Inflated without a parent; the returned view becomes the input view.
        parent = (RelativeLayout) getLayoutInflater().inflate(R.layout.keyboard, null);

        // Starts on the first theme's view; the inIt calls below may move keyboardView to another
        // view.
        keyboardView = parent.findViewById(R.id.keyboardView1);
        keyboardView.setKeyboard(keyboard_alphabets);

        // controlAd and adRequest use this banner frame.
        layout_banner = parent.findViewById(R.id.layout_adView_kb);
        enojiBtn = parent.findViewById(R.id.emojiBtn);
        themesBtn = parent.findViewById(R.id.themesBtn);
        selmeRenBtn = parent.findViewById(R.id.selmeRenBtn);

        micBtn = parent.findViewById(R.id.micBtn);
        micOn = parent.findViewById(R.id.micBtnOn);

        kbLayout = parent.findViewById(R.id.keyboardsLayout);
        mainOptionsLayout = parent.findViewById(R.id.topLayout);

        // All three read the same theme position and pick the same view. inItTamil leaves the
        // Tamil layout set, and inItSymbol keeps whatever keyboard is shown.
        inIt();
        inItTamil();
        inItSymbol();
        keyboardView.setOnKeyboardActionListener(this);

        // Clearing the builder first means the popup's commits start from an empty buffer.
        enojiBtn.setOnClickListener(view -> {

            inputStringbuilder.delete(0, inputStringbuilder.length());

            showEmoticons();
        });

        // The button is disabled for 1000 ms after a tap, so repeated taps within that time start
        // nothing.
        themesBtn.setOnClickListener(view -> {
            PremiumsActivity.Companion.setFromTheme(true);
            themesBtn.setClickable(false);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    themesBtn.setClickable(true);
                }
            }, 1000);
            // Unless the translator or main flag is set, or the dictionary flag is set without the
            // theme flag, the tap goes through the background check below; otherwise
            // ThemesActivity opens directly. For example, dictionary true with theme false opens
            // ThemesActivity directly.
            if (!currentActivityTranslator && !currentActivityMain && !(currentActivityDictionary && !currentActivityTheme)) {
                // With isAppInBackground set, ThemesActivity opens directly; otherwise
                // SplashScreenActivity starts, with the theme-button flag set in AppConstants.
                if (isAppInBackground) {
                    Log.d("InBackground", "2");
                    Intent intent = new Intent(this, ThemesActivity.class);
                    // A service has no task of its own, so starting an activity from it needs
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Log.d("InBackground", "3");
                    AppConstants.INSTANCE.setThemeButtonClicked(true);
                    Intent intent = new Intent(this, SplashScreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            } else {
                Log.d("InBackground", "1");
                Intent intent = new Intent(this, ThemesActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            // Recognition is stopped after the activity start is requested.
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.stopListening();
            }
        });

        // Same flow as the theme button, with TranslateActivity and the translate flags.
        selmeRenBtn.setOnClickListener(view -> {
            PremiumsActivity.Companion.setFromSpeakTranslate(true);
            selmeRenBtn.setClickable(false);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    selmeRenBtn.setClickable(true);
                }
            }, 1000);
            // Here the translator flag plays the part the theme flag plays above: the dictionary
            // flag set without the translator flag opens TranslateActivity directly.
            if (!currentActivityTheme && !currentActivityMain && !(currentActivityDictionary && !currentActivityTranslator)) {
                if (isAppInBackground) {
                    Log.d("InBackground", "2");
                    Intent intent = new Intent(this, TranslateActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    Log.d("InBackground", "3");
                    AppConstants.INSTANCE.setTranslateButtonClicked(true);
                    Intent intent = new Intent(this, SplashScreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }

            } else {
                Log.d("InBackground", "1");
                Intent intent = new Intent(this, TranslateActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.stopListening();
            }
        });

        // Runs only with a network. It shows the active mic icon, builds a recognizer for ta when
        // the view shows the keyboard_tamil instance and for en otherwise, then starts listening.
        // A SecurityException, as when the record-audio permission is missing, shows a toast
        // instead.
        micBtn.setOnClickListener(view -> {
            if (isInternetOn()) {
        try {

            micBtn.setVisibility(View.INVISIBLE);
            micOn.setVisibility(View.VISIBLE);
            // A reference comparison, so it matches only the instance built by the latest
            // initializeKeyboards call.
            if (keyboardView.getKeyboard() == keyboard_tamil) {
                setRecognitionListner("ta");
            } else {
                setRecognitionListner("en");
            }
            // mSpeechRecognizer and its intent come from the call just above, so each tap listens
            // with a fresh recognizer.
            mSpeechRecognizer.startListening(mSpeechRecognizerIntent);

                } catch (SecurityException e) {
                    e.printStackTrace();
                    Toast.makeText(TamilIMEVOICE.this, "Audio Permission Denied", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(TamilIMEVOICE.this, "no internet connection", Toast.LENGTH_SHORT).show();
            }
        });

        // Stops listening and shows the idle icon; onResults or onError set the same icons again
        // when the recognizer reports.
        micOn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                micOn.setVisibility(View.INVISIBLE);
                micBtn.setVisibility(View.VISIBLE);
                if (mSpeechRecognizer != null) {
                    mSpeechRecognizer.stopListening();
                }
            }
        });

        // Created last; the listeners above read the field only when triggered, and by then it
        // exists.
        inputStringbuilder = new StringBuilder();

        return parent;

    }


    /**
     * Builds a new recognizer and intent for each call, destroying the previous recognizer.
     * Offline, it only restores the mic button and leaves mSpeechRecognizer and its intent as they
     * were.
     */
    private void setRecognitionListner(String s) {
        if (isInternetOn()) {
            if (mSpeechRecognizer != null) {
                mSpeechRecognizer.destroy();
            }
            // The new recognizer is bound to this service and sends its callbacks to the
            // RecognitionListener methods below; createSpeechRecognizer is to be called on the
            // main thread.
            mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            mSpeechRecognizer.setRecognitionListener(this);
            mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            // This en value does not survive: the later put with the same key wins, so s is the
            // language sent.
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE,
                    "en");
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                    getPackageName());
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, s);
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

            // Up to three alternatives may come back; onResults uses only the first.
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
             } else {
            Toast.makeText(this, "no internet connection", Toast.LENGTH_SHORT).show();

            micOn.setVisibility(View.INVISIBLE);

            micBtn.setVisibility(View.VISIBLE);


        }
    }

    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onReadyForSpeech(Bundle params) {

    }

    @Override
    public void onRmsChanged(float rmsdB) {

    }

    @Override
    public void onBufferReceived(byte[] buffer) {

    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void onError(int error) {
        // On any recognizer error the idle mic icon comes back and nothing is committed.
        micBtn.setVisibility(View.VISIBLE);
        micOn.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResults(Bundle results) {
        ArrayList<String> matches1 = results
                .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

        // The top match gets a leading space, and the commit below adds a trailing one, so hello
        // is committed with one space on each side. requireNonNull throws if the bundle has no
        // recognition list.
        String result = " " + Objects.requireNonNull(results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)).get(0);

        String result1 = matches1.get(0);
        Log.d("***result", "" + result1);

        // Trimming removes the added space, so an empty top match commits nothing and only
        // restores the icons.
        if (result.trim().isEmpty()) {
            micBtn.setVisibility(View.VISIBLE);
            micOn.setVisibility(View.INVISIBLE);

        } else {
            // The connection is fetched again, since the focused field may have changed while
            // listening.
            ic = getCurrentInputConnection();

            try {
                ic.commitText(result + " ", 1);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            micBtn.setVisibility(View.VISIBLE);
            micOn.setVisibility(View.INVISIBLE);

        }
    }

    @Override
    public void onPartialResults(Bundle partialResults) {

    }

    @Override
    public void onEvent(int eventType, Bundle params) {

    }

    @Override
    public void swipeRight() {

    }

    @Override
    public void swipeLeft() {

    }

    @Override
    public void swipeDown() {

    }

    @Override
    public void swipeUp() {

    }


    /**
     * Scans the current layout for the key whose first code is KeyCodes.Mic and gives it the first
     * theme's mic icon, redrawing all keys after each match.
     */
    public void SpeakoutIcon() {
        List<Keyboard.Key> keys = keyboardView.getKeyboard().getKeys();
        keyboardView.invalidateKey(KeyCodes.Mic);
        // The bound stops one short, so the last key in the list is never examined.
        for (int i = 0; i < keys.size() - 1; i++) {
            Keyboard.Key key = keys.get(i);
            if (key.codes[0] == KeyCodes.Mic) {
                key.icon = getDrawableIcon(R.drawable.ic_mic_theme1);
                keyboardView.invalidateAllKeys();
            }
        }

    }

    /**
     * Decides banner visibility from the package name of the focused editor. A fixed list of host
     * packages always hides the banner. Any other package shows it and requests an ad only when no
     * purchase is recorded, bannerConfigValue is 1 and isInternetOn is true.
     */
    private void controlAd() {
        EditorInfo ei = getCurrentInputEditorInfo();
        String packageName = ei.packageName;
        // An empty package name leaves the banner as it was.
        if (!packageName.isEmpty()) {
            switch (packageName) {

                case "com.android.chrome":
                case "com.google.android.gm":
                case "com.google.android.googlequicksearchbox":
                case "com.google.android.youtube":
                case "com.android.vending":
                case "com.google.android.talk":
                case "com.tamil.jalvabex.language.voicetyping.chat":
                    layout_banner.setVisibility(View.GONE);
                    break;
                default:
                    if (HelperConstants.INSTANCE.isPurchased() || bannerConfigValue != 1) {
                        layout_banner.setVisibility(View.GONE);
                    } else {
                        if (isInternetOn()) {
                            layout_banner.setVisibility(View.VISIBLE);
                            // adRequest adds a fresh AdView to the container on each input start
                            // that reaches this line.
                            adRequest();
                        } else {
                            layout_banner.setVisibility(View.GONE);
                        }
                    }

                    break;
            }
        }


    }


    /**
     * Queries the active network up to three times and returns true only when it exists, is
     * connected and is available; isNetworkConnected below only checks that one exists.
     */
    public boolean isInternetOn() {

        // get Connectivity Manager object to check connection
        ConnectivityManager connec =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        // Check for network connections
        if (connec.getActiveNetworkInfo() != null &&
                connec.getActiveNetworkInfo().isConnected() &&
                connec.getActiveNetworkInfo().isAvailable()) {

            return true;

        } else {

            return false;
        }
    }

    /**
     * Fetches one URL on a worker thread and returns the string at position [0][0][0] of the
     * nested JSON arrays in the body; any network or parsing error gives null. onPostExecute then
     * runs on the main thread and commits that value with a trailing space.
     */
    private class OkHttpHandler extends AsyncTask<String, Void, String> {

        /**
         * Each task builds its own OkHttpClient.
         */
        OkHttpClient client = new OkHttpClient();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(String... params) {
            Request.Builder builder = new Request.Builder();
            builder.url(params[0]);
            Request request = builder.build();
            String res = null;
            try {
                // execute blocks until the response arrives, which is why it sits in
                // doInBackground, off the main thread.
                Response response = client.newCall(request).execute();
                res = "";
                JSONArray jsonArray = new JSONArray(response.body().string());
                res = res + jsonArray.getJSONArray(0).getJSONArray(0).getString(0);
                Log.i("***", "PARSED Data Response -=>>>" + res);
            } catch (Exception e) {
                e.printStackTrace();
                res = null;
            }
            return res;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            Log.i("***", "OkHttpHandler Response -=>>>" + s);
            translatetoText = s;
            // The connection is looked up again because the task finishes after an unknown delay.
            ic = getCurrentInputConnection();
            ic.commitText(translatetoText + " ", 1);
        }
    }

    /**
     * Builds the request URL from the two language codes and the text, runs an OkHttpHandler and
     * waits for its result. Only spaces are encoded, so good morning becomes good%20morning, while
     * other characters go into the query as they are. get() blocks the calling thread until
     * doInBackground returns, and onPostExecute also commits the same text.
     */
    public String translateText(String textToTranslate, String fromLang, String toLang) throws ExecutionException, InterruptedException {

        String url1 = "https://translate.googleapis.com/translate_a/single?client=gtx&sl="
                + fromLang + "&tl=" + toLang +
                "&dt=t&q=" + textToTranslate.trim().replace(" ", "%20") + "&ie=UTF-8&oe=UTF-8";

        return new OkHttpHandler().execute(url1).get();
    }


    /**
     * Works by mComposing length. With 3, only the last buffered character is dropped and nothing
     * is sent. With 1, the buffer is emptied and an empty string is committed. With 0, a DEL key
     * press goes out and removes a character from the editor.
     */
    private void handleBackspace() {
        final int length = mComposing.length();
        if (length > 1) {
            mComposing.delete(length - 1, length);
        } else if (length > 0) {
            mComposing.setLength(0);
            getCurrentInputConnection().commitText("", 0);
        } else {
            keyDownUp(KeyEvent.KEYCODE_DEL);
        }
    }

    /**
     * Adds a new AdView to adContainerView on every call, after destroying the previous one; the
     * container belongs to the view built in onCreateInputView.
     */
    private void adRequest() {
        layout_banner.setVisibility(View.VISIBLE);
        AdaptiveAds ads = new AdaptiveAds(this);
        // The container is looked up in the current parent, which onStartInputView replaces on
        // each input start.
        adContainerView = parent.findViewById(R.id.adContainerView);
        if (adView != null) {
            adView.destroy();
        }
        adView = new AdView(this);
        // The ad unit id comes from a string resource.
        adView.setAdUnitId(getString(R.string.keyboard_view_banner));
        adContainerView.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // AdaptiveAds supplies the size, which is set on the view before loadAd is called.
        AdSize adSize = ads.getAdSize();
        // Step 4 - Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);

        // Step 5 - Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    /**
     * True for any active network, even one not yet connected; space_new uses this looser test.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

    /**
     * Same as keyDownUp(KEYCODE_ENTER). DONE (10) uses this form, while KEYCODE_DONE (-4) uses the
     * parameterised one.
     */
    private void keyDownUp() {
        getCurrentInputConnection().
                sendKeyEvent(new KeyEvent(
                        KeyEvent.ACTION_DOWN,
                        KeyEvent.KEYCODE_ENTER));
        getCurrentInputConnection().
                sendKeyEvent(new KeyEvent(
                        KeyEvent.ACTION_UP,
                        KeyEvent.KEYCODE_ENTER));
    }


}
