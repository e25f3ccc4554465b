package org.onepf.oms;

/**
 * Stand-in for OpenIAB's OpenIabHelper, which no Maven registry serves. It holds only the store
 * names that InAppConfig reads; it talks to no store and sells nothing.
 */
public class OpenIabHelper {

    public static final String NAME_GOOGLE = "com.google.play";
    public static final String NAME_APTOIDE = "cm.aptoide.pt";

    private OpenIabHelper() {
    }
}
