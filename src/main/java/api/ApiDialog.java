package api;

import android.app.DialogFragment;

/** The dialog fragment that shows API errors. */
public class ApiDialog extends DialogFragment {

}
