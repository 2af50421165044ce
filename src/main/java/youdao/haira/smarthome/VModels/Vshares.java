/*
 * Holds four string fields as one record, with no methods.
 */
package youdao.haira.smarthome.VModels;

public class Vshares {
	public String SBG_CODE;
	public String SBG_TYPE;
	public String XM;
	public String ZH;
}
