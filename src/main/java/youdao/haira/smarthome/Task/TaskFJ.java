/*
 * Fetches weather for a city id through sweather.Login and returns either the result or a fixed
 * error message in a new TaskParam, without using the user context.
 */
package youdao.haira.smarthome.Task;

import youdao.haira.smarthome.BLL.sweather;
import youdao.haira.smarthome.Task.Base.TaskParam;

public class TaskFJ {
    //加载天气
    public static TaskParam LoadTq(String cityid) {
        TaskParam taskParam = new TaskParam();
        sweather sbusy = new sweather();
        try {
            taskParam.result = sbusy.Login(cityid);
        } catch (Exception e) {
            taskParam.err = "请检查网络错误代码TaskFJ_LoadTq";
        }
        return taskParam;
    }


}
