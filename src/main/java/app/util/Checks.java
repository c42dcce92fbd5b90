package app.util;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null and equality checks of the decompiled code, handed on to Kotlin's own.
 */
public abstract class Checks {
    public static void checkNotNullParameter(Object value, String name) { Intrinsics.checkNotNullParameter(value, name); }

    public static void checkNotNullExpressionValue(Object value, String expression) { Intrinsics.checkNotNullExpressionValue(value, expression); }

    public static void throwUninitializedPropertyAccessException(String name) { Intrinsics.throwUninitializedPropertyAccessException(name); }

    public static boolean areEqual(Object first, Object second) { return Intrinsics.areEqual(first, second); }
}
