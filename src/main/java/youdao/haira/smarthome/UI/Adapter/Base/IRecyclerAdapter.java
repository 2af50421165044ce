/*
 * Adds typed data loading to the adapter contract: replace the data from an array or collection,
 * with a title for the empty case, or append items.
 */
package youdao.haira.smarthome.UI.Adapter.Base;

import java.util.Collection;

import youdao.haira.smarthome.UI.Base.BaseRow;

public interface IRecyclerAdapter<T> extends IBaseAdapter{

    public void setDataList(T[] list, String nullTitle);

    public void setDataList(Collection<T> list, String nullTitle);

    public void add(T obj);

    public void addAll(Collection<T> list);

    public int getItemCount();

    public void doItemClick(BaseRow row);
}
