/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app.
 * Base of the chart parts (description, legend, axes): only the enabled flag.
 */
package com.github.mikephil.charting.components;

public class ComponentBase {

    protected boolean mEnabled = true;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
