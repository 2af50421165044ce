/*
 * One list row bound to a data object and an index; it tags its holder's view with itself, sizes
 * that view once per holder, routes clicks to onItemClick and onItemLongClick, and in bindData
 * runs the setup hooks before registering with the adapter.
 */
package youdao.haira.smarthome.UI.Base;

import youdao.haira.smarthome.UI.Adapter.Base.IBaseAdapter;

public abstract class BaseRow extends MyUI implements IBaseRow {

	public IViewHolder getViewHolder() {
		return mViewHolder;
	}

	protected IBaseAdapter mBaseAdapter;
	IViewHolder mViewHolder;
	int mIndex;

	public BaseRow(IBaseAdapter adapter, IViewHolder viewHolder, int index,
			Object data) {
		super(adapter.getListUI());
		mBaseAdapter = adapter;
		mViewHolder = viewHolder;
		mIndex = index;
		mData = data;
		initViewHolder();
		initListener();
	}

	/**
	 * Leaves the adapter and holder unset, so setBaseAdapter and setViewHolder must be called
	 * before bindData or doReturn.
	 */
	public BaseRow(BaseUI parentUI, int index, Object data) {
		super(parentUI);
		mIndex = index;
		mData = data;
		initListener();
	}

	protected void setIndex(int index) {
		mIndex = index;
	}

	protected void setBaseAdapter(IBaseAdapter adapter) {
		mBaseAdapter = adapter;
	}

	protected void setViewHolder(IViewHolder viewHolder) {
		mViewHolder = viewHolder;
		initViewHolder();
	}

	private void initViewHolder() {
		// The tag lets code that holds only the view find this row.
		mViewHolder.getItemView().setTag(this);
		if (!mViewHolder.getIsAjastedSize()) {
			onAjastSize(mViewHolder.getItemView());
			mViewHolder.setIsAjastedSize(true);
		}
	}

	private void initListener() {
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(MyUI ui) {
				((BaseRow) ui).onItemClick();
			}
		});
		setOnLongClickListener(new OnLongClickListener() {
			@Override
			public Boolean onLongClick(MyUI ui) {
				Boolean b = ((BaseRow) ui).onItemLongClick();
				// A null result from onItemLongClick becomes false.
				return b == null ? false : true;
			}
		});
	}

	/* 绑定期间不可进行自身内部操作 */
	public void bindData() {
		onDefault();
		onCreateListener();
		onStart();
		// Registration comes last, after onStart, so the adapter receives a fully set-up row.
		mBaseAdapter.AddRow(this);
	}

	protected abstract void onItemClick();

	protected abstract Boolean onItemLongClick();

	@Override
	protected void doReturn(Object... params) {
		mBaseAdapter.doReturn(this, params);
	}

	@Override
	public int getIndex() {
		return mIndex;
	}

	private Object mData;

	public Object getData() {
		return mData;
	}
	@Override
	public BaseRow getThis() {
		return this;
	}
}
