/*
 * Mirrors TaskDingDong for Gate records: list, delete, update and add each go through a new SGate
 * with the shared RunContext.us as the last argument. Any exception becomes a fixed err message.
 */
package com.velnoren.Task;

import com.velnoren.BLL.SGate;
import com.velnoren.MODELS.Gate;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.UI.Share.RunContext;

public class TaskGate {
	public static TaskParam getList() {
		TaskParam result = new TaskParam();
		SGate g = new SGate();
		try	 {
			result.result = g.getList(RunContext.us);
		} catch (Exception e) {
			result.err = "请检查网络错误代码TaskGate_getList";
		}
		return result;
	}

	/**
	 * The Gate is passed whole; DelGate decides which of its fields it uses.
	 */
	public static TaskParam del(Gate dd) {
		TaskParam result = new TaskParam();
		SGate g = new SGate();
		try	 {
			result.result = g.DelGate(dd,RunContext.us);
		} catch (Exception e) {
			result.err = "请检查网络错误代码TaskGate_del";
		}
		return result;
		 
	}

	public static TaskParam set(Gate dd) {
		TaskParam result = new TaskParam();
		SGate g = new SGate();
		try	 {
			result.result = g.setGate(dd,RunContext.us);
		} catch (Exception e) {
			result.err = "请检查网络错误代码TaskGate_set";
		}
		return result;
		 
	}

	/**
	 * code, name and remark are forwarded to addGate in that order, followed by the current user;
	 * none of them is checked here.
	 */
	public static TaskParam add(String code, String name, String remark) {
		TaskParam result = new TaskParam();
		SGate g = new SGate();
		try	 {
			result.result = g.addGate(code,name,remark,RunContext.us);
		} catch (Exception e) {
			result.err = "请检查网络错误代码TaskGate_add";
		}
		return result;
		 
	}
}
