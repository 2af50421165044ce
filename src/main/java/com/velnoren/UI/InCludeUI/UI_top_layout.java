/*
 * Fills a header panel with the user's name, today's date with its weekday, and a weather block.
 * onCreate finds the views, onDefault shows placeholder values, and the LoadCity and LoadWeather
 * callbacks declared by UI_activity_main.TqCity replace them later. LoadWeather picks a weather
 * icon by matching keywords in the weather type text.
 */
package com.velnoren.UI.InCludeUI;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.velnoren.MODELS.WEATHER;
import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.InCludeUI;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.UI.UI_activity_main;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UI_top_layout extends InCludeUI implements UI_activity_main.TqCity {
    public static final int layout = R.layout.top_layout;

    public UI_top_layout(BaseUI BaseUI) {
        super(BaseUI);
    }

    public ImageView IV_more;
    public ImageView IV_back;
    public ImageView IV_tqimg;
    public TextView TV_name;
    public TextView TV_date;
    public TextView TV_wd;
    public TextView TV_area;
    public TextView TV_wea;
    public TextView TV_city;
    public TextView TV_title;

    @Override
    public void onCreate(View view) {
        IV_more = (ImageView) view.findViewById(R.id.more);
        IV_back = (ImageView) view.findViewById(R.id.back);
        IV_tqimg = (ImageView) view.findViewById(R.id.tqt);
        TV_title=(TextView)view.findViewById(R.id.txt_title);
        TV_name = (TextView) view.findViewById(R.id.name);
        TV_date = (TextView) view.findViewById(R.id.rq);
        TV_wd = (TextView) view.findViewById(R.id.wd);
        TV_area = (TextView) view.findViewById(R.id.fw);
        TV_wea = (TextView) view.findViewById(R.id.tq);
        TV_city = (TextView) view.findViewById(R.id.city);
    }

    @Override
    public void onDefault() {
        // Shows placeholder state until the callbacks supply data: the user name from
        // RunContext.us, a fixed city text, only the degree sign for temperature, empty weather
        // fields, and today's date.
        TV_name.setText(RunContext.us.XM);
        IV_more.setImageResource(R.drawable.ic_control_point_write_24dp);
        TV_city.setText("无法定位");
        TV_wd.setText("℃");
        TV_wea.setText("");
        TV_area.setText("");
        TV_date.setText(getDate());

    }

    /**
     * Returns yyyy/MM/dd, a space, then the weekday name. Calendar.DAY_OF_WEEK runs from 1 for
     * Sunday to 7 for Saturday, so subtracting 1 gives 0 to 6; a Wednesday gives 4 - 1 = 3. Both
     * use the device's default time zone, and the date pattern uses the default locale.
     */
    private String getDate() {
        long locatime = System.currentTimeMillis();
        Calendar c_date = Calendar.getInstance();
        c_date.setTimeInMillis(locatime);
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        String str_date = format.format(c_date.getTime());
        String str_week = "";
        int week = c_date.get(Calendar.DAY_OF_WEEK) - 1;
        switch (week) {
            case 0:
                str_week = "星期天";
                break;
            case 1:
                str_week = "星期一";
                break;
            case 2:
                str_week = "星期二";
                break;
            case 3:
                str_week = "星期三";
                break;
            case 4:
                str_week = "星期四";
                break;
            case 5:
                str_week = "星期五";
                break;
            case 6:
                str_week = "星期六";
                break;
        }
        return str_date + " " + str_week;
    }

    @Override
    public void onCreateListener() {

    }



    @Override
    public void onStart() {

    }

    @Override
    public void LoadCity(String city) {
        TV_city.setText(city);
    }
    @Override
    public void LoadWeather(WEATHER weather){
        // A null weather leaves the previous values on screen. When weather is not null,
        // weather.type must not be null either.
        if(weather!=null)
        {
            // Later keyword checks overwrite earlier ones, so a type containing both the first and
            // the third keyword ends with cssduoyun. A type with no match keeps cssxy.
            int img=R.drawable.cssxy;
            if(weather.type.indexOf("晴")!=-1)
            {
                img = R.drawable.cssq;
            }
            if (weather.type.indexOf("阴") != -1) {
                img = R.drawable.cssy;
            }
            if (weather.type.indexOf("多云") != -1) {
                img = R.drawable.cssduoyun;
            }
            IV_tqimg.setImageResource(img);
            TV_wd.setText(weather.wendu+"℃");
            TV_wea.setText(weather.type);
            // Joins the low and high values with a tilde, so 5 and 12 show as 5~12.
            TV_area.setText(weather.low+"~"+weather.high);
        }
    }
}
