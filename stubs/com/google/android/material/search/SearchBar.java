// Stand-in for material's SearchBar (the material versions that have it can't be linked here): a plain
// androidx Toolbar.
package com.google.android.material.search;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

public class SearchBar extends Toolbar {
    public SearchBar(Context context) {
        super(context);
    }
}
