package youdao.haira.smarthome.MODELS;

/**
 * 场景实体
 */
public class Place {
    //主键
    public int _id;
    //场景code
    public String PLA_CODE;
    //场景名称
    public String PLA_NAME;
    //场景自定义 (label-图标-颜色（背景色#000000) 字符串格式如：平行宇宙-bora-#ff0000
    public String PLA_TXT;
    //是否启用 1是 0否
    public String IS_ENABLE;
    //0表示自定义 1表示默认（主）场景类型，已预置
    public String PLA_TYPE;
    //前端用
    public String PLA_IMG;

}
