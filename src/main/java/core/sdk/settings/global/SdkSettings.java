/*
 * Holds two static flags, debug mode and logging, that any code in the process can read or set;
 * both start false.
 */
package core.sdk.settings.global;

/**
 * Process-wide switches of the app's SDK layer.
 */
public class SdkSettings {
    public static boolean debugMode;
    public static boolean logEnabled;

    public static void setDebugMode(boolean debugMode) {
        SdkSettings.debugMode = debugMode;
    }

    public static void setLogEnabled(boolean logEnabled) {
        SdkSettings.logEnabled = logEnabled;
    }
}
