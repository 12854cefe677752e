package butterknife.internal;

import android.view.View;

/**
 * Replacement for ButterKnife's click listener base: each click goes to the subclass's doClick;
 * none is held back.
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        doClick(view);
    }

    public abstract void doClick(View view);
}
