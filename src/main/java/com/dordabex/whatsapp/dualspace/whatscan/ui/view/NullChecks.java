/*
 * Static wrappers over kotlin.jvm.internal.Intrinsics. The parameter checks throw when value is
 * null and name the parameter, the expression checks do the same but name the expression, and
 * several method names map to the same check.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks, under the names the listeners call them by.
 */
public final class NullChecks {

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * This never returns normally; it always throws UninitializedPropertyAccessException naming
     * the property.
     */
    public static void throwUninitializedProperty(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }
}
