/*
 * Groups stateless static wrappers, each taking one view or layout as its first argument and
 * making exactly one call on it, passing the other arguments unchanged and returning what that
 * call returns. @JvmStatic lets Java callers invoke them as plain static methods. Nothing is
 * shared between wrappers, so they can be called in any order.
 */
package com.google.firebase

import android.view.ViewStructure
import android.view.WindowInsets
import android.view.autofill.AutofillId
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textfield.TextInputLayout
import com.unity3d.services.ads.adunit.AdUnitRelativeLayout
import com.unity3d.services.ads.video.VideoPlayerView

// Static wrappers that forward to newer platform View APIs.
object ExternalSyntheticApiModelOutline0 {

    // setDefaultFocusHighlightEnabled(boolean)
    @JvmStatic
    fun setNavItemDefaultFocusHighlightEnabled(view: NavigationBarItemView, enabled: Boolean) {
        view.setDefaultFocusHighlightEnabled(enabled)
    }

    // setHandwritingBoundsOffsets(float, float, float, float)
    @JvmStatic
    fun setSearchBarHandwritingOffsets(bar: SearchBar, left: Float, top: Float, right: Float, bottom: Float) {
        // The four offsets go to the bar in the same left, top, right, bottom order as received.
        bar.setHandwritingBoundsOffsets(left, top, right, bottom)
    }

    // setAudioFocusRequest(int)
    @JvmStatic
    fun setVideoPlayerAudioFocusRequest(view: VideoPlayerView, focusRequest: Int) {
        view.setAudioFocusRequest(focusRequest)
    }

    // getRootWindowInsets()
    @JvmStatic
    fun getAdUnitRootWindowInsets(layout: AdUnitRelativeLayout): WindowInsets? {
        // The Kotlin property reads getRootWindowInsets(), which gives null while the view is
        // detached from a window.
        return layout.rootWindowInsets
    }

    // SnackbarBaseLayout is a protected nested class of material's, so Kotlin needs leave to name it.
    @Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
    @JvmStatic
    fun getSnackbarRootWindowInsets(layout: BaseTransientBottomBar.SnackbarBaseLayout): WindowInsets? {
        return layout.rootWindowInsets
    }

    // onProvideAutofillVirtualStructure(ViewStructure, int)
    @JvmStatic
    fun provideTextInputAutofillVirtualStructure(layout: TextInputLayout, structure: ViewStructure, flags: Int) {
        layout.onProvideAutofillVirtualStructure(structure, flags)
    }

    /**
     * Like the wrappers above, forwards to getAutofillId() through its Kotlin property form, and
     * the result may be null.
     */
    @JvmStatic
    fun getTextInputAutofillId(layout: TextInputLayout): AutofillId? {
        return layout.autofillId
    }

    // onProvideAutofillStructure(ViewStructure, int)
    @JvmStatic
    fun provideTextInputAutofillStructure(layout: TextInputLayout, structure: ViewStructure, flags: Int) {
        // Unlike the virtual-structure wrapper above, this fills the structure through the plain
        // autofill callback.
        layout.onProvideAutofillStructure(structure, flags)
    }
}
