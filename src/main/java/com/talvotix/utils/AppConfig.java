/*
 * Holds one process-wide on/off flag in a static field that starts false. It can be read and
 * written through the static methods or through the ACCESS object, which forwards to them. The
 * payments screen reads it to choose its tab colours.
 */
package com.talvotix.utils;

public final class AppConfig {

    public static final AppConfigAccess ACCESS = new AppConfigAccess();
    private static final String FILE_PROVIDER_AUTHORITY = "com.indiaincgroup.fileprovider";
    private static final int REQUEST_CODE = 1002;
    private static boolean enabled;

    public static final class AppConfigAccess {
        private AppConfigAccess() {
        }

        public final void setEnabled(boolean enabled) {
            AppConfig.setEnabled(enabled);
        }

        public final boolean isEnabled() {
            return AppConfig.isEnabled();
        }
    }

    public static final void setEnabled(boolean enabled) {
        AppConfig.enabled = enabled;
    }

    public static final boolean isEnabled() {
        return enabled;
    }
}
