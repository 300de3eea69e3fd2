package app.ui.activity;

import D0.ColorLocalKey;

public abstract class ViewModelLocals {
    public static final ColorLocalKey localViewModel = new ColorLocalKey(ViewModelDefaults.INSTANCE);
}
