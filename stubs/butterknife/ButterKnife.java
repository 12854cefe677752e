package butterknife;

import android.view.View;

import java.lang.reflect.Constructor;
import java.util.LinkedHashMap;

/**
 * Replacement for ButterKnife's runtime lookup: finds the constructor of a class's binding class
 * (its name plus "_ViewBinding", taking the class and a View) and caches it by class.
 */
public final class ButterKnife {
    /** Binding constructors by target class; null where the class has none. */
    public static final LinkedHashMap<Class<?>, Constructor<?>> BINDINGS = new LinkedHashMap<>();

    public static synchronized Constructor<?> findBindingConstructorForClass(Class<?> cls) {
        if (BINDINGS.containsKey(cls)) {
            return BINDINGS.get(cls);
        }
        Constructor<?> constructor;
        try {
            Class<?> bindingClass =
                    Class.forName(cls.getName() + "_ViewBinding", false, cls.getClassLoader());
            constructor = bindingClass.getConstructor(cls, View.class);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // The result is null in this stub, whereas ButterKnife tries the superclass when the
            // binding class is missing and throws when the constructor is missing.
            constructor = null;
        }
        BINDINGS.put(cls, constructor);
        return constructor;
    }
}
