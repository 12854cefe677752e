package butterknife.internal;

import android.view.View;

/** Replacement for ButterKnife's view lookup used by the binding classes. */
public final class Utils {

    /** The view with the id under source; who names the field or method that needs it. */
    public static View findRequiredView(View source, int id, String who) {
        View view = source.findViewById(id);
        if (view == null) {
            throw new IllegalStateException("No view with id " + id + " for " + who);
        }
        return view;
    }

    /** The view as cls; who names the field that needs it. */
    public static <T> T castView(View view, int id, String who, Class<T> cls) {
        if (view != null && !cls.isInstance(view)) {
            throw new IllegalStateException("View with id " + id + " for " + who + " is a "
                    + view.getClass().getName() + ", not a " + cls.getName());
        }
        return cls.cast(view);
    }
}
