/*
 * Non-swipeable row that lists a saved Zhs account by its ZH field. Tapping it opens LoginActivity
 * with the account's ZH and PWD as extras and closes the current screen. Its edit, delete and
 * right-side hooks do nothing.
 */
package com.velnoren.UI.Row;

import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.LoginActivity;
import com.velnoren.MODELS.Zhs;
import com.velnoren.R;
import com.velnoren.UI.Adapter.Base.IRecyclerAdapter;
import com.velnoren.UI.ViewHolders.Row_Holder;

public class Zhs_row  extends UI_row{
    Zhs mGate;
   public Zhs_row(IRecyclerAdapter adapter, Row_Holder h, int i, Zhs data) {
        super(adapter,h,i,data);
        mGate = data;
       // Swipe is turned off in the constructor, so no swipe actions appear on this row.
       setHasSwipe(false);
    }

    @Override
    protected void onDefault() {

    }

    @Override
    void setEdit() {

    }

    @Override
    void setRight(ImageView iv, Button btn) {

    }
    @Override
    void setMid(TextView mid,TextView tv) {
        mid.setText(mGate.ZH);
    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    void setLeft(ImageView iv) {
        iv.setImageResource(R.drawable.ic_leak_add_blue_24dp);
    }

    @Override
    public void delete() {

    }

    @Override
    public void edit(Object... params) {

    }

    @Override
    public void onRightClick() {

    }

    @Override
    protected void onItemClick() {
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setAction(android.content.Intent.ACTION_VIEW);
        // The extras are named "zh" and "pwd", and LoginActivity reads them under those keys.
        intent.putExtra("zh",mGate.ZH);
        intent.putExtra("pwd",mGate.PWD);
        getActivity().startActivity(intent);
        // finish() follows startActivity, so the current screen leaves the back stack once the
        // login screen has been launched.
        getActivity().finish();
    }


}
