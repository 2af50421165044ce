/*
 * Fills the main screen's top header with the user's name, today's date and weekday, and
 * placeholder weather text. LoadCity and LoadWeather, called through the TqCity interface, later
 * replace the city and weather. The back icon finishes the hosting activity.
 */
package youdao.haira.smarthome.UI.InCludeUI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import youdao.haira.smarthome.MODELS.WEATHER;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.InCludeUI;
import youdao.haira.smarthome.UI.Share.RunContext;
import youdao.haira.smarthome.UI.UI_activity_main;

public class UI_top_layout extends InCludeUI implements UI_activity_main.TqCity {
    public static final int layout = R.layout.top_layout;

    public ImageView IV_more,IV_back, IV_tqimg;
    public TextView TV_title,TV_name,TV_date,TV_area,TV_wd,TV_wea,TV_city;

    public UI_top_layout(BaseUI parent) { super(parent); }

    @Override
    public void onStart() { }
    @Override
    public void onCreateListener() {
        IV_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole activity rather than closing a single sub-UI.
                getActivity().finish();
            }
        });
    }
    @Override
    public void onCreate(View v) {
        IV_more=v.findViewById(R.id.more);
        IV_back=v.findViewById(R.id.back);
        IV_tqimg=v.findViewById(R.id.tqt);
        TV_title=v.findViewById(R.id.txt_title);
        TV_name=v.findViewById(R.id.name);
        TV_date=v.findViewById(R.id.rq);
        TV_wd=v.findViewById(R.id.wd);
        TV_area=v.findViewById(R.id.fw);
        TV_wea=v.findViewById(R.id.tq);
        TV_city=v.findViewById(R.id.city);
    }

    @Override
    public void onDefault() {
        // These placeholders show until LoadCity and LoadWeather supply real values; the
        // temperature starts as a bare unit sign.
        TV_name.setText(RunContext. us.XM);
        IV_more.setImageResource(R.drawable.ic_control_point_write_24dp);
        TV_city.setText("无法定位");
        TV_wd.setText("℃");
        TV_wea.setText("");
        TV_area.setText("");
        TV_date.setText(getDate());
    }

    private String getDate() {//获取时间日期
        String rq;
        String xq;
        final long time1 = System.currentTimeMillis();//获取当前时间
        Calendar calendar= Calendar.getInstance();
        calendar.setTimeInMillis(time1);//将时间装入日历实例
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd");//实例化日期时间转换格式类
        rq=df.format(calendar.getTime());
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6. A
        // Wednesday gives 4-1=3, and the result reads yyyy/MM/dd followed by 星期三. Sunday's 0 falls
        // to the default case.
        switch (calendar.get(Calendar.DAY_OF_WEEK)-1){//对星期进行判断，周一为第一天（与计算机逻辑不符）
            default:
                xq="星期天";break;
            case 1:
                xq="星期一";break;
            case 2:
                xq="星期二";break;
            case 3:
                xq="星期三";break;
            case 4:
                xq="星期四";break;
            case 5:
                xq="星期五";break;
            case 6:
                xq="星期六";break;
        }
        return rq+" "+xq;
    }

    @Override
    public void LoadCity(String city) {
        TV_city.setText(city);
    }

    @Override
    public void LoadWeather(WEATHER week) {
        int s;
        // The checks run in the order 晴, 阴, 多云, and a later match overwrites an earlier one, so a
        // type such as 阴转多云 gets the cloudy icon. A type matching none of them keeps the cssxy
        // default.
        s=R.drawable.cssxy;//根据天气情况加载不同天气图标
        if(week.type.indexOf("晴") !=-1 ) { s=R.drawable.cssq; }
        if(week.type.indexOf("阴") !=-1 ) { s=R.drawable.cssy;}
        if(week.type.indexOf("多云") !=-1 ) { s=R.drawable.cssduoyun;}
        IV_tqimg.setImageResource(s);
        TV_wd.setText(week.wendu+"℃");
        TV_wea.setText(week.type);
        // Shows the low and high values joined by a tilde, each exactly as received in WEATHER.
        TV_area.setText(week.low+"~"+week.high);
    }
}
