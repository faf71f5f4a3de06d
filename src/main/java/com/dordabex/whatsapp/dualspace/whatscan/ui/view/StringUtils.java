/*
 * Gathers static helpers: thin string concatenation and StringBuilder wrappers, plus a dialog
 * helper that wires a cancel view and fetches a required view by id.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Small string and dialog helpers.
 */
public final class StringUtils {

    public static String startQuote(char quote) {
        return String.valueOf(quote);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    /**
     * Only forwards to newBuilder, so both give a new builder seeded with start.
     */
    public static StringBuilder builder(String start) {
        return newBuilder(start);
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** A script URL: the scheme prefix ("javascript:") followed by the code. */
    public static String wrapJavascript(String prefix, String code) {
        return prefix + code;
    }

    /**
     * Appends the class's simple name without its package, then the separator; for example,
     * String.class with ", " appends "String, ".
     */
    public static void appendClassName(Class<?> cls, StringBuilder builder, String separator) {
        builder.append(cls.getSimpleName()).append(separator);
    }

    /**
     * Makes the dialog's cancel view dismiss it and returns its view with the given id (the
     * confirm action), failing with the given expression's name when it is absent.
     */
    public static View bindCancelAndFind(Dialog dialog, View cancel, int id, String expression) {
        cancel.setOnClickListener(new DialogCancelListener(dialog));
        // The lookup searches the dialog's content, so call this after the dialog's layout is set.
        // A missing id makes the next check throw, with expression as its text.
        View view = dialog.findViewById(id);
        Intrinsics.checkNotNullExpressionValue(view, expression);
        return view;
    }

    /**
     * Same behaviour as bindCancelAndFind under another name.
     */
    public static View bindCancelFindView(Dialog dialog, View cancel, int id, String expression) {
        return bindCancelAndFind(dialog, cancel, id, expression);
    }
}
