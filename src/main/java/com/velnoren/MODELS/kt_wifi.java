/*
 * Plain record with an int _id and six String network values such as SSID, BSSID and IP.
 */
package com.velnoren.MODELS;

public class kt_wifi {

	public int _id;
	public String SSID;
	public String BSSID;
	public String MAC;
	public String NetID;
	public String pwd;
	public String IP;

}
