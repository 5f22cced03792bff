/*
 * Activity that turns speech into text in an editable box, with a spinner to pick the recognition
 * language and buttons to speak, copy, clear and share. The spinner's listener turns the chosen
 * display name into a language code through getLangCode and stores it in the static
 * inputLanguageCode. The speak button uses that code to launch the system speech dialog, and
 * onActivityResult appends the best match to the box. A second path runs an in-process
 * SpeechRecognizer whose listener appends results and restarts listening, with IsSttActive shared
 * between that listener and the five-second polling runnable. Banner and interstitial ads,
 * analytics events and a web suggestion fetch that writes to a private text file round it out.
 */
package com.JalvaBex.bengalivoicekeyboard.speechtotext;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.JalvaBex.bengalivoicekeyboard.R;
import com.JalvaBex.bengalivoicekeyboard.ads.AdaptiveAds;
import com.JalvaBex.bengalivoicekeyboard.ads.InterstitialAdsSingleton;
import com.JalvaBex.bengalivoicekeyboard.analytics.AnalyticsClass;
import com.JalvaBex.bengalivoicekeyboard.preference.SettingsSharedPref;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class SpeechToText extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code passed to startActivityForResult in promptSpeachInput; onActivityResult only
     * handles results that carry this same value.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    private String content;
    /**
     * Compared with 2 in onResults only to choose which toast to show.
     */
    int check = 0;
    private Intent mSpeechRecognizerIntent;

    /**
     * Display name of the selected language, set by the spinner listener and matched against
     * string resources in getLangCode.
     */
    private String LangName;
    /**
     * Code from the last successful match in getLangCode; it keeps its old value when a name
     * matches nothing.
     */
    private String LangCode;
    private int LangPosition;
    /**
     * When true, the next spinner selection restores LangPosition instead of accepting the tapped
     * position, then clears itself.
     */
    private boolean LangLastPosition;
    ImageView back_button;

    /**
     * True between onReadyForSpeech and onEndOfSpeech or onError; the polling runnable skips
     * startListening while it is set.
     */
    private boolean IsSttActive;
    /**
     * Static, so the count of recognized results survives across activity instances;
     * onActivityResult uses it to show an interstitial on every second result.
     */
    private static int counter=0;
    private ViewGroup rootView;
    SettingsSharedPref preferences;
    AnalyticsClass analyticsClass;

    private EditText ContentText;
    public AlertDialog alertDialog;
    private Spinner SpinnerLan;
    public ImageView SpeakButton;
    public ImageView copy_click;
    public ImageView delelete_click;
    public ImageView share_click;
    private SpeechRecognizer mSpeechRecognizer;
    private Animation zoom_in_and_out_fast;
    private TextView Title;
    private String inputText = null;
    /**
     * Static and public, so it outlives this instance; promptSpeachInput reads it as the language
     * extra, so it holds whatever the spinner last chose.
     */
    public static String inputLanguageCode;
    private String lang_name;
    public FrameLayout adView;
    public AdRequest adRequest;
    Handler timerHandler;
    Runnable timerRunnable;
    Toolbar mToolbar;
    /**
     * Handler created on the thread that builds the activity, so runnables posted to it run on
     * that thread.
     */
    private Handler handler = new Handler();

    /**
     * Polls every 5000 ms: when no recognition session is active it starts listening again, then
     * reposts itself; the click handlers for copy, delete and share and onDestroy remove it from
     * the handler.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Starting a new session while one is running is skipped, so a live session is not
                // interrupted by the next poll.
                if (!IsSttActive) {
                    try {
                        mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Reposting sits outside both try blocks, so the loop continues even when
            // startListening throws.
            handler.postDelayed(runnable, 5000);
        }
    };

    /**
     * On API 21 and later finishAndRemoveTask also drops the task from the recent-apps list; older
     * versions only finish the activity.
     */
    @Override
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    /**
     * Request code for the runtime permission request.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 40;

    /**
     * Builds the screen, then the recognizer, then the language list; the order matters because
     * LanguagesList and setSelection need SpinnerLan, which Intialize_Views assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speech_to_text);
        // Runs before the other views are looked up; it only needs the ad container from the
        // layout inflated just above.
        initializeAds();
        rootView = findViewById(R.id.RelativeLayout1);
        back_button = findViewById(com.tamil.jalvabex.language.voicetyping.chat.R.id.back_button);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    finishAndRemoveTask();
                } else {
                    finish();
                }
            }
        });

        // Reports the screen under the name "Main Activity" once per onCreate.
        analyticsClass = new AnalyticsClass(this);
        analyticsClass.sendScreenAnalytics(this, "Main Activity");
        preferences = new SettingsSharedPref(getApplicationContext());

        timerHandler = new Handler();
        // Logs every 30 s and reschedules itself until onDestroy; it does no other work.
        timerRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d("run123123", "Run Called");
                timerHandler.postDelayed(this, 30000);
            }
        };
        // First run is 30 s after creation; onDestroy removes the callback so it stops with the
        // activity.
        timerHandler.postDelayed(timerRunnable, 30000);

        Intialize_Views();
        // The boolean result is ignored, so setup continues whether or not the permissions are
        // granted yet.
        checkAndRequestPermissions();
        // Recognizer setup is wrapped so that a failure here leaves mSpeechRecognizer or its
        // intent null without stopping the rest of onCreate.
        try {
            mSpeechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
            mSpeechRecognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            // The language extra is copied from LangCode at this moment; later spinner changes
            // update LangCode and inputLanguageCode but not this intent.
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, LangCode);
            mSpeechRecognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
            mSpeechRecognizer.setRecognitionListener(new SpeechRecognitionListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
        LanguagesList();

        // Restores the saved index from preferences; the listener attached next is what derives
        // LangName and the code from a selection.
        SpinnerLan.setSelection(preferences.getLanguageprefs());

        // Each selection clears the text box, updates the language fields and, unless
        // LangLastPosition is set, saves the new index to preferences.
        SpinnerLan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                analyticsClass.sendEventAnalytics("Spinner_clicked", "Tapped");
                // Whitespace-only text counts as empty and is left in place.
                if (!ContentText.getText().toString().trim().equals("")) {
                    ContentText.getText().clear();
                }
                // With the flag set, the stored LangPosition wins over the tapped position, the
                // spinner is moved back to it and the flag is cleared; otherwise the tapped
                // position is saved and becomes the new LangPosition.
                if (LangLastPosition) {
                    LangName = parent.getItemAtPosition(LangPosition).toString();
                    SpinnerLan.setSelection(LangPosition);
                    LangLastPosition = false;
                } else {
                    preferences.setLanguagePrefs(position);
                    LangName = parent.getItemAtPosition(position).toString();
                    LangPosition = position;
                }

                // getLangCode updates LangCode as a side effect; its second call returns the same
                // value for the static field.
                getLangCode();
                inputLanguageCode = getLangCode();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

    }

    /**
     * Sets up the toolbar as the action bar with a home/up button titled "Speech To Text".
     */
    private void initToolbar() {
        mToolbar = findViewById(R.id.toolbar_main);
        setTitle("Speech To Text");
        setSupportActionBar(mToolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Adds display names in a fixed order, so a position saved in preferences refers to that
     * order; reordering or inserting entries shifts what a saved index selects.
     */
    public void LanguagesList() {


        List<String> categories = new ArrayList<String>();
        categories.add(getResources().getString(R.string.arabic_kuwait_name));
        categories.add(getResources().getString(R.string.arabic_qatar_name));
        categories.add(getResources().getString(R.string.arabic_uae_name));
        categories.add(getResources().getString(R.string.arabic_morocco_name));
        categories.add(getResources().getString(R.string.arabic_algeria_name));
        categories.add(getResources().getString(R.string.arabic_saudi_arabia_name));
        categories.add(getResources().getString(R.string.arabic_egypt_name));
        categories.add(getResources().getString(R.string.afrikaans_name));
        categories.add(getResources().getString(R.string.basque_name));
        categories.add(getResources().getString(R.string.bulgarian_name));
        categories.add(getResources().getString(R.string.catalan_name));
        categories.add(getResources().getString(R.string.czech_name));
        categories.add(getResources().getString(R.string.dutch_name));
        categories.add(getResources().getString(R.string.english_australia_name));
        categories.add(getResources().getString(R.string.english_india_name));
        categories.add(getResources().getString(R.string.english_new_zealand_name));
        categories.add(getResources().getString(R.string.english_south_frica_name));
        categories.add(getResources().getString(R.string.english_uk_name));
        categories.add(getResources().getString(R.string.english_us_name));
        categories.add(getResources().getString(R.string.finnish_name));
        categories.add(getResources().getString(R.string.french_name));
        categories.add(getResources().getString(R.string.galician_name));
        categories.add(getResources().getString(R.string.german_name));
        categories.add(getResources().getString(R.string.hindi_name));
        categories.add(getResources().getString(R.string.hebrew_name));
        categories.add(getResources().getString(R.string.hungarian_name));
        categories.add(getResources().getString(R.string.icelandic_name));
        categories.add(getResources().getString(R.string.italian_name));
        categories.add(getResources().getString(R.string.indonesian_name));
        categories.add(getResources().getString(R.string.japanese_name));
        categories.add(getResources().getString(R.string.korean_name));
        categories.add(getResources().getString(R.string.latin_name));
        categories.add(getResources().getString(R.string.mandarin_chinese_name));
        categories.add(getResources().getString(R.string.malaysian_name));
        categories.add(getResources().getString(R.string.norwegian_name));
        categories.add(getResources().getString(R.string.polish_name));
        categories.add(getResources().getString(R.string.portuguese_name));
        categories.add(getResources().getString(R.string.romanian_name));
        categories.add(getResources().getString(R.string.russian_name));
        categories.add(getResources().getString(R.string.serbian_name));
        categories.add(getResources().getString(R.string.slovak_name));
        categories.add(getResources().getString(R.string.spanish_spain_name));
        categories.add(getResources().getString(R.string.spanish_us_name));
        categories.add(getResources().getString(R.string.spanish_argentina_name));
        categories.add(getResources().getString(R.string.spanish_bolivia_name));
        categories.add(getResources().getString(R.string.spanish_domi_repub_name));
        categories.add(getResources().getString(R.string.spanish_ecuador_name));
        categories.add(getResources().getString(R.string.spanish_el_salvador_name));
        categories.add(getResources().getString(R.string.spanish_guatemala_name));
        categories.add(getResources().getString(R.string.spanish_honduras_name));
        categories.add(getResources().getString(R.string.spanish_mexico_name));
        categories.add(getResources().getString(R.string.spanish_nicaragua_name));
        categories.add(getResources().getString(R.string.spanish_panama_name));
        categories.add(getResources().getString(R.string.spanish_paraguay_name));
        categories.add(getResources().getString(R.string.spanish_peru_name));
        categories.add(getResources().getString(R.string.spanish_puerto_rico_name));
        categories.add(getResources().getString(R.string.spanish_uruguay_name));
        categories.add(getResources().getString(R.string.spanish_venezuela_name));
        categories.add(getResources().getString(R.string.swedish_name));
        categories.add(getResources().getString(R.string.simplified_hong_kong_name));
        categories.add(getResources().getString(R.string.tamil_name));
        categories.add(getResources().getString(R.string.traditional_taiwan_name));
        categories.add(getResources().getString(R.string.turkish_name));
        categories.add(getResources().getString(R.string.yue_chinese_tradi_hk_name));
        categories.add(getResources().getString(R.string.zulu_name));

        // Closed spinner uses the app's spinner_item layout while the dropdown rows use the
        // platform's simple dropdown layout.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, categories);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        SpinnerLan.setAdapter(dataAdapter);
    }

    /**
     * Matches LangName against each display-name resource in turn and copies the paired code
     * resource into LangCode, returning it; for example the Spanish (Mexico) name yields
     * spanish_mexico_code.
     */
    public String getLangCode() {
        // A null LangName throws on equals; the catch prints it and the method returns the
        // previous LangCode.
        try {
            if (LangName.equals(getResources().getString(R.string.afrikaans_name))) {
                LangCode = getResources().getString(R.string.afrikaans_code);
            } else if (LangName.equals(getResources().getString(R.string.hindi_name))) {
                LangCode = getResources().getString(R.string.hindi);
            } else if (LangName.equals(getResources().getString(R.string.tamil_name))) {
                LangCode = getResources().getString(R.string.tamil);
            } else if (LangName.equals(getResources().getString(R.string.basque_name))) {
                LangCode = getResources().getString(R.string.basque_code);
            } else if (LangName.equals(getResources().getString(R.string.bulgarian_name))) {
                LangCode = getResources().getString(R.string.bulgarian_code);
            } else if (LangName.equals(getResources().getString(R.string.catalan_name))) {
                LangCode = getResources().getString(R.string.catalan_code);
            } else if (LangName.equals(getResources().getString(R.string.arabic_egypt_name))) {
                LangCode = getResources().getString(R.string.arabic_egypt_code);
            } else if (LangName.equals(getResources().getString(R.string.arabic_kuwait_name))) {
                LangCode = getResources().getString(R.string.arabic_kuwait_code);
            } else if (LangName.equals(getResources().getString(R.string.arabic_qatar_name))) {
                LangCode = getResources().getString(R.string.arabic_qatar_code);
            } else if (LangName.equals(getResources().getString(R.string.arabic_uae_name))) {
                LangCode = getResources().getString(R.string.arabic_uae_code);
            } else if (LangName.equals(getResources().getString(R.string.arabic_morocco_name))) {
                LangCode = getResources().getString(R.string.arabic_morocco_code);
            } else if (LangName.equals(getResources().getString(R.string.arabic_algeria_name))) {
                LangCode = getResources().getString(R.string.arabic_algeria_code);
            } else if (LangName.equals(getResources().getString(R.string.arabic_saudi_arabia_name))) {
                LangCode = getResources().getString(R.string.arabic_saudi_arabia_code);
            } else if (LangName.equals(getResources().getString(R.string.czech_name))) {
                LangCode = getResources().getString(R.string.czech_code);
            } else if (LangName.equals(getResources().getString(R.string.dutch_name))) {
                LangCode = getResources().getString(R.string.dutch_code);
            } else if (LangName.equals(getResources().getString(R.string.english_australia_name))) {
                LangCode = getResources().getString(R.string.english_australia_code);
            } else if (LangName.equals(getResources().getString(R.string.english_india_name))) {
                LangCode = getResources().getString(R.string.english_india_code);
            } else if (LangName.equals(getResources().getString(R.string.english_new_zealand_name))) {
                LangCode = getResources().getString(R.string.english_new_zealand_code);
            } else if (LangName.equals(getResources().getString(R.string.english_south_frica_name))) {
                LangCode = getResources().getString(R.string.english_south_frica_code);
            } else if (LangName.equals(getResources().getString(R.string.english_uk_name))) {
                LangCode = getResources().getString(R.string.english_uk_code);
            } else if (LangName.equals(getResources().getString(R.string.english_us_name))) {
                LangCode = getResources().getString(R.string.english_us_code);
            } else if (LangName.equals(getResources().getString(R.string.finnish_name))) {
                LangCode = getResources().getString(R.string.finnish_code);
            } else if (LangName.equals(getResources().getString(R.string.french_name))) {
                LangCode = getResources().getString(R.string.french_code);
            } else if (LangName.equals(getResources().getString(R.string.galician_name))) {
                LangCode = getResources().getString(R.string.galician_code);
            } else if (LangName.equals(getResources().getString(R.string.german_name))) {
                LangCode = getResources().getString(R.string.german_code);
            } else if (LangName.equals(getResources().getString(R.string.hebrew_name))) {
                LangCode = getResources().getString(R.string.hebrew_code);
            } else if (LangName.equals(getResources().getString(R.string.hungarian_name))) {
                LangCode = getResources().getString(R.string.hungarian_code);
            } else if (LangName.equals(getResources().getString(R.string.icelandic_name))) {
                LangCode = getResources().getString(R.string.icelandic_code);
            } else if (LangName.equals(getResources().getString(R.string.italian_name))) {
                LangCode = getResources().getString(R.string.italian_code);
            } else if (LangName.equals(getResources().getString(R.string.indonesian_name))) {
                LangCode = getResources().getString(R.string.indonesian_code);
            } else if (LangName.equals(getResources().getString(R.string.japanese_name))) {
                LangCode = getResources().getString(R.string.japanese_code);
            } else if (LangName.equals(getResources().getString(R.string.korean_name))) {
                LangCode = getResources().getString(R.string.korean_code);
            } else if (LangName.equals(getResources().getString(R.string.latin_name))) {
                LangCode = getResources().getString(R.string.latin_code);
            } else if (LangName.equals(getResources().getString(R.string.mandarin_chinese_name))) {
                LangCode = getResources().getString(R.string.mandarin_chinese_code);
            } else if (LangName.equals(getResources().getString(R.string.traditional_taiwan_name))) {
                LangCode = getResources().getString(R.string.traditional_taiwan_code);
            } else if (LangName.equals(getResources().getString(R.string.simplified_hong_kong_name))) {
                LangCode = getResources().getString(R.string.simplified_hong_kong_code);
            } else if (LangName.equals(getResources().getString(R.string.yue_chinese_tradi_hk_name))) {
                LangCode = getResources().getString(R.string.yue_chinese_tradi_hk_code);
            } else if (LangName.equals(getResources().getString(R.string.malaysian_name))) {
                LangCode = getResources().getString(R.string.malaysian_code);
            } else if (LangName.equals(getResources().getString(R.string.norwegian_name))) {
                LangCode = getResources().getString(R.string.norwegian_code);
            } else if (LangName.equals(getResources().getString(R.string.polish_name))) {
                LangCode = getResources().getString(R.string.polish_code);
            } else if (LangName.equals(getResources().getString(R.string.portuguese_name))) {
                LangCode = getResources().getString(R.string.portuguese_code);
            } else if (LangName.equals(getResources().getString(R.string.romanian_name))) {
                LangCode = getResources().getString(R.string.romanian_code);
            } else if (LangName.equals(getResources().getString(R.string.russian_name))) {
                LangCode = getResources().getString(R.string.russian_code);
            } else if (LangName.equals(getResources().getString(R.string.serbian_name))) {
                LangCode = getResources().getString(R.string.serbian_code);
            } else if (LangName.equals(getResources().getString(R.string.slovak_name))) {
                LangCode = getResources().getString(R.string.slovak_code);
            } else if (LangName.equals(getResources().getString(R.string.turkish_name))) {
                LangCode = getResources().getString(R.string.turkish_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_spain_name))) {
                LangCode = getResources().getString(R.string.spanish_spain_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_us_name))) {
                LangCode = getResources().getString(R.string.spanish_us_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_argentina_name))) {
                LangCode = getResources().getString(R.string.spanish_argentina_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_bolivia_name))) {
                LangCode = getResources().getString(R.string.spanish_bolivia_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_domi_repub_name))) {
                LangCode = getResources().getString(R.string.spanish_domi_repub_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_ecuador_name))) {
                LangCode = getResources().getString(R.string.spanish_ecuador_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_el_salvador_name))) {
                LangCode = getResources().getString(R.string.spanish_el_salvador_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_guatemala_name))) {
                LangCode = getResources().getString(R.string.spanish_guatemala_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_honduras_name))) {
                LangCode = getResources().getString(R.string.spanish_honduras_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_mexico_name))) {
                LangCode = getResources().getString(R.string.spanish_mexico_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_nicaragua_name))) {
                LangCode = getResources().getString(R.string.spanish_nicaragua_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_panama_name))) {
                LangCode = getResources().getString(R.string.spanish_panama_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_paraguay_name))) {
                LangCode = getResources().getString(R.string.spanish_paraguay_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_peru_name))) {
                LangCode = getResources().getString(R.string.spanish_peru_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_puerto_rico_name))) {
                LangCode = getResources().getString(R.string.spanish_puerto_rico_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_uruguay_name))) {
                LangCode = getResources().getString(R.string.spanish_uruguay_code);
            } else if (LangName.equals(getResources().getString(R.string.spanish_venezuela_name))) {
                LangCode = getResources().getString(R.string.spanish_venezuela_code);
            } else if (LangName.equals(getResources().getString(R.string.swedish_name))) {
                LangCode = getResources().getString(R.string.swedish_code);
            } else if (LangName.equals(getResources().getString(R.string.zulu_name))) {
                LangCode = getResources().getString(R.string.zulu_code);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns LangCode whether or not any branch matched, so an unmatched name gives back the
        // previous code or null before the first match.
        return LangCode;
    }

    /**
     * Stops both posted runnables so they do not keep firing after the activity is gone, then
     * releases the recognizer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
        timerHandler.removeCallbacks(timerRunnable);
        try {
            // Wrapped because mSpeechRecognizer stays null when its creation in onCreate threw.
            mSpeechRecognizer.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the given URL to a private file, parses it as a JSON array and puts the first
     * suggestion into the text box, replacing its text.
     */
    public void goForOnlineSuggetions(String connection_url) {
        if (Build.VERSION.SDK_INT > 9) {
            // Allows every operation on the calling thread, so the network download and file I/O
            // below run there without StrictMode penalties.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        // On a failed download nothing else happens and the text box is left unchanged.
        boolean FileDownload = downloadFile(connection_url);
        if (FileDownload) {
            String data = readTxtFile();
            try {
                JSONArray json = new JSONArray(data);
                if (json != null) {
                    if (json.length() > 0) {
                        // Reads the nested path json[1][0]; for ["q",[["s",["hello","help"]]]]
                        // this gives suggets = ["s",["hello","help"]].
                        JSONArray jobj = json.getJSONArray(1);
                        JSONArray suggets = jobj.getJSONArray(0);
                        // Only index 1 changes anything, and the return after it ends the method,
                        // so later entries are not read.
                        for (int i = 0; i < suggets.length(); i++) {
                            switch (i) {
                                case 0:
                                    suggets.getString(i);
                                    json.get(0).toString();
                                    break;
                                case 1:
                                    // getString on a nested array yields its JSON text, e.g.
                                    // ["hello","help"]; stripping brackets and quotes gives
                                    // hello,help, and splitting on commas gives {"hello","help"}.
                                    String[] value = suggets.getString(i).replaceAll("\\[", "").replaceAll("\\]", "").replaceAll("\"", "").replaceAll("\"", "").split(",");
                                    // Only the piece at index 0 is used: with the example it sets
                                    // the text box to "hello".
                                    for (int f = 0; f < value.length; f++) {
                                        String TargetWord = "";
                                        switch (f) {
                                            case 0:
                                                TargetWord = value[f];
                                                Log.e("TargetWord", i + "=" + TargetWord);
                                                ContentText.setText(TargetWord);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    return;
                                default:
                                    break;
                            }
                        }
                    }
                }
            } catch (JSONException e) {
                // A response that is not a JSON array, or lacks the nested indexes, ends here with
                // the text box unchanged.
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies the response body of the URL into filesdir/text.txt in app-private storage and
     * reports success; readTxtFile reads the same path.
     */
    public boolean downloadFile(String connection_url) {
        try {
            URL url = new URL(connection_url);
            URLConnection conection = url.openConnection();
            // Read timeout 5 s and connect timeout 10 s; exceeding either throws into the catch
            // and returns false.
            conection.setReadTimeout(5000);
            conection.setConnectTimeout(10000);
            InputStream is = conection.getInputStream();
            // download the file
            BufferedInputStream input = new BufferedInputStream(is, 5120);
            // Same fixed file for every call, so each download replaces the previous one.
            File file = new File((this.getDir("filesdir", Context.MODE_PRIVATE)) + "/" + "text.txt");
            // Deleting first and recreating gives an empty file, so shorter content never keeps
            // trailing bytes from an older download.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            // Output stream
            FileOutputStream output = new FileOutputStream(file);
            byte data[] = new byte[5120];
            int count;
            // Copies in 5120-byte chunks until read returns -1 at the end of the stream.
            while ((count = input.read(data)) != -1) {
                output.write(data, 0, count);
            }
            output.flush();
            output.close();
            input.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("exce", e.toString());
            return false;
        }
    }

    /**
     * Reads filesdir/text.txt, the file downloadFile writes, and joins its lines.
     */
    public String readTxtFile() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader((new File((this.getDir("filesdir", Context.MODE_PRIVATE)) + "/" + "text.txt"))));
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // read the whole file into one string
        String ret = "";
        try {
            String line = reader.readLine();
            while (line != null) {
                // Line breaks are dropped, so lines "[1," and "2]" become "[1,2]"; an empty file
                // returns "".
                ret += line;
                line = reader.readLine();
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Dispatches on the clicked view's id; the copy, delete and share branches also stop the
     * polling runnable before acting.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.SpeakButton:

                analyticsClass.sendEventAnalytics("Speak_button_clicked", "Tapped");

                SpeakButton.setClickable(true);

                // The speech dialog is opened only when isInternetOn reports a connected,
                // available network; otherwise a Snackbar is shown on the root layout.
                if (isInternetOn()) {
                    promptSpeachInput();
                } else {
                    Snackbar.make(rootView, "No Internet connected", Snackbar.LENGTH_LONG).show();
                }


                break;

            case R.id.btn_copy:

                analyticsClass.sendEventAnalytics("copy_button_clicked", "Tapped");

                handler.removeCallbacks(runnable);
                // Trimmed-empty text counts as no text, so whitespace alone gives the toast
                // instead of a copy.
                if (ContentText.getText().toString().trim().equals("")) {
                    Toast.makeText(SpeechToText.this, "No Text Found", Toast.LENGTH_SHORT).show();
                } else {
                    setClipboard(SpeechToText.this, ContentText.getText().toString());
                }
                break;

            case R.id.btn_delete:

                analyticsClass.sendEventAnalytics("Delete_button_clicked", "Tapped");
                handler.removeCallbacks(runnable);
                if (ContentText.getText().toString().trim().equals("")) {
                    Toast.makeText(SpeechToText.this, "No text found", Toast.LENGTH_SHORT).show();
                } else {
                    ContentText.getText().clear();
                }

                break;

            case R.id.btn_share:

                analyticsClass.sendEventAnalytics("Share_button_clicked", "Tapped");
                handler.removeCallbacks(runnable);
                // The share chooser receives the untrimmed text as plain text.
                if (ContentText.getText().toString().trim().equals("")) {
                    Toast.makeText(SpeechToText.this, "No text found", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, ContentText.getText().toString());
                        sendIntent.setType("text/plain");
                        // The chooser is wrapped so that failing to start it only prints the
                        // exception.
                        startActivity(Intent.createChooser(sendIntent, "Share text to.."));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    /**
     * Showing google speech input dialog
     */
    public void promptSpeachInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, inputLanguageCode);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (Exception a) {
            Toast.makeText(SpeechToText.this, getText(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receiving speech input
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    try {
                        // Appends the best match after a space: empty text plus "hello" gives "
                        // hello". The combined text is set as it is, line breaks and all.
                        content = ContentText.getText().toString() + " " + result.get(0);
                        ContentText.setText(content);
                        // Moves the cursor to the end of the new text so further typing continues
                        // after the appended words.
                        ContentText.setSelection((ContentText.getText().length()));
                        // counter alternates 0 -> 1 -> ad shown and back to 0, so an interstitial
                        // is attempted on every second appended result.
                        if(counter==1){
                            showInterstitialAd();
                            counter=0;
                        }else {
                            counter++;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

        }
    }

    /**
     * Writes the text to the clipboard through the old text ClipboardManager below API 11 and a
     * plain-text ClipData labelled "Copied Text" from API 11 on, then confirms with a toast.
     */
    private void setClipboard(Context context, String text) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(text);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("Copied Text", text);
            clipboard.setPrimaryClip(clip);
        }
        Toast.makeText(SpeechToText.this, "Copy text", Toast.LENGTH_SHORT).show();

    }

    /**
     * Stricter than isNetworkConnected: it needs an active network that is both connected and
     * available.
     */
    public boolean isInternetOn() {
        ConnectivityManager connec = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connec.getActiveNetworkInfo();
        if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Check and request all needed permissions.
     */
    private boolean checkAndRequestPermissions() {
        int audioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        int wstoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int rstoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (audioPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
        }
        if (wstoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (rstoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            return false;
        }
        return true;
    }

    public void Intialize_Views() {
        // Loads the font from the app's assets each time this runs; a missing tradi.ttf throws
        // here.
        Typeface custom_font_titlefont = Typeface.createFromAsset(getAssets(), "tradi.ttf");

        // Must run before LanguagesList and the spinner code in onCreate, which use SpinnerLan,
        // and before any click handler reads ContentText.
        SpinnerLan = findViewById(R.id.SpinnerLan);
        ContentText = findViewById(R.id.ContentText);
        copy_click = findViewById(R.id.btn_copy);
        SpeakButton = findViewById(R.id.SpeakButton);
        delelete_click = findViewById(R.id.btn_delete);
        share_click = findViewById(R.id.btn_share);
        // The activity itself handles all four clicks, told apart by view id in onClick.
        copy_click.setOnClickListener(this);
        delelete_click.setOnClickListener(this);
        share_click.setOnClickListener(this);
        SpeakButton.setOnClickListener(this);

        ContentText.setTypeface(custom_font_titlefont);
        // Long-click is turned off on the text box.
        ContentText.setLongClickable(false);

        zoom_in_and_out_fast = AnimationUtils.loadAnimation(SpeechToText.this, R.anim.zoom_in_and_out_fast);
    }

    @Override
    public void onResume() {
        Log.e("DEBUG", "onResume of HomeFragment");
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * ********************************************class for Speech recognition*********************************
     */
    protected class SpeechRecognitionListener implements RecognitionListener {

        @Override
        public void onBeginningOfSpeech() {

        }

        @Override
        public void onBufferReceived(byte[] buffer) {

        }

        @Override
        public void onEndOfSpeech() {
            try {

                // Clearing the flag lets the polling runnable start a new session on its next run.
                IsSttActive = false;
                SpeakButton.setEnabled(true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(int error) {
            try {

                // On error the button is enabled again and the session marked inactive, as on end
                // of speech.
                SpeakButton.setEnabled(true);

                IsSttActive = false;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onEvent(int eventType, Bundle params) {

        }

        @Override
        public void onPartialResults(Bundle partialResults) {

        }

        @Override
        public void onReadyForSpeech(Bundle params) {
            try {

                // Disabling the button while the recognizer is listening prevents starting the
                // dialog path during a live session.
                SpeakButton.setEnabled(false);
                IsSttActive = true;

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onResults(Bundle results) {
            try {

                if (check == 2) {

                    Toast.makeText(SpeechToText.this, "Yesss", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(SpeechToText.this, "Check is =" + check, Toast.LENGTH_SHORT).show();
                }
                // Appends the top hypothesis after a space, as onActivityResult does, but without
                // moving the cursor.
                content = ContentText.getText().toString() + " " + results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION).get(0);

                ContentText.setText(content);

                // Restarting here begins the next session right away instead of waiting for the
                // next poll.
                mSpeechRecognizer.startListening(mSpeechRecognizerIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }
    }

    /**
     * Shows the shared interstitial only when it has finished loading; otherwise the turn passes
     * without an ad.
     */
    private void showInterstitialAd() {
        if (InterstitialAdsSingleton.getInstance().getAd().isLoaded()) {
            InterstitialAdsSingleton.getInstance().getAd().show();
        }
    }

    /**
     * Looser than isInternetOn: any non-null active network counts, connected or not.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null;
    }

    /**
     * Fills the ad container with a banner when a network is present and hides it otherwise, so no
     * empty space remains offline.
     */
    private void initializeAds() {
        adView = findViewById(com.tamil.jalvabex.language.voicetyping.chat.R.id.adView);

        if (isNetworkConnected()) {
            showBanner(this, adView);
        }  else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * Creates a banner, puts it into the given container, and sets its unit id and adaptive size
     * before loadAd, since AdMob needs both before a load.
     */
    private void showBanner(SpeechToText mainActivity, FrameLayout adView) {
        AdaptiveAds adaptiveAds = new AdaptiveAds(this);

        AdView adView1 = new AdView(mainActivity);
        adView1.setAdUnitId(mainActivity.getString(R.string.admob_id));
        adView.addView(adView1);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView1.setAdSize(adaptiveAds.getAdSize());

        adView1.loadAd(adRequest);

    }
}
