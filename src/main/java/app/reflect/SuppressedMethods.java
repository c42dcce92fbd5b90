package app.reflect;

import java.lang.reflect.Method;

// Looks up Throwable.addSuppressed(Throwable) among the public methods of Throwable.
public abstract class SuppressedMethods {
    /**
     * Null when Throwable has no public addSuppressed taking exactly one Throwable.
     */
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        a.a_2.b(methods);
        Method addSuppressed = null;
        for (int i = 0; i < methods.length; i++) {
            Method mthd = methods[i];
            if(a.a_2.a(mthd.getName(), "addSuppressed")) {
                Class[] clsArr = mthd.getParameterTypes();
                a.a_2.d(clsArr, "getParameterTypes(...)");
                // Only a single-parameter method can match. Any other arity yields null here,
                // which never equals Throwable.class.
                Object firstType = clsArr.length == 1 ? clsArr[0] : null;
                if(a.a_2.a(firstType, Throwable.class)) {
                    addSuppressed = mthd;
                    break; // found match, result is non-null
                }
            }
        }

        addSuppressedMethod = addSuppressed;

        // getSuppressed is searched for as well, but the result is not kept
        for (int i = 0; i < methods.length && !a.a_2.a(methods[i].getName(), "getSuppressed"); i++) {}
    }
}
