package com.cybero.cryptogameearnbitcoin.activities;

import android.view.View;

import binding.ClickListenerBase;

/**
 * Holds the SpinActivity whose spin button it is attached to by SpinActivity_ViewBinding.
 */
public final class SpinClickListener extends ClickListenerBase {
    public final SpinActivity activity;

    public SpinClickListener(SpinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.spin(view);
    }
}
