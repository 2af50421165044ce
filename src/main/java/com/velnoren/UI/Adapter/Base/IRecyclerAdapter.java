/*
 * Adds data-list operations for RecyclerView adapters to IBaseAdapter; lblNull is the text shown
 * when the given data is empty.
 */
package com.velnoren.UI.Adapter.Base;

import com.velnoren.UI.Base.BaseRow;

import java.util.Collection;

public interface IRecyclerAdapter<T> extends IBaseAdapter {
    //当前列表的行数
    int getItemCount();

    //获取这行
    BaseRow getRow(int position);

    //设置所有数据
    void setDataList(T[] t, String lblNull);
    void setDataList(Collection<T> t, String lblNull);

    //添加所有数据
    void addAll(Collection<T> t);

    //添加一条数据
    void add(T t);
    //某一行被单击
    void doItemClick(BaseRow row);

}
