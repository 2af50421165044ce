/*
 * Pairs an int week value with a name string.
 */
package youdao.haira.smarthome.VModels;

public class VWeek {
	public int week;
	public String name;
	/**
	 * Leaves week at 0 and name null.
	 */
	public VWeek(){
		
	}
	public VWeek(int week,String name){
		this.week=week;
		this.name=name;
	}
}
