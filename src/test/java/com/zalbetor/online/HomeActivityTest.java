package com.zalbetor.online;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.android.volley.NetworkDispatcher;
import com.android.volley.RequestQueue;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.FileReader;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

import portal.PhpServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    static HttpServer server;

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = PhpServer.start(0);
        }
        Info.API_BASE = "http://127.0.0.1:" + server.getAddress().getPort() + "/php/";
    }

    /** Starts HomeActivity from the launcher intent, as the launcher does, and waits for its first page. */
    static HomeActivity launch(String promotionJson) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zalbetor.online");
        if (promotionJson != null) {
            intent.putExtra("promotionJson", promotionJson);
        }
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        waitFor(() -> activity.recyclerView.getAdapter() != null);
        return activity;
    }

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The bound row at position, scrolled into view. */
    static View row(HomeActivity activity, int position) {
        activity.recyclerView.scrollToPosition(position);
        waitFor(() -> activity.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static JsonObject group(String file, int index) throws IOException {
        try (FileReader reader = new FileReader("stubs/portal/groups.json")) {
            return JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray(file).get(index).getAsJsonObject();
        }
    }

    static String opened(HomeActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    @Test
    public void opensOnWhatsAppWithTheFirstPageAndNoExtras() throws IOException {
        HomeActivity activity = launch(null);
        assertEquals(1f, activity.whatsButton.getAlpha(), 0f);
        assertEquals(0.7f, activity.teleButton.getAlpha(), 0f);
        // The server sends only to requests with X-API-KEY, the `end` groups from `start`.
        assertEquals(20, activity.recyclerView.getAdapter().getItemCount());
        View first = row(activity, 0);
        assertEquals(group("get_latest_groups.php", 0).get("name").getAsString(), text(first, R.id.name));
        assertEquals("Join", text(first, R.id.joinButton));
        assertEquals(View.GONE, first.findViewById(R.id.loadMoreButton).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 19).findViewById(R.id.loadMoreButton).getVisibility());
        assertEquals(group("get_latest_groups.php", 19).get("name").getAsString(), text(row(activity, 19), R.id.name));

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.proLayout1).getVisibility());
        assertEquals(View.GONE, row(activity, 2).findViewById(R.id.adView).getVisibility());
        assertEquals(0, activity.adView.getChildCount());
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void switchingTabsReloadsFromTheFirstGroup() throws IOException {
        HomeActivity activity = launch(null);
        long dispatchers = Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
        activity.teleButton.performClick();
        assertEquals(1f, activity.teleButton.getAlpha(), 0f);
        assertEquals(0.7f, activity.whatsButton.getAlpha(), 0f);
        assertNull(activity.recyclerView.getAdapter());
        waitFor(() -> activity.recyclerView.getAdapter() != null);
        assertEquals(4, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(group("get_tele_groups.php", 0).get("name").getAsString(), text(row(activity, 0), R.id.name));

        activity.whatsButton.performClick();
        assertEquals(0.7f, activity.teleButton.getAlpha(), 0f);
        assertNull(activity.recyclerView.getAdapter());
        waitFor(() -> activity.recyclerView.getAdapter() != null);
        assertEquals(20, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(group("get_latest_groups.php", 0).get("name").getAsString(), text(row(activity, 0), R.id.name));
        // Every page goes through the screen's one request queue.
        assertEquals(dispatchers, Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count());

        // The page of a tab that was left before it came is dropped.
        int[] finished = {0};
        activity.requestQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                finished[0]++;
            }
        });
        activity.teleButton.performClick();
        activity.whatsButton.performClick();
        waitFor(() -> finished[0] == 2);
        assertEquals(20, activity.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void loadMoreAppendsTheNextPage() throws IOException {
        HomeActivity activity = launch(null);
        View last = row(activity, 19);
        last.findViewById(R.id.loadMoreButton).performClick();
        assertEquals(View.GONE, last.findViewById(R.id.loadMoreButton).getVisibility());
        assertEquals(View.VISIBLE, last.findViewById(R.id.loadingProgress).getVisibility());

        waitFor(() -> activity.recyclerView.getAdapter().getItemCount() == 26);
        assertEquals(group("get_latest_groups.php", 20).get("name").getAsString(), text(row(activity, 20), R.id.name));
        assertEquals(View.VISIBLE, row(activity, 25).findViewById(R.id.loadMoreButton).getVisibility());
        assertEquals(View.GONE, row(activity, 19).findViewById(R.id.loadMoreButton).getVisibility());
        assertEquals(View.GONE, row(activity, 19).findViewById(R.id.loadingProgress).getVisibility());
    }

    @Test
    public void joinOpensTheDecodedInviteLink() throws IOException {
        HomeActivity activity = launch(null);
        row(activity, 1).findViewById(R.id.joinButton).performClick();
        String link = group("get_latest_groups.php", 1).get("link").getAsString();
        assertEquals("https://chat.whatsapp.com/" + HomeActivity.decompress(link), opened(activity));
    }

    @Test
    public void decompressTakesFourHexDigitsACharAndSplitsCodesAbove132() {
        assertEquals("Ab", HomeActivity.decompress("00410062"));
        assertEquals("A+", HomeActivity.decompress("1970"));
        assertEquals("\u0001@", HomeActivity.decompress("0085"));
        assertEquals("\u0084", HomeActivity.decompress("0084"));
    }

    @Test
    public void addButtonAndMenuItemsOpenTheirPages() {
        HomeActivity activity = launch(null);
        activity.addButton.performClick();
        assertEquals("https://portal.example/submit", opened(activity));

        String[] pages = {"https://portal.example", "https://portal.example/privacy-policy",
                "https://portal.example/terms-and-conditions", "https://portal.example/about-us"};
        for (int i = 0; i < pages.length; i++) {
            activity.moreButton.performClick();
            ListView items = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView();
            items.performItemClick(items.getAdapter().getView(i, null, items), i, i);
            assertEquals(pages[i], opened(activity));
        }
    }

    @Test
    public void spinnerListsTheCategoriesInOrder() {
        SpinnerAdapter adapter = launch(null).spinner.getAdapter();
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(adapter.getItem(i));
        }
        assertEquals(Info.getCategoryList(), shown);
    }

    @Test
    public void updateDialogShowsForAHigherVersionAndCancelClosesTheAppWhenRequired() {
        launch("[{\"version\": 1}]");
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        HomeActivity activity = launch("[{\"version\": 2, \"url\": \"https://portal.example/update\"}]");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New Update Available", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("https://portal.example/update", opened(activity));
        assertFalse(activity.isFinishing());

        activity = launch("[{\"version\": 2, \"isRequired\": false}]");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity = launch("[{\"version\": 2, \"isRequired\": true}]");
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // A required update can't be passed by going back from the update page either.
        activity = launch("[{\"version\": 2, \"isRequired\": true, \"url\": \"https://portal.example/update\"}]");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("https://portal.example/update", opened(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void promotionCardsShowTheFirstThreeRecords() {
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/images/card";
        StringBuilder json = new StringBuilder("[{\"version\": 1}");
        for (int i = 1; i <= 4; i++) {
            json.append(",{\"name\": \"Card ").append(i).append("\", \"buttonName\": \"Go ").append(i)
                    .append("\", \"url\": \"https://portal.example/").append(i)
                    .append("\", \"imageUrl\": \"").append(base).append(i).append(".png\"}");
        }
        HomeActivity activity = launch(json.append("]").toString());
        View row = row(activity, 0);
        int[][] cards = {{R.id.proLayout1, R.id.proName1, R.id.proButton1, R.id.proImage1},
                {R.id.proLayout2, R.id.proName2, R.id.proButton2, R.id.proImage2},
                {R.id.proLayout3, R.id.proName3, R.id.proButton3, R.id.proImage3}};
        for (int i = 0; i < 3; i++) {
            assertEquals(View.VISIBLE, row.findViewById(cards[i][0]).getVisibility());
            assertEquals("Card " + (i + 1), text(row, cards[i][1]));
            assertEquals("Go " + (i + 1), text(row, cards[i][2]));
            row.findViewById(cards[i][2]).performClick();
            assertEquals("https://portal.example/" + (i + 1), opened(activity));
            ImageView image = row.findViewById(cards[i][3]);
            waitFor(() -> image.getDrawable() != null);
        }
        ArrayList<View> fourth = new ArrayList<>();
        row.findViewsWithText(fourth, "Card 4", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(fourth.isEmpty());
    }

    @Test
    public void adsShowBannersAndAnInterstitialOnEveryFifthJoin() {
        HomeActivity activity = launch("[{\"version\": 1, \"isAd\": true}]");
        waitFor(() -> activity.adView.getChildCount() == 1);
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != null);
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);

        View banner = row(activity, 2).findViewById(R.id.adView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(1, ((android.view.ViewGroup) banner).getChildCount());
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.adView).getVisibility());

        View join = row(activity, 0).findViewById(R.id.joinButton);
        for (int i = 0; i < 4; i++) {
            join.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
        join.performClick();
        waitFor(() -> shadowOf(activity).getLastRequestedPermission() != request);

        // Once the permission is granted, a closed interstitial asks for nothing.
        PermissionsRequest last = shadowOf(activity).getLastRequestedPermission();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        for (int i = 0; i < 5; i++) {
            join.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertSame(last, shadowOf(activity).getLastRequestedPermission());
    }
}
