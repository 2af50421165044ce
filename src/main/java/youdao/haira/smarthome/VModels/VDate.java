/*
 * Holds a date and time as six long fields, each -1 until assigned.
 */
package youdao.haira.smarthome.VModels;

public class VDate {
	public long year=-1;
	public long month=-1;
	public long day=-1;
	public long hour=-1;
	public long min=-1;
	public long sec=-1;
}
