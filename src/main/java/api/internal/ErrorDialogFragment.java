/*
 * Error dialog type that adds nothing to ApiDialog and only defines a separate subclass.
 */
package api.internal;

import api.ApiDialog;

public class ErrorDialogFragment extends ApiDialog {

}
