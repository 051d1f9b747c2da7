/* Stand-in for Google Analytics' Tracker under its shrunk name. */
package com.google.android.gms.analytics;

public class o extends Tracker {
}
