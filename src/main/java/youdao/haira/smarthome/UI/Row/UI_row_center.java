/*
 * Plain centred text row whose only behaviour is writing the row data's string form into the
 * holder's title in onDefault; the start, listener, click, delete and edit hooks do nothing.
 */
package youdao.haira.smarthome.UI.Row;

import youdao.haira.smarthome.UI.Adapter.Base.IBaseAdapter;
import youdao.haira.smarthome.UI.Base.BaseRow;
import youdao.haira.smarthome.UI.ViewHolders.Row_Center_Holder;

public class UI_row_center extends BaseRow {

    Row_Center_Holder mRow_center_holder;

    public UI_row_center(IBaseAdapter baseAdapter, Row_Center_Holder row_center_holder, int index, String data) {
        super(baseAdapter, row_center_holder, index, data);
        mRow_center_holder = row_center_holder;
    }

    @Override
    public void onStart() {

    }

    @Override
    protected void onDefault() {
        // The constructor accepts the data only as a String, so toString() shows that text as-is.
        mRow_center_holder.TV_title.setText(getData().toString());
    }

    @Override
    protected void onCreateListener() {

    }

    @Override
    protected void onItemClick() {

    }

    @Override
    protected Boolean onItemLongClick() {
        return null;
    }

    @Override
    public void delete() {

    }

    @Override
    public void edit(Object... objects) {

    }

}
