/*
 * Groups eight string fields; the day, hour and minute values stay as unparsed text.
 */
package youdao.haira.smarthome.VModels;

public class VPlace {
	public String PLI_ID;
	public String PLA_NAME;
	public String PLA_TYPE;
	public String PLA_REPT;
	public String DO_DAY;
	public String DO_HOUR;
	public String DO_MIN;
	public String zl;
}
