/*
 * Lists, unbinds and adds gateways for the logged-in user through SGate, returning each result or
 * an error message in a fresh TaskParam. Each call passes the whole RunContext.us object rather
 * than only its code.
 */
package youdao.haira.smarthome.Task;

import youdao.haira.smarthome.BLL.SGate;
import youdao.haira.smarthome.MODELS.Gate;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.UI.Share.RunContext;

/**
 * 网关管理任务
 */
public class TaskGate {
    //获取网关列表
    public static TaskParam getList() {
        TaskParam taskParam = new TaskParam();
        SGate sbusy = new SGate();
        try {
            taskParam.result = sbusy.getList(RunContext.us);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskGate_getList";
        }
        return taskParam;
    }
    //解除绑定
    public static TaskParam del(Gate g){
        TaskParam taskParam = new TaskParam();
        SGate sbusy = new SGate();
        try {
            taskParam.result = sbusy.DelGate(g,RunContext.us);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskGate_del";
        }
        return taskParam;
    }
    /**
     * Binds a new gateway by forwarding hm, pwd and name in that order with the current user, and
     * returns SGate's result as is.
     */
    public static TaskParam add(String hm,String pwd,String name){
        TaskParam taskParam = new TaskParam();
        SGate sbusy = new SGate();
        try {
            taskParam.result = sbusy.addGate(hm,pwd,name,RunContext.us);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskGate_add";
        }
        return taskParam;
    }



}
