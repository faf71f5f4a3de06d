/*
 * Static readers that turn missing JSON values into 0 or false.
 */
package com.dordabex.whatsapp.dualspace.whatscan.ui.view;

public final class JsonHelper {
    public static final class Values {
        /** The int under key, or 0 when there is none. */
        public static int getInt(JsonWrapper json, String key) {
            Integer value = json.getIntOrNull(key);
            // A missing key and a stored 0 both give 0.
            return value == null ? 0 : value;
        }

        /** Whether key holds true. */
        public static boolean getBoolean(JsonWrapper json, String key) {
            // Any value not equal to Boolean.TRUE gives false.
            return Boolean.TRUE.equals(json.getValue(key));
        }
    }
}
