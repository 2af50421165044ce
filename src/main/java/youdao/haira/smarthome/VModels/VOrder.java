/*
 * Carries four string fields as one record, with no logic or checks.
 */
package youdao.haira.smarthome.VModels;

public class VOrder {
	public String OPL_CODE;
	public String CON;
	public String IS_DO;
	public String CREATE_TIME;
}
