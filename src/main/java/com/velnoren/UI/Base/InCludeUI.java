/*
 * An embedded UI part that binds to an existing view instead of inflating its own. When built with
 * a parent screen, it registers so that the parent's first show starts it and the parent's Refresh
 * refreshes it. Its own show starts it once and only refreshes after that. setVisibility does
 * nothing here.
 */
package com.velnoren.UI.Base;

import android.content.Context;
import android.view.View;

public abstract class InCludeUI extends MyUI implements IinCludeUI {

    private Boolean mIsFirst = true;

    public InCludeUI(Context mContext, View view) {
        super(mContext);
        onCreate(view);
    }
    public InCludeUI(BaseUI parent) {
        super(parent);
        parent.AddInCludeUI(this);
        // It binds to the parent's whole inflated view, so onCreate looks up its widgets inside
        // that view.
        onCreate(parent.getView());
    }
    @Override
    public void setVisibility(int visibility){}

    protected abstract void onCreate(View view);

    public void show(){
        if(getParentUI() != null && getParentUI().getIsClosed()){
            return;
        }

        if(mIsFirst){
            mIsFirst = false;
            onDefault();
            onCreateListener();
            onStart();
        }
        else{
            Refresh();
        }
    }

    @Override
    public InCludeUI getThis() {
        return this;
    }
}
