/*
 * Wraps four SGate calls (list, delete, update, add) in TaskParam results. Each method creates its
 * own SGate, passes the shared RunContext.us as the last argument and stores the call's return in
 * result.result. Any exception becomes a fixed err message that names the method.
 */
package com.velnoren.Task;

import com.velnoren.BLL.SGate;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.VModels.VDingDong;

public class TaskDingDong {
	public static TaskParam getList() {
		TaskParam result = new TaskParam();
		SGate g = new SGate();
		try	 {
			result.result = g.getDDs(RunContext.us);
		} catch (Exception e) {
			result.err = "请检查网络错误代码TaskDingDong_getList";
		}
		return result;
	}

	public static TaskParam del(VDingDong vdd) {
		TaskParam result = new TaskParam();
		SGate g = new SGate();
		try	 {
			result.result = g.DelDD(vdd,RunContext.us);
		} catch (Exception e) {
			result.err = "请检查网络错误代码TaskDingDong_del";
		}
		return result;
		 
	}

	public static TaskParam set(VDingDong vdd) {
		TaskParam result = new TaskParam();
		SGate g = new SGate();
		try	 {
			result.result = g.SetDD(vdd,RunContext.us);
		} catch (Exception e) {
			result.err = "请检查网络错误代码TaskDingDong_set";
		}
		return result;
		 
	}

	/**
	 * name is forwarded as given; unlike TaskFJ.LoadTq, no empty-string check is made here.
	 */
	public static TaskParam add(String name) {
		TaskParam result = new TaskParam();
		SGate g = new SGate();
		try	 {
			result.result = g.AddDD(name,RunContext.us);
		} catch (Exception e) {
			result.err = "请检查网络错误代码TaskDingDong_add";
		}
		return result;
		 
	}
}
