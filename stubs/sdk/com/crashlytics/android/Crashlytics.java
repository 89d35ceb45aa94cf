// Stand-in for the crash reporter's kit, which no registry here serves: it holds nothing.
package com.crashlytics.android;

public class Crashlytics {
}
