/*
 * Wraps a single sweather lookup for a city in a TaskParam.
 */
package com.velnoren.Task;

import android.text.TextUtils;

import com.velnoren.BLL.sweather;
import com.velnoren.Task.Base.TaskParam;

public class TaskFJ {
	public static TaskParam LoadTq(String city) {
		TaskParam result = new TaskParam();
		sweather t = new sweather();
		try	 {
			// A null or empty city skips the lookup, so the returned TaskParam has neither result
			// nor err assigned here.
			if(!TextUtils.isEmpty(city))
			{
				result.result = t.Login(city);
			}
			 
		} catch (Exception e) {
			result.err = "请检查网络错误代码TaskFJ_LoadTq";
		}
		return result;
		
	}

}
