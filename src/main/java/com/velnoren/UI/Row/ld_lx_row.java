/*
 * Row for one linkage type (VLDLX) of a device (VLDSB). It shows the type's LDNAME and, when
 * tapped, builds a new VPlace for that linkage and returns it through doReturn.
 */
package com.velnoren.UI.Row;

import com.velnoren.UI.Adapter.Base.IBaseAdapter;
import com.velnoren.UI.Base.BaseRow;
import com.velnoren.UI.ViewHolders.LD_LX_row_Holder;
import com.velnoren.VModels.VLDLX;
import com.velnoren.VModels.VLDSB;
import com.velnoren.VModels.VPlace;

public class ld_lx_row extends BaseRow {
    LD_LX_row_Holder mRow_holder;
    VLDSB mVLDSB;
    VLDLX mVLDLX;
    Boolean mIsLastChild;
    public ld_lx_row (IBaseAdapter adapter, LD_LX_row_Holder h,VLDSB vldsb, int i, VLDLX data, Boolean isLastChild) {
        super(adapter,h,i,data);
        mRow_holder = h;
        mVLDSB = vldsb;
        mVLDLX = data;
        mIsLastChild = isLastChild;
    }

    @Override
    protected void onCreateListener() {

    }

    @Override
    protected void onDefault() {

    }

    @Override
    public void delete() {

    }

    @Override
    public void edit(Object... params) {

    }

    public LD_LX_row_Holder getRow_holder() {
        return mRow_holder;
    }

    @Override
    protected void onStart() {
        mRow_holder.TV_title.setText(mVLDLX.LDNAME);
    }

    @Override
    protected void onItemClick() {
        VPlace mPlace = new VPlace();
        // The fields are packed as follows. PLA_TYPE is "2". The name joins SBZ_NAME, LDNAME and
        // "联动". DO_DAY is "1_" plus the device code, so code A1 gives "1_A1". DO_HOUR holds the
        // LDLX value. The place is new on every tap, so earlier results are not changed.
        mPlace.PLA_TYPE = "2";
        mPlace.PLA_NAME = mVLDSB.SBZ_NAME+mVLDLX.LDNAME+"联动";
        mPlace.DO_DAY= "1_"+mVLDSB.SBZ_CODE;
        mPlace.DO_HOUR= mVLDLX.LDLX;
        doReturn(mPlace);
    }

    @Override
    protected Boolean onItemLongClick() {
        return false;
    }
}
