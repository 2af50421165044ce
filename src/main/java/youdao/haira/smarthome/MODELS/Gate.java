package youdao.haira.smarthome.MODELS;

/**
 * 网关实体
 */
public class Gate {
    //网关别名
    public String SBW_NAME;
    //网关code
    public String SBW_CODE;
}
