/*
 * Wraps four SDevies calls in TaskParam results, each scoped by the current user's GUS_CODE, which
 * is read from RunContext.us inside the try. A fresh SDevies is made for each call, and any
 * exception is turned into a fixed err string, with result.result left unassigned.
 */
package com.velnoren.Task;

import com.velnoren.BLL.SDevies;
import com.velnoren.MODELS.DEVICES;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.VModels.Vshares;

public class TaskGX {
	public static TaskParam LoadGXSB() {
		 SDevies s = new SDevies();
		TaskParam result = new TaskParam();
		try	 {
			result.result = s.gxsb(RunContext.us.GUS_CODE);
		} catch (Exception e) {
			result.err = "请检查网络错误代码TaskGX_LoadGXSB";
		}
		return result;
	}

	public static TaskParam LoadSBGXLB(DEVICES s) {
		 SDevies se = new SDevies();
		TaskParam result = new TaskParam();
		try	 {
			result.result =  se.sbgxlb(RunContext.us.GUS_CODE,s);
		} catch (Exception e) {
			result.err = "请检查网络错误代码TaskGX_LoadSBGXLB";
		}
		return result;
	}

	/**
	 * The argument order is rearranged for SDevies.GxAdd: the Vshares comes first, then GUS_CODE,
	 * then the device.
	 */
	public static TaskParam  GxAdd(DEVICES s, Vshares  VS) {
		 SDevies se = new SDevies();
		TaskParam result = new TaskParam();
		try	 {
			result.result = se.GxAdd(VS,RunContext.us.GUS_CODE,s);
		} catch (Exception e) {
			result.err = "请检查网络错误代码TaskGX_GxAdd";
		}
		return result;
	}

	public static TaskParam DelGx(Vshares VS) {
		 SDevies se = new SDevies();
		TaskParam result = new TaskParam();
		try	 {
			result.result = se.DelGx(VS,RunContext.us.GUS_CODE);
		} catch (Exception e) {
			result.err = "请检查网络错误代码TaskGX_DelGx";
		}
		return result;
	}
}
