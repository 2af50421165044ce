/*
 * Row contract: delete it, edit it with any values, and read its list index.
 */
package com.velnoren.UI.Base;

public interface IBaseRow extends IMyUI{
    public abstract void delete();
    public abstract void edit(Object... objs);
    public abstract int getIndex();

}
