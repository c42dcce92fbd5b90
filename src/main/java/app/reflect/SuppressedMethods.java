package app.reflect;

import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

// Looks up Throwable.addSuppressed(Throwable) among the public methods of Throwable.
public abstract class SuppressedMethods {
    /**
     * Null when Throwable has no public addSuppressed taking exactly one Throwable.
     */
    public static final Method addSuppressedMethod;

    static {
        Method[] methods = Throwable.class.getMethods();
        Intrinsics.checkNotNull(methods);
        Method addSuppressed = null;
        for (int i = 0; i < methods.length; i++) {
            Method method = methods[i];
            if(Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                Class[] clsArr = method.getParameterTypes();
                Intrinsics.checkNotNullExpressionValue(clsArr, "getParameterTypes(...)");
                // Only a single-parameter method can match. Any other arity yields null here,
                // which never equals Throwable.class.
                Object firstType = clsArr.length == 1 ? clsArr[0] : null;
                if(Intrinsics.areEqual(firstType, Throwable.class)) {
                    addSuppressed = method;
                    break; // found match, result is non-null
                }
            }
        }

        addSuppressedMethod = addSuppressed;

        // getSuppressed is searched for as well, but the result is not kept
        for (int i = 0; i < methods.length && !Intrinsics.areEqual(methods[i].getName(), "getSuppressed"); i++) {}
    }
}
