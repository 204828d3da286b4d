/*
 * Robolectric tests that call the static helpers of ExternalSyntheticApiModelOutline0 on real
 * views, then read the result back through each view's own getters or a Robolectric shadow. Every
 * test builds its widgets on the shared themed context. The audio-focus test swaps in a shadow so
 * the focus request can be read back. The insets test attaches its views to the activity window
 * before comparing.
 */
package com.google.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.audiopolicy.AudioPolicy;
import android.net.Uri;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.SurfaceHolder;
import android.view.WindowInsets;
import android.view.contentcapture.ViewNode;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.R;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.search.SearchBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.unity3d.services.ads.adunit.AdUnitRelativeLayout;
import com.unity3d.services.ads.video.VideoPlayerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ExternalSyntheticApiModelOutline0Test {
    /**
     * JUnit makes a new instance for each test, so every test gets its own fully set-up activity.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Material widgets such as TextInputLayout check for a MaterialComponents theme when built, so
     * they are made from this wrapper and not from the bare activity.
     */
    final Context context = new ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_Light);

    @Test
    public void navItemFocusHighlightIsSet() {
        BottomNavigationItemView item = new BottomNavigationItemView(context);
        ExternalSyntheticApiModelOutline0.setNavItemDefaultFocusHighlightEnabled(item, false);
        assertFalse(item.getDefaultFocusHighlightEnabled());
    }

    @Test
    public void searchBarHandwritingOffsetsAreSet() {
        SearchBar bar = new SearchBar(context);
        ExternalSyntheticApiModelOutline0.setSearchBarHandwritingOffsets(bar, 1f, 2f, 3f, 4f);
        // A delta of 0 demands exact values, and since 1 to 4 are all different, a swapped side
        // would fail.
        assertEquals(1f, bar.getHandwritingBoundsOffsetLeft(), 0f);
        assertEquals(2f, bar.getHandwritingBoundsOffsetTop(), 0f);
        assertEquals(3f, bar.getHandwritingBoundsOffsetRight(), 0f);
        assertEquals(4f, bar.getHandwritingBoundsOffsetBottom(), 0f);
    }

    /** VideoView asks through the overload that Robolectric does not record: it is handed on to one that does. */
    @Implements(AudioManager.class)
    public static class RecordingAudioManager extends ShadowAudioManager {
        /**
         * The caller gets back whatever the recording overload returns, so the focus outcome stays
         * the same while the request is kept.
         */
        @Implementation
        protected int requestAudioFocus(android.media.AudioFocusRequest request, AudioPolicy policy) {
            return requestAudioFocus(request);
        }
    }

    @Test
    @Config(shadows = RecordingAudioManager.class)
    public void videoPlayerAsksForTheGivenAudioFocusWhenItOpensAVideo() {
        VideoPlayerView view = new VideoPlayerView(context);
        // A transient gain is used so the final check can tell this value apart from a plain gain
        // request.
        ExternalSyntheticApiModelOutline0.setVideoPlayerAudioFocusRequest(view, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        // Robolectric's setVideoURI keeps the uri to itself, so it is set as VideoView would set it;
        // the view opens the video once its surface exists.
        ReflectionHelpers.setField(view, "mUri", Uri.parse("file:///video.mp4"));
        SurfaceHolder holder = shadowOf(view).getFakeSurfaceHolder();
        // Every registered callback is told the surface exists, VideoView's own among them, which
        // opens the video and asks for focus.
        for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        AudioManager audio = activity.getSystemService(AudioManager.class);
        // Only the last recorded request is checked, so any later focus request would hide this
        // one.
        assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT, shadowOf(audio).getLastAudioFocusRequest().durationHint);
    }

    @Test
    public void rootWindowInsetsAreNullUntilAttached() {
        AdUnitRelativeLayout adUnit = new AdUnitRelativeLayout(context);
        Snackbar.SnackbarLayout snackbar = (Snackbar.SnackbarLayout) Snackbar.make(
                new FrameLayout(context), "x", Snackbar.LENGTH_SHORT).getView();
        // Neither view is in a window yet, so both helpers give null.
        assertNull(ExternalSyntheticApiModelOutline0.getAdUnitRootWindowInsets(adUnit));
        assertNull(ExternalSyntheticApiModelOutline0.getSnackbarRootWindowInsets(snackbar));

        FrameLayout root = new FrameLayout(context);
        root.addView(adUnit);
        root.addView(snackbar);
        // The content view is set and the main looper idled so the attach and the insets dispatch
        // actually run before the views are read.
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        assertNotNull(insets);
        // The children are expected to report the very insets the decor view reports, since root
        // window insets are shared across one window.
        assertEquals(insets, ExternalSyntheticApiModelOutline0.getAdUnitRootWindowInsets(adUnit));
        assertEquals(insets, ExternalSyntheticApiModelOutline0.getSnackbarRootWindowInsets(snackbar));
    }

    @Test
    public void textInputAutofillIdAndStructuresComeFromTheLayout() {
        TextInputLayout layout = new TextInputLayout(context);
        assertNotNull(ExternalSyntheticApiModelOutline0.getTextInputAutofillId(layout));
        // Comparing with getAutofillId shows the helper hands back the layout's own id.
        assertEquals(layout.getAutofillId(), ExternalSyntheticApiModelOutline0.getTextInputAutofillId(layout));

        ViewNode.ViewStructureImpl structure = new ViewNode.ViewStructureImpl(layout);
        ExternalSyntheticApiModelOutline0.provideTextInputAutofillStructure(layout, structure, 0);
        // The node takes the class name the layout reports, here LinearLayout's and not
        // TextInputLayout's.
        assertEquals(LinearLayout.class.getName(), structure.getNode().getClassName());

        // Without autofill compatibility mode a view adds no virtual children.
        ViewNode.ViewStructureImpl virtual = new ViewNode.ViewStructureImpl(layout);
        ExternalSyntheticApiModelOutline0.provideTextInputAutofillVirtualStructure(layout, virtual, 0);
        // A null class name shows the virtual-structure call filled nothing into the node itself.
        assertNull(virtual.getNode().getClassName());
        assertEquals(0, virtual.getChildCount());
    }
}
