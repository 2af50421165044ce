/*
 * Ties one list row to its adapter, view holder, position and data item. The first constructor
 * wires the holder at once. The second leaves the adapter and holder null until setBaseAdapter and
 * setViewHolder are called, and both must happen before bindData. bindData runs onDefault,
 * onCreateListener and onStart, then registers the row through AddRow.
 */
package com.velnoren.UI.Base;

import com.velnoren.UI.Adapter.Base.IBaseAdapter;

public abstract class BaseRow extends MyUI implements IBaseRow{

    protected IBaseAdapter mBaseAdapter;
    int mIndex;
    private Object mData;

    IViewHolder mViewHolder;

    public IViewHolder getViewHolder() {
        return mViewHolder;
    }

    public BaseRow(IBaseAdapter baseAdapter, IViewHolder holder, int index, Object data) {
        // The parent UI comes from the adapter's getListUI, so the row uses that screen's context
        // and activity.
        super(baseAdapter.getListUI());

        mBaseAdapter = baseAdapter;
        mViewHolder = holder;
        mIndex = index;
        mData = data;

        initViewHolder();
        initListener();
    }

    public BaseRow(BaseUI base,  int index, Object data) {
        super(base);

        mIndex = index;
        mData = data;

        initListener();
    }

    protected void setIndex(int index){
        mIndex = index;
    }

    protected void setBaseAdapter(IBaseAdapter baseAdapter){
        mBaseAdapter = baseAdapter;
    }

    protected void setViewHolder(IViewHolder holder){
        mViewHolder = holder;
        initViewHolder();
    }

    private void initViewHolder(){
        // Tagging the item view with this row lets code that holds only the view find its row. The
        // size flag lives on the holder, so a recycled holder is not resized again for a new row.
        mViewHolder.getItemView().setTag(this);
        if(!mViewHolder.getIsAjastedSize()){
            onAjastSize(mViewHolder.getItemView());
            mViewHolder.setIsAjastedSize(true);
        }
    }

    private void initListener(){
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(MyUI ui) {
                BaseRow row = (BaseRow)ui;
                row.onItemClick();
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public Boolean onLongClick(MyUI ui) {
                // A long click reports true for any non-null result, even false, and reports false
                // only for null.
                BaseRow row = (BaseRow)ui;
                Boolean rst = row.onItemLongClick();
                if (rst == null){
                    return false;
                }
                return true;
            }
        });
    }

    public void bindData(){
        onDefault();
        onCreateListener();
        onStart();
        mBaseAdapter.AddRow(this);
    }

    @Override
    protected void doReturn(Object... objs) {
        // Results go to the adapter together with this row, not to the return listeners.
        mBaseAdapter.doReturn(this, objs);
    }

    protected abstract void onItemClick();
    protected abstract Boolean onItemLongClick();

    @Override
    public int getIndex() {
        return mIndex;
    }

    public Object getData() {
        return mData;
    }


    @Override
    public BaseRow getThis() {
        return this;
    }

    int clickCount = 0;
    long firClick = 0, secClick = 0;
}
