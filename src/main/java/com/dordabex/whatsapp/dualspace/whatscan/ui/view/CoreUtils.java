/*
 * Argument checks that throw IllegalArgumentException, with or without a message, and a string
 * comparison.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

import java.util.Objects;

public final class CoreUtils {
    public static final class Helpers {
        public static void checkArgument(boolean expression) {
            if (!expression) {
                throw new IllegalArgumentException();
            }
        }

        public static void checkArgument(boolean expression, String message) {
            if (!expression) {
                throw new IllegalArgumentException(message);
            }
        }

        public static boolean textEquals(String a, String b) {
            // Null-safe: two nulls are equal, and one null against a string is not.
            return Objects.equals(a, b);
        }
    }
}
