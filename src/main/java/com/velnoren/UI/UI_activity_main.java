/*
 * Hosts the main tabbed screen: a CustomViewPager with five page views, a top bar and a bottom
 * bar, plus background tasks started on each onStart. The bottom bar's return value selects a
 * page, and each page change stops the current tab's tasks before the new tab is shown.
 * getCityTask's success starts location updates, each new district feeds getWeaTask, and
 * jcLoginTask finishes the activity when it reports false. upTask fetches an update descriptor
 * over HTTP for UpdateManager. When RunContext.isNew is set, a confirm dialog leads to gateway
 * setup.
 */
package com.velnoren.UI;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.velnoren.Helper.TaskHelper;
import com.velnoren.MODELS.WEATHER;
import com.velnoren.R;
import com.velnoren.Task.Base.MyForTask;
import com.velnoren.Task.Base.MyTask;
import com.velnoren.Task.Base.TaskAfter;
import com.velnoren.Task.Base.TaskBefore;
import com.velnoren.Task.Base.TaskParam;
import com.velnoren.Task.TaskFJ;
import com.velnoren.Task.TaskUser;
import com.velnoren.UI.Adapter.ContentAdapter;
import com.velnoren.UI.Base.BaseUI;
import com.velnoren.UI.Base.CustomViewPager;
import com.velnoren.UI.Base.IMyUI;
import com.velnoren.UI.Base.IPageUI;
import com.velnoren.UI.Base.MyUI;
import com.velnoren.UI.InCludeUI.UI_bottom_layout;
import com.velnoren.UI.InCludeUI.UI_top_layout;
import com.velnoren.UI.Menu.IMenu;
import com.velnoren.UI.Menu.UI_confirm_dialog;
import com.velnoren.UI.Menu.UI_new_gate;
import com.velnoren.UI.Share.RunContext;
import com.velnoren.UI.ViewPage.Tab01;
import com.velnoren.UI.ViewPage.Tab02;
import com.velnoren.UI.ViewPage.Tab03;
import com.velnoren.UI.ViewPage.Tab04;
import com.velnoren.UI.ViewPage.TabSet;
import com.velnoren.Utils.BMapApiApplication;
import com.velnoren.Utils.UIHelp;
import com.velnoren.Utils.UpdateManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class UI_activity_main extends BaseUI implements IPageUI {
    public static final int layout = R.layout.activity_main;
    /**
     * 分页
     */
    public CustomViewPager VP_tab;
    /**
     * Included bars owned by this screen; UI_top receives the district and weather through
     * LoadCity and LoadWeather.
     */
    public UI_top_layout UI_top = new UI_top_layout(this);
    public UI_bottom_layout UI_bottom = new UI_bottom_layout(this);
    public BaseUI currentTab;
    /**
     * The three MyForTask fields take a second argument from RunContext (cityTimer, tqTimer,
     * jcLoginTimer); their handlers are set in onInitTask.
     */
    MyForTask getCityTask = new MyForTask(this, RunContext.cityTimer);
    MyForTask getWeaTask = new MyForTask(this, RunContext.tqTimer);
    MyForTask jcLoginTask = new MyForTask(this, RunContext.jcLoginTimer);
    MyTask upTask = new MyTask(this);
    BMapApiApplication mapApi;
    /**
     * Last district reported by the location listener; it starts empty, so the first non-empty
     * district triggers a weather load.
     */
    private String mCity = "";

    //tab items
    Tab01 tab01 = new Tab01(this);
    Tab02 tab02 = new Tab02(this);
    Tab03 tab03 = new Tab03(this);
    TabSet mTabSet = new TabSet(this);
    Tab04 tab04 = new Tab04(this);

    public UI_activity_main(Context context) {
        super(context, layout);
    }

    @Override
    public void onStart() {
        // Called on each start; the page changes shown here come from the bottom bar through
        // setCurrentItem.
        VP_tab.setScanScroll(false);
        upTask.Execute();
        getCityTask.Execute();
        jcLoginTask.Execute();
        // On the first start tab01 is shown; later starts show currentTab again once it has been
        // set.
        if (currentTab == null) {
            tab01.show();
        } else currentTab.show();
        // isNew is set true by the login screen's registration path; RunContext.us must already
        // hold the logged-in user because its XM goes into the greeting.
        if (RunContext.isNew) {
            final UI_confirm_dialog dialog = UI_confirm_dialog.show(getThis(), "您好," + RunContext.us.XM + "!由于您第一次登录是否现在设置网关?");
            dialog.setOnOKClickListener(new IMenu.OnOKClickListener() {
                @Override
                public void onOKClick(BaseUI localui) {
                    // Opens the gateway screen and sets its addGateTask after-handler: result "1"
                    // alerts and closes the confirm dialog, "0", "2" and "4" alert and leave it
                    // open for another try, and any other result does nothing.
                    UI_new_gate.show(getThis()).addGateTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
                        @Override
                        public void onAfterTask(TaskParam p) {
                            if (TaskHelper.isTaskOK(p, true)) {
                                switch (p.result.toString()) {
                                    case "0":
                                        UIHelp.alert(p.context, "网关不存在");
                                        break;
                                    case "1":
                                        UIHelp.alert(p.context, "添加成功");
                                        dialog.close();
                                        break;
                                    case "2":
                                        UIHelp.alert(p.context, "网关密码错误");
                                        break;
                                    case "4":
                                        UIHelp.alert(p.context, "网关已被其他用户添加");
                                        break;
                                    default:
                                        break;
                                }
                            }

                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onCreate(View v) {
        VP_tab = (CustomViewPager) v.findViewById(R.id.vp_content);
    }

    @Override
    protected void onCreateListener() {
        // Each fix with a new non-null district updates the top bar and starts a weather load;
        // e.g. two fixes in the same district give one weather load, because the second equals
        // mCity.
        mapApi.setOnReceiveLocationLisner(new BDLocationListener() {

            @Override
            public void onReceiveLocation(BDLocation location) {
                if (location.getDistrict() != null && !location.getDistrict().equals(mCity)) {
                    mCity = location.getDistrict();
                    UI_top.LoadCity(mCity);
                    getWeaTask.Execute(mCity);
                }
            }
        });
        UI_bottom.setOnReturnListeners(new IMyUI.OnReturnListener() {
            @Override
            public void onReturn(MyUI q, Object... result) {
                // The bottom bar returns the page index as result[0]; when it differs from the
                // current page, the ViewPager calls onPageSelected below.
                VP_tab.setCurrentItem((int) result[0]);
            }
        });
        VP_tab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int index) {
                // Stops the outgoing tab's tasks before the new tab is shown, so a hidden tab's
                // tasks are not left running.
                if (currentTab != null) currentTab.stopTasks();
                switch (index) {
                    case 0:
                        tab01.show();
                        break;
                    case 1:
                        tab02.show();
                        break;
                    case 2:
                        tab03.show();
                        break;
                    case 3:
                        tab04.show();
                        break;
                    // Index 4, and any other value, shows mTabSet.
                    default:
                        mTabSet.show();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

    }

    @Override
    protected void onDefault() {
        // mapApi is created here and is used later by the location listener and by getCityTask's
        // after-handler.
        mapApi = new BMapApiApplication(getContext());
        final ArrayList<View> pages = new ArrayList<>();
        pages.add(tab01.getView());
        pages.add(tab02.getView());
        pages.add(tab03.getView());
        pages.add(tab04.getView());
        pages.add(mTabSet.getView());
        // The adapter gets the page views in list order, so indexes 0 to 4 match the switch in
        // onPageSelected.
        ContentAdapter contentAdapter = new ContentAdapter(pages);
        VP_tab.setAdapter(contentAdapter);

    }

    @Override
    protected void onInitTask() {
        upTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                TaskParam p = new TaskParam();
                try {
                    URL url = new URL("http://www.app-vendor.example/img/appUP.xml");
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Connection timeout is 5 * 1000 ms, i.e. 5 seconds; the response body stream
                    // itself becomes the task result.
                    conn.setConnectTimeout(5 * 1000);
                    conn.setRequestMethod("GET");
                    p.result = conn.getInputStream();

                } catch (Exception e) {

                }
                return p;
            }
        });
        upTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam p) {
                // Reads p.result as the InputStream set in the execute step and hands it to
                // UpdateManager before checkUpdate.
                UpdateManager um = new UpdateManager(getContext(), (InputStream) p.result);
                um.checkUpdate();
            }
        });
        getWeaTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam p) {
                if (TaskHelper.isTaskOK(p, false)) {
                    UI_top.LoadWeather((WEATHER) p.result);
                }
            }
        });
        getWeaTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                // params[0] is the district string passed by the location listener.
                return TaskFJ.LoadTq(params[0].toString());
            }
        });
        getCityTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam p) {
                if (TaskHelper.isTaskOK(p, false)) {
                    // Location updates start only after getCityTask succeeds, so weather loading
                    // also waits on it through the listener.
                    mapApi.start();
                }
            }
        });
        jcLoginTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam p) {
                if (TaskHelper.isTaskOK(p, false)) {
                    // A false result from TaskUser.JCLogin shows an alert and finishes the
                    // activity.
                    boolean b = (boolean) p.result;
                    if (!b) {
                        UIHelp.alert(getContext(), "该账号已在其他地方登录!");
                        getActivity().finish();
                    }
                }
            }
        });
        jcLoginTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskUser.JCLogin();
            }
        });

    }

    /**
     * Callback pair whose names match the calls made on UI_top here: LoadCity takes the district
     * name and LoadWeather the result of TaskFJ.LoadTq.
     */
    public interface TqCity {
        void LoadCity(String city);

        void LoadWeather(WEATHER w);
    }
}
