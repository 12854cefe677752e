/*
 * Binds SpinActivity's three annotated view fields from the given root view and attaches the spin
 * button's click handler. Each lookup goes through ButterKnife's required-view helpers, which
 * throw with the quoted field description if an id is missing or the view has the wrong type.
 */
package com.cybero.cryptogameearnbitcoin.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cybero.cryptogameearnbitcoin.R;

public class SpinActivity_ViewBinding implements Unbinder {

    @UiThread
    public SpinActivity_ViewBinding(SpinActivity target, View source) {
        View view = Utils.findRequiredView(source, R.id.spinBtn, "field 'spinBtn' and method 'spin'");
        target.spinBtn = Utils.castView(view,
                R.id.spinBtn, "field 'spinBtn'", Button.class);
        view.setOnClickListener(new SpinClickListener(target));
        target.resultTv = Utils.castView(Utils.findRequiredView(source, R.id.resultTv, "field 'resultTv'")
        , R.id.resultTv, "field 'resultTv'", TextView.class);
        target.wheel = Utils.castView(Utils.findRequiredView(source,
                R.id.wheel, "field 'wheel'")
        ,R.id.wheel, "field 'wheel'", ImageView.class);
    }

}
