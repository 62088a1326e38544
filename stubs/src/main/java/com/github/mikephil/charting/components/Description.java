/*
 * Stand-in for the MPAndroidChart library (com.github.mikephil.charting), written for this app.
 * Chart description: only the enabled flag; never drawn.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
