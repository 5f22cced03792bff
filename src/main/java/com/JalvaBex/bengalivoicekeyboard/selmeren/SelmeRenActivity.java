/*
 * Runs a speak-and-translate screen: the user picks source and target languages in two spinners,
 * then types text or speaks it through the platform speech recognizer, and each phrase is sent on
 * a background AsyncTask to the translate endpoint. The reply is parsed by Utility, stored as a
 * history row, appended as a card to the RecyclerView and read aloud by a TextToSpeech engine that
 * is created on first use. The static language codes and the isOutputLanguageSource flag are set
 * on the UI thread before each request and decide its direction, while the card list
 * listContentArr is changed only on the UI thread. Cards can be copied, shared, spoken, deleted,
 * edited through a dialog that retranslates them in place, or toggled as favorites in
 * FavoritesDatabase. A banner ad loads on creation, and an interstitial is offered after
 * recognised phrases.
 */
package com.JalvaBex.bengalivoicekeyboard.selmeren;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.JalvaBex.bengalivoicekeyboard.Global;
import com.JalvaBex.bengalivoicekeyboard.MainActivity;
import com.JalvaBex.bengalivoicekeyboard.R;
import com.JalvaBex.bengalivoicekeyboard.ads.AdaptiveAds;
import com.JalvaBex.bengalivoicekeyboard.ads.InterstitialAdsSingleton;
import com.JalvaBex.bengalivoicekeyboard.analytics.AnalyticsClass;
import com.JalvaBex.bengalivoicekeyboard.selmeren.adapter.RecyclerViewAdapter;
import com.JalvaBex.bengalivoicekeyboard.selmeren.database.FavoritesDao;
import com.JalvaBex.bengalivoicekeyboard.selmeren.database.FavoritesDatabase;
import com.JalvaBex.bengalivoicekeyboard.selmeren.dialogs.EditItemDialogFragment;
import com.JalvaBex.bengalivoicekeyboard.selmeren.pojo.HistoryModelClass;
import com.JalvaBex.bengalivoicekeyboard.selmeren.pojo.Languages;
import com.JalvaBex.bengalivoicekeyboard.selmeren.pojo.ModelClass;
import com.JalvaBex.bengalivoicekeyboard.selmeren.preferences.PreferenceClass;
import com.JalvaBex.bengalivoicekeyboard.selmeren.utils.LanguagesExtension;
import com.JalvaBex.bengalivoicekeyboard.selmeren.utils.LanguagesHelper;
import com.JalvaBex.bengalivoicekeyboard.selmeren.utils.Utility;
import com.github.silvestrpredko.dotprogressbar.DotProgressBar;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelmeRenActivity extends AppCompatActivity implements TextToSpeech.OnInitListener, RecyclerViewAdapter.ControlsAdapterlistener {

    private static final String TAG = "MainActivity";
    /**
     * Static, so every instance of this activity shares it; it is written only by the input
     * spinner listener and swapSelection, and it is read by the request builders, the speech
     * prompt and the history records.
     */
    public static String inputLanguageCode;
    public static String outputLanguageCode;
    /**
     * Static counter of recognised phrases since the last interstitial, kept across activity
     * instances in the same process; it cycles through 1, 2 and 3.
     */
    private static int count_ad = 1;
    public static Drawable inputDrawable, outputDrawable;
    /**
     * Request code passed to startActivityForResult by both speech prompts and matched in
     * onActivityResult, so both microphones share one result path.
     */
    private final int REQ_CODE_SPEECH_INPUT = 100;
    /**
     * Source text of the current translation, set before a task is started and read on the
     * background thread in setupResponse.
     */
    public String inputString;
    public String outputString;
    public FrameLayout adView;
    int inputSpinnerDefaultPosition;
    int outputSpinnerDefaultPosition;
    List<Languages> languages;
    AdRequest adRequest;
    List<String> languageList;
    ImageView iv_input_speaker, iv_output_speaker, back_button,btnLanguagesSwap;
    EditText etInputLang;
    ImageButton btnTranslate;
    TextView tvspiner;
    RecyclerView recyclerView;
    RecyclerViewAdapter adapter;
    SharedPreferences preferences;
    LanguagesHelper languagesHelper;
    TextToSpeech tts;
    Utility utility;
    /**
     * Shared by both request methods, which reset it to null at the start of each call and then
     * fill it with the reply body.
     */
    private StringBuffer response;
    /**
     * The same list instance is handed to the adapter, so changes here show up once the matching
     * notify call runs.
     */
    private ArrayList<ModelClass> listContentArr = new ArrayList<>();
    private List<String> list;
    private FavoritesDao dataBase;
    private FavoritesDatabase favoritesDatabase;
    private AnalyticsClass analyticsHelper;
    private ImageView emptyView;
    private Spinner sp_inputLanguage, sp_outputLanguage;
    private DrawerLayout drawerLayout;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    private NavigationView navigationView;
    private FrameLayout bgchange;
    private ConstraintLayout speechBackground;
    private ConstraintLayout speechSetting;
    private DotProgressBar dotProgressBar;
    private int rateUsCount;
    private AssetManager assetManager;
    private List<ModelClass> favoritesList;
    /**
     * Display names of the selected languages, written by the spinner listeners and copied into
     * each new card and history row.
     */
    String languageInput = "";
    String languageOutput = "";

    /**
     * True means translate from the input spinner's language to the output spinner's language;
     * false reverses the direction for a phrase spoken through the output microphone.
     */
    boolean isOutputLanguageSource = false;
    private InterstitialAdsSingleton adsSingleton = InterstitialAdsSingleton.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initMembers must run before setupLanguages, because it finds the spinners and reads the
        // saved spinner positions that setupLanguages applies.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speak_and_translate);
        adView = findViewById(com.tamil.jalvabex.language.voicetyping.chat.R.id.adView);

        // Clears the shared flag in Global every time this screen is created.
        Global.translate = false;

        getToken();
        initMembers();
        showBanner(this, adView);
        setupLanguages();
    }

    public final void showBanner(Activity activity, FrameLayout adContainer) {

        // The ad view is added to the container first, then given the adaptive size, then loaded.
        AdaptiveAds adsize = new AdaptiveAds(this);
        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.admob_id));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        adView.setAdSize(adsize.getAdSize());
        adView.loadAd(adRequest);
    }

    private void getToken() {
        // The token request finishes asynchronously; the success callback only reads the token
        // into a local variable.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(instanceIdResult -> {
                    String newToken = instanceIdResult.getToken();
                });
    }

    /**
     * Finds the views, opens the favorites database, builds the progress indicator and the list
     * adapter, and wires every click and editor listener; the spinner listeners are attached later
     * in setupLanguages.
     */
    private void initMembers() {

        analyticsHelper = new AnalyticsClass(this);
        analyticsHelper.sendScreenAnalytics(this, "Index");
        // dataBase and favoritesDatabase below come from the same getFavoritesDatabase call, so
        // history inserts and history reads use the same store.
        dataBase = FavoritesDatabase.getFavoritesDatabase(this).getFavoritesDao();

        bgchange = findViewById(R.id.main_layout);
        speechBackground = findViewById(R.id.speechBackground);
        speechSetting = findViewById(R.id.speechSettings);
        SeekBar speeedSeekbar = findViewById(R.id.speechSeekBar);
        emptyView = findViewById(R.id.emptyView);
        SeekBar pitchSeekbar = findViewById(R.id.pitchSeekBar);

        back_button = findViewById(com.tamil.jalvabex.language.voicetyping.chat.R.id.back_button);
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    Intent intent = new Intent(SelmeRenActivity.this, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK starts MainActivity in a fresh task with
                    // every other activity removed, and overridePendingTransition(0, 0) turns off
                    // the switch animation.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();

                } else {
                    Intent intent = new Intent(SelmeRenActivity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    overridePendingTransition(0, 0);
                    finish();
                }
            }
        });

        // This local ImageView shadows the ConstraintLayout field of the same name, so the field
        // is reached below through SelmeRenActivity.this and this.
        final ImageView speechSetting = findViewById(R.id.speechSetting);
        // The preference stays true once the settings icon has been tapped, so later launches show
        // the wava icon from the start.
        if (PreferenceClass.isSpeechSettingClicked(this)) {
            speechSetting.setImageDrawable(getResources().getDrawable(R.drawable.wava));
        }

        favoritesDatabase = FavoritesDatabase.getFavoritesDatabase(SelmeRenActivity.this);
        // Favorites are loaded before the adapter is built, so the first cards can be matched
        // against them.
        favoritesList = favoritesDatabase.getFavoritesDao().getAllFavorites();

        // The dot indicator is added over the whole content view and starts hidden.
        dotProgressBar = new DotProgressBar(this);
        dotProgressBar.changeStartColor(Color.BLACK);
        dotProgressBar.changeDotAmount(5);
        dotProgressBar.changeAnimationDirection(-1);
        dotProgressBar.setVisibility(View.GONE);

        ViewGroup contentView = findViewById(android.R.id.content);
        contentView.addView(dotProgressBar);

        // Width is a third of the screen width, e.g. a 1080-pixel-wide display gives a 360-pixel
        // bar, centered by the gravity below.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(Resources.getSystem().getDisplayMetrics().widthPixels / 3, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        dotProgressBar.setLayoutParams(params);

        languageList = new ArrayList<>();

        sp_inputLanguage = findViewById(R.id.sp_input_language);
        sp_outputLanguage = findViewById(R.id.sp_output_language);
        btnLanguagesSwap = findViewById(R.id.languageswap);
        etInputLang = findViewById(R.id.ContentText);
        tvspiner = findViewById(R.id.tvspinner);
        utility = new Utility(this);
        iv_input_speaker = findViewById(R.id.iv_input_speaker);
        btnTranslate = findViewById(R.id.translate);
        iv_output_speaker = findViewById(R.id.iv_output_speaker);
        recyclerView = findViewById(R.id.recycleView);
        back_button = findViewById(com.tamil.jalvabex.language.voicetyping.chat.R.id.back_button);
        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The activity itself is passed as the ControlsAdapterlistener, so the card buttons call
        // back into shareText, copyText, speakText, deleteitem, addToFavorites and onCardTapped
        // below.
        adapter = new RecyclerViewAdapter(getApplicationContext(), listContentArr, this, favoritesList);
        recyclerView.setAdapter(adapter);
        inputSpinnerDefaultPosition = PreferenceClass.getInputLangPosition(getApplicationContext());
        outputSpinnerDefaultPosition = PreferenceClass.getOutputLangPosition(getApplicationContext());

        // Setting a click listener replaces any earlier one, so this handler is the one
        // back_button uses from here on.
        back_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelmeRenActivity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(0, 0);
                finish();
            }
        });


        iv_input_speaker.setOnClickListener(v -> {
            // Speech through the input microphone is recognised in the input language and
            // translated toward the output language.
            isOutputLanguageSource = true;
            promptSpeechInput();
        });

        iv_output_speaker.setOnClickListener(v -> {
            // Speech through the output microphone is recognised in the output language and
            // translated back toward the input language.
            isOutputLanguageSource = false;
            promptSpeechOutput();
        });


        etInputLang.setOnEditorActionListener((v, actionId, event) -> {

            if (actionId == EditorInfo.IME_ACTION_DONE) {
                translateCurrentText();
            } else if (actionId == EditorInfo.IME_ACTION_GO) {
                translateCurrentText();
            } else if (actionId == EditorInfo.IME_ACTION_NEXT) {
                translateCurrentText();
            } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                translateCurrentText();
            }
            // Returning false leaves the action unconsumed, so the editor's default handling for
            // it still runs after the translation starts.
            return false;
        });


        btnTranslate.setOnClickListener(v -> {
            translateCurrentText();
        });


        speechSetting.setOnClickListener(v -> {

            // Stores that the icon was tapped, which onCreate checks to choose the icon on later
            // launches.
            PreferenceClass.setSpeechSettingClicked(this, true);
            speechSetting.setImageDrawable(getResources().getDrawable(R.drawable.wava));
            SelmeRenActivity.this.speechSetting.setVisibility(View.VISIBLE);
            speechBackground.setVisibility(View.VISIBLE);

        });

        // View.setOnClickListener marks the view clickable even when given null, so taps inside
        // the settings panel are consumed by it and do not fall through to views beneath.
        this.speechSetting.setOnClickListener(null);

        // Tapping the dimmed background hides both the panel and the background itself.
        speechBackground.setOnClickListener(v -> {

            SelmeRenActivity.this.speechSetting.setVisibility(View.GONE);
            speechBackground.setVisibility(View.GONE);
        });


    }


    private void translateCurrentText() {
        // Text made only of whitespace counts as empty, e.g. "   " trims to "" and gets the toast,
        // not a request.
        if (etInputLang.getText().toString().trim().equals("")) {
            Toast.makeText(this, "First write the text here", Toast.LENGTH_SHORT).show();
        } else {
            // Typed text always goes from the input language to the output language.
            isOutputLanguageSource = true;
            // The text is captured before the field is cleared below, and the task receives the
            // same value that setupResponse later reads from inputString.
            inputString = etInputLang.getText().toString();
            new TranslateAsynctask().execute(inputString);
            InputMethodManager inmn = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (getCurrentFocus() != null)
                inmn.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            etInputLang.setText("");
        }
    }

    /**
     * Runs on the AsyncTask worker thread: it builds the request URL, reads the whole reply, and
     * passes the parsed text to setupResponse; every failure ends in a toast posted to the UI
     * thread and adds no card.
     */
    private void callUrlAndParseResult(String constructedWord) {
        URL url = null;
        response = null;
        String instr = constructedWord;

        // '&' and newlines are replaced first, then the text is percent-encoded below, e.g.
        // "salt & pepper" becomes "salt%20%5E~%5E%20pepper".
        if (instr.contains("&") || instr.contains("\n")) {
            instr = instr.trim().replace("&", "^~^").trim().replace("\n", "~~");
        }


        // The flag picks the direction, e.g. with inputLanguageCode "en" and outputLanguageCode
        // "bn", true gives sl=en&tl=bn and false gives sl=bn&tl=en.
        String urlStr = "https://translate.googleapis.com/translate_a/single?client=gtx&" +
                "sl=" + ((isOutputLanguageSource) ? inputLanguageCode : outputLanguageCode) + "&tl=" +
                ((isOutputLanguageSource) ? outputLanguageCode : inputLanguageCode)
                + "&dt=t&q=" + Uri.encode(instr.trim()) + "&ie=UTF-8&oe=UTF-8";

        try {
            url = new URL(urlStr);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestProperty("User-Agent", "Mozilla/5.0");
            // The reader is closed by try-with-resources, and the reply lines are joined with no
            // separator, e.g. lines "[[" and "x" become "[[x".
            try (BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
                String inputLine;
                response = new StringBuffer();

                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
            runOnUiThread(() -> Toast.makeText(SelmeRenActivity.this, "Oops. There was an error", Toast.LENGTH_LONG).show());
            return;
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(() -> Toast.makeText(SelmeRenActivity.this, "There seems to be a network issue!", Toast.LENGTH_LONG).show());
            return;
        }
        // The reply buffer is created only inside the try block, so this catches the case where no
        // body was built.
        if (response == null) {
            runOnUiThread(() -> Toast.makeText(SelmeRenActivity.this, "There seems to be a network issue!", Toast.LENGTH_LONG).show());
            return;
        }
        outputString = utility.parseResult(response.toString());

        // An empty parse result ends the call quietly, with no card and no message.
        if (outputString.isEmpty()) {
            return;
        }
        setupResponse(outputString);
    }

    /**
     * Builds a card model and a history record with the same fields, marks the history record as a
     * favorite when it matches one, stores it, and posts the card to the list; it is reached from
     * the worker thread.
     */
    private void setupResponse(String outputString) {
        Log.d(TAG, "setupResponse: "+outputString);
        ModelClass mc = new ModelClass();
        HistoryModelClass hmc = new HistoryModelClass();
        if (isOutputLanguageSource) {
            mc.setTranslationFrom(inputString);
            mc.setTranslationTo(outputString);
            mc.setLanguageFrom(languageInput);
            mc.setLanguageTo(languageOutput);
            hmc.setTranslationFrom(inputString);
            hmc.setTranslationTo(outputString);
            hmc.setLanguageFrom(languageInput);
            hmc.setLanguageTo(languageOutput);
            mc.setState(false);
            mc.setInputLangCode(inputLanguageCode);
            mc.setOutputLangCode(outputLanguageCode);
            hmc.setState(false);
            hmc.setInputLangCode(inputLanguageCode);
            hmc.setOutputLangCode(outputLanguageCode);
        } else {
            mc.setTranslationFrom(inputString);
            mc.setTranslationTo(outputString);
            mc.setLanguageFrom(languageOutput);
            mc.setLanguageTo(languageInput);
            hmc.setTranslationFrom(inputString);
            hmc.setTranslationTo(outputString);
            hmc.setLanguageFrom(languageOutput);
            hmc.setLanguageTo(languageInput);
            mc.setState(false);
            mc.setInputLangCode(outputLanguageCode);
            mc.setOutputLangCode(inputLanguageCode);
            hmc.setState(false);
            hmc.setInputLangCode(outputLanguageCode);
            hmc.setOutputLangCode(inputLanguageCode);
        }

        // Matching ignores case on both texts, e.g. a favorite "Hello" to "Hola" matches a new
        // "hello" to "HOLA"; only the first match is used.
        for (ModelClass modelClass : favoritesList) {
            if (modelClass.getTranslationFrom().toLowerCase().equals(mc.getTranslationFrom().toLowerCase()) && modelClass.getTranslationTo().toLowerCase().equals(mc.getTranslationTo().toLowerCase())) {
                hmc.setFavorite(true);
                hmc.setFavoriteID(modelClass.getId());
                break;
            }
        }

        // The insert must come first: the newest history row is read back right after it to learn
        // the id of this record, which the card keeps for favorite updates.
        dataBase.insertHistory(hmc);
        HistoryModelClass lastHistory = favoritesDatabase.getFavoritesDao().getLastHistory();
        Log.e("history_^",lastHistory.toString());
        mc.setHistoryId(lastHistory.getId());
        Log.e("history_",mc.toString());

        // The list backing the adapter changes on the UI thread only.
        runOnUiThread(() -> {
            listContentArr.add(mc);
            adapter.notifyItemInserted(listContentArr.size() - 1);
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);

            // Each new card is spoken as soon as it is added.
            speakText(null, listContentArr.size() - 1);
        });

    }


    /**
     * Runs the request off the main thread; it has no onPostExecute, because callUrlAndParseResult
     * posts its own UI updates.
     */
    public class TranslateAsynctask extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            callUrlAndParseResult(params[0]);
            return null;
        }
    }

    public class TranslateAsynctaskEdit extends AsyncTask<String, Void, Void> {

        @Override
        protected Void doInBackground(String... params) {
            // params[0] is the input text to be translated, params[1] is the input language code, params[2] is
            // the output language code, params[3] is the position of the item in the list
            callUrlAndParseResultEdit(params[0], params[1], params[2], Integer.parseInt(params[3]));
            return null;
        }
    }


    /**
     * One ArrayAdapter feeds both spinners, so a spinner position is the same index into languages
     * for either spinner, which lets the listeners read the code and name by position.
     */
    private void setupLanguages() {
        languagesHelper = new LanguagesHelper(this);
        languages = languagesHelper.getAndParseLanguaues();
        list = LanguagesExtension.Companion.getStringsArray(languages);
        final ArrayAdapter adapter = new ArrayAdapter(this, R.layout.spinner_item, list);

        sp_inputLanguage.setAdapter(adapter);
        sp_outputLanguage.setAdapter(adapter);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        // The saved positions read in initMembers restore the last pair of languages.
        sp_inputLanguage.setSelection(inputSpinnerDefaultPosition);
        sp_outputLanguage.setSelection(outputSpinnerDefaultPosition);

        sp_outputLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection is saved at once, so the next launch starts with it.
                PreferenceClass.setOutputLangPosition(getApplicationContext(), position);
                outputLanguageCode = languages.get(position).getCode();
                languageOutput = languages.get(position).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_inputLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                PreferenceClass.setInputLangPosition(getApplicationContext(), position);
                inputLanguageCode = languages.get(position).getCode();
                languageInput = languages.get(position).getName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnLanguagesSwap.setOnClickListener(v -> {
            swapSelection();
        });
    }

    /**
     * Swaps the two spinner selections, the static language codes and the saved positions, e.g.
     * input at position 3 and output at 7 become input 7 and output 3.
     */
    private void swapSelection() {

        final int inputLangSelected = sp_inputLanguage.getSelectedItemPosition();
        final int outputLangSelected = sp_outputLanguage.getSelectedItemPosition();

        sp_inputLanguage.setSelection(outputLangSelected);
        sp_outputLanguage.setSelection(inputLangSelected);

        final String currentInputCode = inputLanguageCode;
        final String currentOutputCode = outputLanguageCode;

        // The codes are swapped here directly, so a request sent right after the swap already uses
        // the new direction.
        inputLanguageCode = currentOutputCode;
        outputLanguageCode = currentInputCode;

        // The saved input position is held in a local first, because it is overwritten on the next
        // line.
        final int savedInputPosition = PreferenceClass.getInputLangPosition(this);
        PreferenceClass.setInputLangPosition(this, PreferenceClass.getOutputLangPosition(this));
        PreferenceClass.setOutputLangPosition(this, savedInputPosition);
    }

    void showInterstitialAd() {
        InterstitialAd mInterstitialAd = adsSingleton.getAd();
        // When the shared ad has not finished loading, nothing is shown and the turn is not
        // retried.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

    public void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Recognition uses the input spinner's language code.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, inputLanguageCode);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (Exception e) {
            Toast.makeText(this, getText(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }


    public void promptSpeechOutput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Same prompt as promptSpeechInput, but recognition uses the output spinner's language
        // code.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, outputLanguageCode);
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            // A device with no recognizer activity makes this throw, which is caught and turned
            // into the not-supported toast.
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (Exception e) {
            Toast.makeText(this, getText(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQ_CODE_SPEECH_INPUT: {
                // A cancelled recognition or a missing result Intent is ignored.
                if (resultCode == RESULT_OK && null != data) {
                    ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first, top-ranked recognition result is translated; the direction
                    // comes from the flag set by the microphone that was tapped.
                    inputString = result.get(0);
                    if (!inputString.isEmpty()) {
                        new TranslateAsynctask().execute(inputString);
                        // an interstitial is shown on every third recognised phrase
                        if (count_ad == 3) {
                            showInterstitialAd();
                            count_ad = 1;
                        } else {
                            count_ad++;
                        }
                    } else {
                        Toast.makeText(this, "Input String not found", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onInit(int status) {
        // Called once the engine created in speakText is ready; any status other than ERROR sets
        // the output locale, pitch and rate and queues the latest outputString.
        if (status != TextToSpeech.ERROR) {
            // Locale.forLanguageTag exists from API 21, so older versions build the locale from
            // the raw code instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tts.setLanguage(Locale.forLanguageTag(outputLanguageCode));
            } else {
                tts.setLanguage(new Locale(outputLanguageCode));
            }
            tts.setPitch(Utility.pitch);
            tts.setSpeechRate(Utility.speed);
            tts.speak(outputString, TextToSpeech.QUEUE_ADD, null);
        }
    }

    private void setClipboard(Context context, String text) {

        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "Copied Text" is only the clip's label; the text itself is what gets pasted.
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);
    }

    /**
     * Retranslates an edited card using the codes stored on that card rather than the current
     * spinners, so the edit keeps the card's own direction; the card at position is then replaced
     * in place on the UI thread.
     */
    private void callUrlAndParseResultEdit(String constructedString, String inputLanguageCode, String outputLanguageCode, int position) {
        URL url = null;
        response = null;
        String instr = constructedString;
        if (instr.contains("&") || instr.contains("\n")) {
            instr = instr.trim().replace("&", "^~^").trim().replace("\n", "~~");
        }
        // The same query format as callUrlAndParseResult, with sl and tl taken straight from the
        // parameters.
        String urlStr = "https://translate.googleapis.com/translate_a/single?client=gtx&" +
                "sl=" + inputLanguageCode + "&tl=" +
                outputLanguageCode
                + "&dt=t&q=" + Uri.encode(instr.trim()) + "&ie=UTF-8&oe=UTF-8";
        try {
            url = new URL(urlStr);
            HttpURLConnection con = (HttpURLConnection) url.openConnection();
            con.setRequestProperty("User-Agent", "Mozilla/5.0");
            try (BufferedReader in = new BufferedReader(new InputStreamReader(con.getInputStream()))) {
                String inputLine;
                response = new StringBuffer();

                while ((inputLine = in.readLine()) != null) {
                    response.append(inputLine);
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
            runOnUiThread(() -> Toast.makeText(this, "Oops. There was an error", Toast.LENGTH_LONG).show());
            return;
        } catch (IOException e) {
            e.printStackTrace();
            runOnUiThread(() -> Toast.makeText(this, "There seems to be a network issue!", Toast.LENGTH_LONG).show());
            return;
        }

        if (response == null) {
            runOnUiThread(() -> Toast.makeText(this, "There seems to be a network issue!", Toast.LENGTH_LONG).show());
            return;
        }
        // Read now: another translation may reset the shared response before the post runs.
        final String body = response.toString();
        runOnUiThread(() -> {
            outputString = utility.parseResult(body);
            // the parsed translation, and the source text as sent; either may hold commas
            ModelClass modelClass = listContentArr.get(position);
            // The card keeps the edited source text as sent, not the version with '&' and newlines
            // replaced.
            modelClass.setTranslationFrom(constructedString);
            modelClass.setTranslationTo(outputString);
            // Removing and re-adding at the same index keeps the card at its place in the list.
            listContentArr.remove(position);
            listContentArr.add(position, modelClass);
            adapter.notifyDataSetChanged();
        });

        if (outputString.isEmpty()) {
            return;
        }

    }

    @Override
    public void shareText(View view, int position) {
        // String.valueOf yields the text "null" instead of throwing if a card has no translation.
        utility.shareText(String.valueOf(listContentArr.get(position).getTranslationTo()));
    }

    @Override
    public void copyText(View view, int position) {
        setClipboard(getApplicationContext(), String.valueOf(listContentArr.get(position).getTranslationTo()));
        Toast.makeText(SelmeRenActivity.this, "Text copied", Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates the engine on first use with this activity as its init listener, and acts as a
     * toggle: a tap while speech is playing stops it, otherwise the card's translation is queued.
     */
    @Override
    public void speakText(View view, int position) {
        if (tts == null) {
            tts = new TextToSpeech(getApplicationContext(), this);
        }
        // The locale comes from the card's own output code, so an older card is read in its
        // language even after the spinners change.
        tts.setLanguage(new Locale(listContentArr.get(position).getOutputLangCode()));
        tts.setPitch(Utility.pitch);
        tts.setSpeechRate(Utility.speed);

        if (!tts.isSpeaking()) {
            tts.speak(listContentArr.get(position).getTranslationTo(), TextToSpeech.QUEUE_ADD, null);
        } else {
            tts.stop();
        }
    }

    @Override
    public void deleteitem(View view, int position) {
        // notifyItemRemoved makes the adapter shift every later card up by one position.
        listContentArr.remove(position);
        adapter.notifyItemRemoved(position);
    }

    @Override
    public void scrollToBottom(int scrollBy) {
        recyclerView.scrollBy(0, scrollBy);
    }

    @Override
    public void onCardTapped(int position) {
        // The tapped card and its index are handed to the edit dialog.
        editItem(listContentArr.get(position), position);
    }

    /**
     * Toggles the card's favorite state: an existing favorite is deleted and its history flag
     * cleared by favorite id, while a new one is inserted, read back for its generated id, and
     * written onto the card's history row.
     */
    @Override
    public void addToFavorites(int position) {

        ModelClass model = listContentArr.get(position);
        // Membership uses ModelClass equality, and the stored copy found by indexOf supplies the
        // database id for the delete.
        if (favoritesList.contains(model)) {
            ModelClass modelClass = favoritesList.get(favoritesList.indexOf(model));
            favoritesDatabase.getFavoritesDao().deleteFavorites(modelClass);
            favoritesDatabase.getFavoritesDao().updateHistory(false, modelClass.getId());
        } else {
           favoritesDatabase.getFavoritesDao().insertFavorites(model);
           ModelClass lastFavorite = favoritesDatabase.getFavoritesDao().getLastFavorite();
           favoritesDatabase.getFavoritesDao().updateHistoryByHistoryID(true,lastFavorite.getId()
           ,listContentArr.get(position).getHistoryId());
        }

        // The list is reloaded from the database after either branch, so the adapter's favorite
        // markers reflect the stored state.
        favoritesList = favoritesDatabase.getFavoritesDao().getAllFavorites();
        adapter.setFavoritesList(favoritesList);
    }

    /**
     * Opens the edit dialog with the card and its index in the arguments; its callbacks copy,
     * retranslate, delete or share the card by index.
     */
    private void editItem(ModelClass item, int position) {
        EditItemDialogFragment dialogFragment = new EditItemDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        // The int is autoboxed to Integer, which is Serializable.
        bundle.putSerializable("position", position);
        dialogFragment.setArguments(bundle);
        dialogFragment.setListener(new EditItemDialogFragment.ItemActionsListener() {
            @Override
            public void copyContent(String contentTo) {
                setClipboard(getApplicationContext(), contentTo);
                Toast.makeText(SelmeRenActivity.this, "Text copied", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void saveItem(int position, String editedText) {
                // A non-empty edit is sent for retranslation with the position passed as a string,
                // e.g. 2 becomes "2"; the dialog closes whether or not the text was accepted.
                if (!editedText.isEmpty()) {
                    String inputLangCode = listContentArr.get(position).getInputLangCode();
                    String outputLangCode = listContentArr.get(position).getOutputLangCode();

                    new TranslateAsynctaskEdit().execute(editedText, inputLangCode, outputLangCode, position + "");


                } else {
                    Toast.makeText(SelmeRenActivity.this, "Text Cannot be empty.", Toast.LENGTH_SHORT).show();
                }
                dialogFragment.dismiss();
            }

            @Override
            public void deleteItem(int position) {
                listContentArr.remove(position);
                adapter.notifyItemRemoved(position);
            }

            @Override
            public void shareContent(int position) {
                String contentTo = listContentArr.get(position).getTranslationTo();
                utility.shareText(contentTo);
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "edit_dialog");
    }

    @Override
    public void onBackPressed() {
        // Unlike the back button, this starts MainActivity without the task-clearing flags before
        // finishing.
        startActivity(new Intent(SelmeRenActivity.this, MainActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Favorites are reloaded on every resume, so changes made on other screens update the card
        // markers; the empty view is used only when no favorites list was loaded.
        if (favoritesList != null) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            favoritesList = favoritesDatabase.getFavoritesDao().getAllFavorites();
            adapter.setFavoritesList(favoritesList);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Speech is stopped when the screen leaves the foreground, but the engine stays alive for
        // reuse.
        if (tts != null && tts.isSpeaking()) {
            tts.stop();
        }
    }

    @Override
    protected void onDestroy() {
        // The engine is released before super.onDestroy; it exists only if a card was spoken.
        if (tts != null) {
            tts.shutdown();
        }

        super.onDestroy();
    }
}
