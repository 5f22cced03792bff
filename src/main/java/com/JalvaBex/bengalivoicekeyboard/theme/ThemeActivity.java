/*
 * Shows a grid of six keyboard theme previews, saves the chosen grid position through
 * SettingsSharedPref, and adds an adaptive banner ad below. A tap on a cell or on its checkbox
 * stores the position. getView reads the stored value back on every bind to decide which single
 * checkbox is ticked, so the saved preference, not the view state, decides the selection. Back and
 * the toolbar home button both start SelmeRenActivity in a cleared task.
 */
package com.JalvaBex.bengalivoicekeyboard.theme;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.JalvaBex.bengalivoicekeyboard.Global;
import com.JalvaBex.bengalivoicekeyboard.R;
import com.JalvaBex.bengalivoicekeyboard.ads.AdaptiveAds;
import com.JalvaBex.bengalivoicekeyboard.analytics.AnalyticsClass;
import com.JalvaBex.bengalivoicekeyboard.preference.SettingsSharedPref;
import com.JalvaBex.bengalivoicekeyboard.selmeren.SelmeRenActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ThemeActivity extends AppCompatActivity {

    GridView gridview;
    FrameLayout adView;
    GridAdapter adapter;
    Toolbar mToolbar;
    AdView mAdView;


    /**
     * getView reads Images and theme_name with the same index, and getCount uses Images.length, so
     * both arrays must keep equal length and matching order; position 1, for example, shows
     * theme_2 labelled Fancy Look.
     */
    int[] Images = {
            R.drawable.theme_5,
            R.drawable.theme_2,
            R.drawable.theme_3,
            R.drawable.theme_4,
            R.drawable.theme_1,
            R.drawable.theme_6,
    };

    String[] theme_name={"Default Keyboard","Fancy Look","Dark Theme","Neon Keyboard","Light Blue","Stylish Look"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);
        // Global.themes is static shared state, reset to false each time this screen is created.
        Global.themes=false;
        initToolbar();
        gridview = findViewById(R.id.gridview);
        adView = (FrameLayout)findViewById(R.id.adView);
        adapter = new GridAdapter(this);
        gridview.setAdapter(adapter);
        // The banner is built in code and added to this FrameLayout rather than declared in the
        // layout.
        showBanner(this,adView);

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {


            @Override
            public void onItemClick(AdapterView<?> parent, View v,
                                    int position, long id) {
                Toast.makeText(ThemeActivity.this, "Theme set Successfully", Toast.LENGTH_SHORT).show();
                // Stores the position, then rebinds the cells so that only it shows as checked.
                new SettingsSharedPref(getApplicationContext()).set_ConfirmPinPassword(position);
                adapter.notifyDataSetChanged();


            }
        });

        AnalyticsClass   mGAInstance    = new AnalyticsClass(ThemeActivity.this);
        mGAInstance.sendScreenAnalytics(this, "Theme setup screen");
    }

    private void initToolbar() {
        mToolbar = findViewById(R.id.toolbar_main);
        setTitle("Theme Setting");
        setSupportActionBar(mToolbar);
        // getSupportActionBar() returns the toolbar here only because setSupportActionBar ran just
        // above, so this order must stay.
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }




    public class GridAdapter extends BaseAdapter {
        LayoutInflater mInflater;

        public GridAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return Images.length;
        }

        @Override
        public Object getItem(int position) {
            // Each item is just its position; no separate data object backs a cell.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            final ViewHolder holder;
            // Views are inflated and cached in a ViewHolder only for fresh cells. Recycled cells
            // reuse the holder from the tag, so every field set below must be reset on each bind.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.customgrid, null);
                holder = new ViewHolder();
                holder.imageview = (ImageView) convertView
                        .findViewById(R.id.imageview);
                holder.checkbox = (CheckBox) convertView
                        .findViewById(R.id.itemCheckBox);
                holder.theme_name = (TextView) convertView
                        .findViewById(R.id.text_name);


                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.imageview.setImageResource(Images[position]);
            holder.theme_name.setText(""+theme_name[position]);

            // A new listener is attached on every bind so that it captures this call's position,
            // replacing the one left on a recycled cell.
            holder.checkbox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // On a click, isChecked already reflects the toggle that the click caused.
                    if (((CompoundButton) v).isChecked()) {
                        new SettingsSharedPref(getApplicationContext()).set_ConfirmPinPassword(position);
                        Toast.makeText(ThemeActivity.this, "Theme set successfully"+position, Toast.LENGTH_SHORT).show();

                        // Reads the position back from preferences and unticks the other visible
                        // cells; notifyDataSetChanged below then rebinds every cell from the same
                        // value.
                        UncheckedOtherC(new SettingsSharedPref(getApplicationContext()).Get_ConfirmPinPassword());
                    } else {
                        // Unticking the current theme does not clear the preference; the rebind
                        // below ticks it again, because the stored position still matches.
                        holder.checkbox.setChecked(false);
                    }
                    notifyDataSetChanged();
                }
            });

        // This runs on every bind, after the listener is set, so a recycled checkbox never keeps
        // the tick state of the cell it showed before.
        if(new SettingsSharedPref(getApplicationContext()).Get_ConfirmPinPassword()==position){
            holder.checkbox.setChecked(true);
        }else{
            holder.checkbox.setChecked(false);
        }


            return convertView;
        }
    }

    public static class ViewHolder {
        public ImageView imageview;
        public CheckBox checkbox;
        public TextView theme_name;

    }


    /**
     * The ad unit id and ad size are both set before loadAd, since an AdView needs both before it
     * can load.
     */
    public final void showBanner(Activity activity, FrameLayout mAdViewLayout){
        AdaptiveAds adaptiveAds = new AdaptiveAds(this);
        AdView mAdView = new AdView(activity);
        mAdView.setAdUnitId(activity.getString(R.string.admob_id));
        mAdViewLayout.addView(mAdView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.setAdSize(adaptiveAds.getAdSize());
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(ThemeActivity.this, SelmeRenActivity.class);
        // NEW_TASK together with CLEAR_TASK discards the current back stack, leaving
        // SelmeRenActivity as the only activity; super.onBackPressed is never called.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home takes the same path as Back, then still falls through to the superclass
            // handler.
            case android.R.id.home:

                Intent intent = new Intent(ThemeActivity.this, SelmeRenActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                break;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Walks the adapter positions and unticks the child view at each one except temp. It stops at
     * the first missing child, since getChildAt returns null past the views currently laid out.
     */
    public void UncheckedOtherC(int temp){
        for(int i=0;i<adapter.getCount();i++){
            if(i!=temp){
                View v = gridview.getChildAt(i);

                if(v==null)
                    break;
                CheckBox cb = (CheckBox)v.findViewById(R.id.itemCheckBox);
                cb.setChecked(false);

            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();


    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null;
    }

}
