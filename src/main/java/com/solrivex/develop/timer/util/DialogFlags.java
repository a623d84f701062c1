/*
 * Holds one shared nullable flag, openHistoryTab, which starts null.
 */
package com.solrivex.develop.timer.util;

public final class DialogFlags {
    public static Boolean openHistoryTab = null;
}
