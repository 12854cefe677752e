/*
 * Forwards a debounced click to SpinActivity.spin, so taps arriving in quick succession are
 * collapsed before they reach it.
 */
package com.cybero.cryptogameearnbitcoin.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SpinClickListener extends DebouncingOnClickListener {
    public final SpinActivity activity;

    public SpinClickListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.spin(view);
    }
}
