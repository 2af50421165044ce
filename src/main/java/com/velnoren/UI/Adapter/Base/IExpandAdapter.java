/*
 * Subtype of IBaseAdapter that adds no members of its own.
 */
package com.velnoren.UI.Adapter.Base;

public interface IExpandAdapter extends IBaseAdapter {


}
