// Stand-in for MPAndroidChart 3.1.0's components.ComponentBase: keeps the settings it is given.
package com.github.mikephil.charting.components;

/**
 * A part of a chart that can be switched off.
 */
public abstract class ComponentBase {

    protected boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
