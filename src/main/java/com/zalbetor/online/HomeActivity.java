/*
 * Shows a paged list of chat groups fetched with Volley from a PHP backend, with two tabs that
 * each pick a server script, a menu of external web pages, and optional promotions and AppLovin
 * MAX ads. The launch intent may carry a promotions JSON array whose first element holds update
 * and ad settings; setPromotionData strips it off and hands it to checkUpdate, which may start the
 * ad SDK and shows an update dialog when the server version is newer. Tab clicks reset groupList
 * and call loadGroups, whose responses setUpGroupList appends to the shared groupList that
 * GroupAdapter reads directly. The adapter's last row offers load-more, which calls loadGroups
 * again for the current tab, and its first row shows up to three promotions. The first tab is
 * chosen by a simulated click at the end of onCreate, after every listener is in place.
 */
package com.zalbetor.online;

import android.Manifest.permission;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class HomeActivity extends AppCompatActivity {

        LinearLayout whatsButton, teleButton, addButton;
        RecyclerView recyclerView;
        Spinner spinner;
        /**
         * currentIndex is the offset of the next page to request and loadingCount its size;
         * loadGroups sets them back to 0 and 20 whenever groupList is empty, so a new tab always
         * starts at the first page.
         */
        int currentIndex = 0, loadingCount = 20;
        /**
         * Set by loadGroups on each call, so the load-more button in the adapter asks the same
         * script as the tab that is showing.
         */
        String currentFileName = "";
        ImageView moreButton;
        /**
         * Rows of the current tab. GroupAdapter keeps this same instance, so appends here show
         * after notifyDataSetChanged, while replacing the reference is what tells in-flight
         * responses that the tab changed.
         */
        JSONArray groupList = new JSONArray();
        /**
         * Set from the isAd flag of the update entry in checkUpdate. It stays false when no
         * promotion extra arrives, and then neither the adapter's banner nor join clicks load any
         * ad.
         */
        boolean isAdShow;
        ArrayList<String> categoryList = Info.getCategoryList();
        /**
         * Holds the promotion entries left after the update entry is removed; the first adapter
         * row reads indices 0 to 2 of it.
         */
        ArrayList<HashMap<String, String>> promotions = new ArrayList<>();
    MaxAdView adView;
        /**
         * Created on the first loadGroups call rather than here, which is why onDestroy checks it
         * for null.
         */
        RequestQueue requestQueue;

        @Override
        protected void onCreate(Bundle _savedInstanceState) {
                super.onCreate(_savedInstanceState);
                setContentView(R.layout.activity_home);

                whatsButton = findViewById(R.id.whatsButton);
                teleButton  = findViewById(R.id.teleButton);
                addButton   = findViewById(R.id.addButton);
                recyclerView = findViewById(R.id.recyclerView);
                // Rows are stacked vertically; the cache of 1000 lets up to that many off-screen
                // item views stay attached to the list instead of going back to the recycled pool.
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setItemViewCacheSize(1000);
                spinner     = findViewById(R.id.spinner);
                moreButton  = findViewById(R.id.moreButton);
                adView     = findViewById(R.id.adView);

                moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopup();
                    }
                });

                // The extra is optional; without it isAdShow stays false and no update check or ad
                // setup runs.
                if (getIntent().getStringExtra("promotionJson") != null) {
                        setPromotionData(getIntent().getStringExtra("promotionJson"));}

                // Alpha marks the active tab: 1 for the chosen one and 0.7 for the other.
                whatsButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View _view) {
                                whatsButton.setAlpha(1f);
                                teleButton.setAlpha(0.7f);
                                // Emptying groupList makes loadGroups restart at offset 0 and
                                // makes setUpGroupList install a fresh adapter. Clearing the
                                // adapter hides the old tab's rows while the request runs.
                                groupList = new JSONArray();
                                recyclerView.setAdapter(null);
                                loadGroups("get_latest_groups.php");
                        }
                });
                // Does the same reset as the first tab with a different script name, so both tabs
                // share one list, one adapter slot and one paging state.
                teleButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View _view) {
                                teleButton.setAlpha(1f);
                                whatsButton.setAlpha(0.7f);
                                groupList = new JSONArray();
                                recyclerView.setAdapter(null);
                                loadGroups("get_tele_groups.php");
                        }
                });

                // Opens the submission page in whatever app handles web links.
                addButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View _view) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://portal.example/submit"));
                            startActivity(intent);
                    }
                });

                // Runs the first tab's handler only after both tab listeners are set, so the first
                // page loads through the same reset path as a user click.
                whatsButton.performClick();
                setSpinner();
        }

        @Override
        protected void onDestroy() {
                super.onDestroy();
                // The queue exists only after loadGroups ran once. Stopping it halts the
                // dispatcher threads that carry pending page requests when the screen goes away.
                if (requestQueue != null) {
                        requestQueue.stop();
                }
        }

    /**
     * Builds the overflow menu anew on each click, anchored to moreButton. Items are added by
     * title only, without ids, so the click listener below matches on title text; renaming an item
     * means changing its matching case as well.
     */
    private void showPopup() {
        PopupMenu popupMenu = new PopupMenu(HomeActivity.this, moreButton);
        Menu menu = popupMenu.getMenu();
        menu.add("Website");
        menu.add("Privacy Policy");
        menu.add("Terms & Conditions");
        menu.add("Contact Us");

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Handle item click
                switch (item.getTitle().toString()) {
                    case "Website":
                        Intent websiteIntent = new Intent(Intent.ACTION_VIEW);
                        websiteIntent.setData(Uri.parse("https://portal.example"));
                        startActivity(websiteIntent);
                        return true;
                    case "Privacy Policy":
                        Intent privacyIntent = new Intent(Intent.ACTION_VIEW);
                        privacyIntent.setData(Uri.parse("https://portal.example/privacy-policy"));
                        startActivity(privacyIntent);
                        return true;
                    case "Terms & Conditions":
                        Intent termsIntent = new Intent(Intent.ACTION_VIEW);
                        termsIntent.setData(Uri.parse("https://portal.example/terms-and-conditions"));
                        startActivity(termsIntent);
                        return true;
                    case "Contact Us":
                        Intent contactIntent = new Intent(Intent.ACTION_VIEW);
                        contactIntent.setData(Uri.parse("https://portal.example/about-us"));
                        startActivity(contactIntent);
                        return true;
                    // Returning false leaves an unmatched item unconsumed.
                    default:
                        return false;
                }
            }
        });

        popupMenu.show();
    }

        /**
         * Expects a JSON array of string maps whose first element carries the update and ad keys
         * (version, isRequired, url, isAd) and whose other elements are promotions. The array must
         * not be empty, because get(0) runs without a check. For example, four maps leave three
         * promotions, all of which the first row can show, while five leave four, of which only
         * three show.
         */
        private void setPromotionData(String json) {
                promotions = new Gson().fromJson(json, new TypeToken<ArrayList<HashMap<String, String>>>(){}.getType());
                HashMap<String, String> updateInfo = promotions.get(0);
                promotions.remove(0);
                checkUpdate(updateInfo);
        }

        /**
         * Each call asks for loadingCount items starting at currentIndex, and moves currentIndex
         * forward before the response arrives. For example, the first call sends start=0 and
         * end=20 and leaves currentIndex at 20, so the next call sends start=20. The "end"
         * parameter carries the count, not an end offset. A response is used only while groupList
         * is still the list that it was asked for, so a page of a tab that was left is dropped. A
         * failed page moves currentIndex back and rebinds the rows, which shows load-more again.
         * All pages go through the one request queue of this screen, stopped at onDestroy.
         */
        private void loadGroups(String fileName) {
                // Stored before the request is built, so a later load-more click from the adapter
                // targets the same script.
                this.currentFileName = fileName;
                if (requestQueue == null) {
                        requestQueue = Volley.newRequestQueue(this);
                }
                // Kept to compare references in the callbacks: tab clicks assign a new JSONArray
                // to groupList, so a reference that differs means the user switched tabs since
                // this request was sent.
                final JSONArray requestedList = groupList;
                // An empty list means a fresh tab or a first page that never arrived, so paging
                // starts over; on later pages the offsets carry on from the previous call.
                if (groupList.length() == 0) {
                        currentIndex = 0;
                        loadingCount = 20;
                }
                int startIndex = currentIndex;
                currentIndex = (currentIndex + loadingCount);

                // The URL is API_BASE plus the script name with end and start as query parameters;
                // the first page of the first tab, for example, asks
                // get_latest_groups.php?end=20&start=0, and the second asks end=20&start=20.
                JsonArrayRequest request = new JsonArrayRequest(
                        Request.Method.GET,
                        Info.API_BASE + fileName + "?end=" + loadingCount + "&start=" + startIndex,
                        null,
                        new Response.Listener<JSONArray>() {
                                @Override
                                public void onResponse(JSONArray response) {
                                        if (requestedList == groupList) {
                                                setUpGroupList(response);
                                        }
                                }
                        }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                                // Rolls back only when an adapter exists. A failed first page
                                // leaves no adapter and no load-more row, so that list stays empty
                                // until a tab is clicked again, which resets paging anyway.
                                if (requestedList == groupList && recyclerView.getAdapter() != null) {
                                        currentIndex = startIndex;
                                        recyclerView.getAdapter().notifyDataSetChanged();
                                }
                        }
                    }
                ) {
                        @Override
                        public Map<String, String> getHeaders() throws AuthFailureError {
                                HashMap<String, String> headers = new HashMap<>();
                                headers.put("X-API-KEY", "YOUR_API_KEY");
                                return headers;
                        }
                };
                requestQueue.add(request);
        }

        /**
         * Appends each returned object to groupList and skips any element that is not an object.
         * No adapter means this is the first page, as on the first load or after a tab switch, so
         * a new adapter is created. Otherwise the existing adapter is only notified, because it
         * holds the same groupList instance.
         */
        private void setUpGroupList(JSONArray groupArray) {
                for (int i = 0; i < groupArray.length(); i++) {
                        try {
                                // put appends at the end, so rows from earlier pages keep their
                                // positions and only new rows are added after them.
                                groupList.put(groupArray.getJSONObject(i));
                        } catch (JSONException e) {
                                e.printStackTrace();
                        }
                }
                // A null adapter can come from onCreate's first click or from a tab click, both of
                // which clear it before loading.
                if (recyclerView.getAdapter() == null) {
                        recyclerView.setAdapter(new GroupAdapter(groupList));
                } else {
                        recyclerView.getAdapter().notifyDataSetChanged();
                }
        }

        /**
         * Reads the update entry's values as strings. Boolean.parseBoolean gives false for a
         * missing value or anything other than true in any case, so a missing isRequired or isAd
         * means an optional update and no ads. version must parse as an int: with CURRENT_VERSION
         * 1, version "3" shows the dialog and version "1" does not.
         */
        private void checkUpdate(HashMap<String, String> hash) {
                String version = hash.get("version");
                boolean isRequired = Boolean.parseBoolean(hash.get("isRequired"));
                String url = hash.get("url");
                // Ads start before the version check, so they run whether or not an update dialog
                // appears.
                isAdShow = Boolean.parseBoolean(hash.get("isAd"));
                if (isAdShow) {
                    initializeAds();
                }

                if (Info.CURRENT_VERSION < Integer.parseInt(version)) {
                        new AlertDialog.Builder(HomeActivity.this)
                                .setTitle("New Update Available")
                                .setIcon(R.drawable.icon)
                                .setMessage("Version : " + version + "\n\nUpdate Now to enjoy latest features and improve app performance.")
                                .setPositiveButton("UPDATE", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse(url));
                                                startActivity(intent);
                                                // A required update closes every activity of this
                                                // task after the update link is launched, so the app
                                                // does not stay open behind it.
                                                if (isRequired) {
                                                        finishAffinity();
                                                }
                                        }
                                })
                                .setCancelable(!isRequired)
                                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int id) {
                                                // Cancelling a required update closes the app, while
                                                // cancelling an optional one only closes the dialog.
                                                if (isRequired) {
                                                        finishAffinity();
                                                } else {
                                                        dialog.dismiss();
                                                }
                                        }
                                }).show();
                }
        }

        /**
         * Fills the spinner with the fixed category list from Info. Both selection callbacks are
         * empty, so choosing a category leaves the group list and paging unchanged.
         */
        private void setSpinner() {
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this,
                        android.R.layout.simple_spinner_item,
                        categoryList
                );
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinner.setAdapter(arrayAdapter);

                spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                });
        }

        /**
         * Called only from checkUpdate when isAd is true. The mediation provider is set before
         * initialising; once the SDK reports ready, the banner in the screen layout loads and one
         * interstitial is requested.
         */
        private void initializeAds() {
                AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
                AppLovinSdk.initializeSdk( this, new AppLovinSdk.SdkInitializationListener() {
                        @Override
                        public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
                        {
                                adView.loadAd();
                                showInterstitial();
                        }
                } );
        }

        /**
         * Each call makes a new interstitial and shows it as soon as it loads; a failed load or
         * display does nothing. It runs once after SDK start and again on every fifth join click.
         */
        private void showInterstitial() {
                final MaxInterstitialAd interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", getApplicationContext());
                interstitialAd.setListener(new MaxAdListener() {
                        @Override
                        public void onAdLoaded(MaxAd ad) {
                                interstitialAd.showAd(HomeActivity.this);
                        }

                        @Override
                        public void onAdDisplayed(MaxAd ad) {
                        }

                        @Override
                        public void onAdHidden(MaxAd ad) {
                                // After an interstitial closes, on API 33 and above, asks for the
                                // notification permission if it is not yet granted, with request
                                // code 1.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                        if (ContextCompat.checkSelfPermission(HomeActivity.this, permission.POST_NOTIFICATIONS)
                                                != PackageManager.PERMISSION_GRANTED){
                                                ActivityCompat.requestPermissions(HomeActivity.this, new String[]{permission.POST_NOTIFICATIONS}, 1);
                                        }
                                }
                        }

                        @Override
                        public void onAdClicked(MaxAd ad) {
                        }

                        @Override
                        public void onAdLoadFailed(String adUnitId, MaxError error) {
                        }

                        @Override
                        public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                        }
                });
                interstitialAd.loadAd();
        }

        /**
         * Reads rows straight from the JSONArray it was given, which is HomeActivity's groupList,
         * so getItemCount grows as pages are appended without a new adapter. Each row layout holds
         * a name, a join button, a load-more button, a progress bar, a banner slot and three
         * promotion cards, and the position decides which of these are shown.
         */
        public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {
                JSONArray data;
                public GroupAdapter(JSONArray arr) {
                        data = arr;
                }

                @Override
                public GroupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                        // Inflated without a parent, so the layout params are set by hand to fill
                        // the list's width and wrap the row's height.
                        LayoutInflater layoutInflater = (LayoutInflater) getBaseContext()
                                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View view = layoutInflater.inflate(R.layout.recyclerview_adapter, null);
                        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                                RecyclerView.LayoutParams.MATCH_PARENT,
                                RecyclerView.LayoutParams.WRAP_CONTENT
                        );
                        view.setLayoutParams(layoutParams);
                        return new ViewHolder(view);
                }

                @Override
                public void onBindViewHolder(GroupAdapter.ViewHolder holder, final int position) {
                        View _view = holder.itemView;
                        // Marking rows non-recyclable keeps views made visible for one position,
                        // such as the banner, promotions or load-more, from being reused at
                        // another position.
                        holder.setIsRecyclable(false);

                        TextView name = _view.findViewById(R.id.name);
                        Button joinButton = _view.findViewById(R.id.joinButton);
                        Button loadMoreButton = _view.findViewById(R.id.loadMoreButton);
                        ProgressBar loadingProgress = _view.findViewById(R.id.loadingProgress);
                        MaxAdView adView = _view.findViewById(R.id.adView);

                        // The banner slot of a row is shown and loaded only at position 2, and
                        // only when ads are on; other rows keep the visibility their layout gives.
                        if (isAdShow) {
                                if (position == 2) {
                                        adView.setVisibility(View.VISIBLE);
                                        adView.loadAd();
                                }
                        }
                        try {
                                // A row whose object lacks a name skips the join listener too,
                                // since both sit in the same try block, and its empty catch leaves
                                // the rest of the bind to run.
                                name.setText(data.getJSONObject(position).getString("name"));
                                joinButton.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View _view) {
                                                // joinClickCount is kept per adapter, so it restarts after
                                                // a tab switch. An interstitial fires on every fifth
                                                // join click. Clicks one to four raise the count
                                                // from 0 to 4, and the fifth click shows the ad and
                                                // resets it to 0.
                                                if (isAdShow) {
                                                        if (joinClickCount == 4) {
                                                                showInterstitial();
                                                                joinClickCount = 0;
                                                        } else {
                                                                joinClickCount++;
                                                        }
                                                }
                                                try {
                                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                                        // The row's link value passes through decompress and
                                                        // is appended to the invite URL base; a missing link
                                                        // throws at click time as an unchecked exception.
                                                        intent.setData(Uri.parse("https://chat.whatsapp.com/" + HomeActivity.decompress(data.getJSONObject(position).getString("link"))));
                                                        startActivity(intent);
                                                } catch (JSONException e) {
                                                        throw new RuntimeException(e);
                                                }
                                        }
                                });
                        } catch (JSONException e) {
                        }
                        // Hides the button and shows the progress bar while the next page of the
                        // current tab loads.
                        loadMoreButton.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View _view) {
                                        loadGroups(currentFileName);
                                        loadMoreButton.setVisibility(View.GONE);
                                        loadingProgress.setVisibility(View.VISIBLE);
                                }
                        });
                        // Only the last row offers load-more; with 20 rows, position 19 shows it
                        // and positions 0 to 18 hide both the button and the progress bar. An
                        // empty page adds no rows, so the same last row shows it again after the
                        // rebind.
                        if (data.length() == (position + 1)) {
                                loadMoreButton.setVisibility(View.VISIBLE);
                        } else {
                                loadMoreButton.setVisibility(View.GONE);
                                loadingProgress.setVisibility(View.GONE);
                        }
                        // Promotions appear only in the first row, in three fixed cards filled
                        // from promotions indices 0, 1 and 2. With two entries, for example, cards
                        // one and two show and the third keeps its layout visibility.
                        if (position == 0) {
                                if (promotions.size() != 0) {
                                        CardView proLayout1 =  _view.findViewById(R.id.proLayout1);
                                        ImageView proImage1 =  _view.findViewById(R.id.proImage1);
                                        TextView proName1 =  _view.findViewById(R.id.proName1);
                                        Button proButton1 =  _view.findViewById(R.id.proButton1);

                                        proLayout1.setVisibility(View.VISIBLE);
                                        // Glide loads each card's image from its imageUrl value,
                                        // tied to this activity's lifecycle.
                                        Glide.with(HomeActivity.this)
                                                .load(promotions.get(0).get("imageUrl"))
                                                .into(proImage1);
                                        proName1.setText(promotions.get(0).get("name"));
                                        proButton1.setText(promotions.get(0).get("buttonName"));
                                        proButton1.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                intent.setData(Uri.parse(promotions.get(0).get("url")));
                                                startActivity(intent);
                                                }
                                        });

                                        // The second card needs at least two entries, since it
                                        // reads index 1.
                                        if (promotions.size() > 1) {
                                                CardView proLayout2 =  _view.findViewById(R.id.proLayout2);
                                                ImageView proImage2 =  _view.findViewById(R.id.proImage2);
                                                TextView proName2 =  _view.findViewById(R.id.proName2);
                                                Button proButton2 =  _view.findViewById(R.id.proButton2);

                                                proLayout2.setVisibility(View.VISIBLE);
                                                Glide.with(HomeActivity.this)
                                                        .load(promotions.get(1).get("imageUrl"))
                                                        .into(proImage2);
                                                proName2.setText(promotions.get(1).get("name"));
                                                proButton2.setText(promotions.get(1).get("buttonName"));
                                                proButton2.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                                intent.setData(Uri.parse(promotions.get(1).get("url")));
                                                                startActivity(intent);
                                                        }
                                                });
                                        }

                                        // The third card needs at least three entries; any further
                                        // entries have no card.
                                        if (promotions.size() > 2) {
                                                CardView proLayout3 =  _view.findViewById(R.id.proLayout3);
                                                ImageView proImage3 =  _view.findViewById(R.id.proImage3);
                                                TextView proName3 =  _view.findViewById(R.id.proName3);
                                                Button proButton3 =  _view.findViewById(R.id.proButton3);

                                                proLayout3.setVisibility(View.VISIBLE);
                                                Glide.with(HomeActivity.this)
                                                        .load(promotions.get(2).get("imageUrl"))
                                                        .into(proImage3);
                                                proName3.setText(promotions.get(2).get("name"));
                                                proButton3.setText(promotions.get(2).get("buttonName"));
                                                proButton3.setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                                                intent.setData(Uri.parse(promotions.get(2).get("url")));
                                                                startActivity(intent);
                                                        }
                                                });
                                        }
                                }
                        }
                }

                int joinClickCount = 0;

                @Override
                public int getItemCount() {
                        // Counts whatever groupList holds right now, because data refers to that
                        // same array.
                        return data.length();
                }

                /**
                 * Holds only the item view; onBindViewHolder looks up the child views on every
                 * bind.
                 */
                public class ViewHolder extends RecyclerView.ViewHolder {
                        public ViewHolder(View v) {
                                super(v);
                        }
                }
        }

        /**
         * Turns a hex string into text with decodeHexString, then copies each char with code 132
         * or below as is and expands each higher one into two chars: its decimal code without the
         * last two digits, and those two digits plus 31. For example, code 4567 gives chars 45 and
         * 98 (67 plus 31), and code 133 gives chars 1 and 64. Static, so the adapter calls it
         * through the class name without activity state.
         */
        public static String decompress(String hexLink) {
                StringBuilder sb = new StringBuilder();

                String decoded = decodeHexString(hexLink);

                for (int i = 0; i < decoded.length(); i++) {
                        char currentChar = decoded.charAt(i);
                        if (currentChar > 132) {
                                String charString = Integer.toString((int) currentChar);
                                int firstCode = Integer.parseInt(charString.substring(0, charString.length() - 2));
                                int secondCode = Integer.parseInt(charString.substring(charString.length() - 2)) + 31;

                                sb.append((char) firstCode);
                                sb.append((char) secondCode);
                        } else {
                                sb.append(currentChar);
                        }
                }

                return sb.toString();
        }

        private static String decodeHexString(String hexString) {
                StringBuilder sb = new StringBuilder();
                // Reads four hex digits per char, so a string such as 0041004a yields chars with
                // codes 65 and 74. A length that is not a multiple of four makes substring throw
                // at the last group, and a non-hex digit makes parseInt throw.
                for (int i = 0; i < hexString.length(); i += 4) {
                        String substr = hexString.substring(i, i + 4);
                        sb.append((char) Integer.parseInt(substr, 16));
                }
                return sb.toString();
        }
}
