// Stand-in for the private privacy-dialog library (not served here): only the dialog themes
// that an application names; no dialog is shown.
package com.hhjz.pdlib;

public class AppStartPrivacyBuilder {
    public enum DialogTheme {
        WhiteBgAndBlueBt
    }
}
