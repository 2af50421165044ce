package com.velnoren.UI.Base;

/**
 * Contract for a part embedded in a screen's view: show it and set its visibility.
 */
public interface IinCludeUI extends IMyUI{
    public abstract void show();
    public abstract void setVisibility(int visibility);
}
