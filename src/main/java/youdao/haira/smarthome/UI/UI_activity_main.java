/*
 * Runs the main screen: four tab pages sit in a pager that cannot be swiped, so the page changes
 * only when the bottom bar returns an index. On start it runs the city task and the login-check
 * task on timers taken from RunContext. When the city task succeeds, location updates start. Each
 * new district updates the top bar and runs the weather task, whose WEATHER result also goes to
 * the top bar. A first-time user is offered gateway setup, and the screen finishes if the login
 * check reports the account is signed in elsewhere.
 */
package youdao.haira.smarthome.UI;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;

import java.util.ArrayList;

import youdao.haira.smarthome.Helper.TaskHelper;
import youdao.haira.smarthome.MODELS.WEATHER;
import youdao.haira.smarthome.R;
import youdao.haira.smarthome.Task.Base.MyForTask;
import youdao.haira.smarthome.Task.Base.TaskAfter;
import youdao.haira.smarthome.Task.Base.TaskBefore;
import youdao.haira.smarthome.Task.Base.TaskParam;
import youdao.haira.smarthome.Task.TaskFJ;
import youdao.haira.smarthome.Task.TaskUser;
import youdao.haira.smarthome.UI.Adapter.ContentAdapter;
import youdao.haira.smarthome.UI.Base.BaseUI;
import youdao.haira.smarthome.UI.Base.CustomViewPager;
import youdao.haira.smarthome.UI.Base.IMyUI;
import youdao.haira.smarthome.UI.Base.IPageUI;
import youdao.haira.smarthome.UI.Base.MyUI;
import youdao.haira.smarthome.UI.InCludeUI.UI_bottom_layout;
import youdao.haira.smarthome.UI.InCludeUI.UI_top_layout;
import youdao.haira.smarthome.UI.Menu.IMenu;
import youdao.haira.smarthome.UI.Menu.UI_confirm_dialog;
import youdao.haira.smarthome.UI.Menu.UI_new_gate;
import youdao.haira.smarthome.UI.Share.RunContext;
import youdao.haira.smarthome.UI.ViewPage.Tab01;
import youdao.haira.smarthome.UI.ViewPage.Tab02;
import youdao.haira.smarthome.UI.ViewPage.Tab03;
import youdao.haira.smarthome.UI.ViewPage.Tab04;
import youdao.haira.smarthome.Utils.BMapApiApplication;
import youdao.haira.smarthome.Utils.UIHelp;

public class UI_activity_main extends BaseUI implements IPageUI {

    public static final int layout = R.layout.activity_main;

    public UI_top_layout UI_top = new UI_top_layout(this);
    public UI_bottom_layout UI_bottom = new UI_bottom_layout(this);
    public CustomViewPager VP_tab;
    public BaseUI currentTab;
    /**
     * Only an after-listener is attached to this task in onInitTask, so its outcome matters only
     * as the signal to start location updates.
     */
    MyForTask getCityTask = new MyForTask(this, RunContext.cityTimer);
    MyForTask getWeaTask = new MyForTask(this, RunContext.tqTimer);
    MyForTask jcLoginTask = new MyForTask(this, RunContext.jcLoginTimer);
    BMapApiApplication mapApi;
    /**
     * Starts empty, so the first non-null district always counts as a change and triggers the
     * first weather load.
     */
    private String mCity = "";
    Tab01 tab01 = new Tab01(this);
    Tab02 tab02 = new Tab02(this);
    Tab03 tab03 = new Tab03(this);
    Tab04 tab04 = new Tab04(this);

    public UI_activity_main(Context c) {
        super(c, layout);
    }


    @Override
    public void onStart() {
        // Swiping is turned off, so pages change only through setCurrentItem from the bottom bar
        // listener.
        VP_tab.setScanScroll(false);
        getCityTask.Execute();
        jcLoginTask.Execute();
        // With no remembered tab the first page is shown; otherwise the remembered tab is shown
        // again.
        if (currentTab == null) {
            tab01.show();
        } else {
            currentTab.show();
        }
        if (RunContext.isNew) {
            final UI_confirm_dialog dialog = UI_confirm_dialog.show(getThis(), "您好," + RunContext.us.XM + "!由于您第一次登录是否现在设置网关?");
            dialog.setOnOKClickListener(new IMenu.OnOKClickListener() {
                @Override
                public void onOKClick(BaseUI baseUI) {
                    UI_new_gate gate = UI_new_gate.show(getThis());
                    gate.addGateTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
                        @Override
                        public void onAfterTask(TaskParam reParam) {
                            // Only result "1" closes the confirm dialog; codes 0, 2 and 4 alert
                            // and leave it open for another try, and any other code is ignored
                            // without a message.
                            if (TaskHelper.isTaskOK(reParam, true)) {
                                switch (reParam.result.toString()) {
                                    case "0":
                                        UIHelp.alert(reParam.context, "网关不存在");
                                        break;
                                    case "1":
                                        UIHelp.alert(reParam.context, "添加成功");
                                        dialog.close();
                                        break;
                                    case "2":
                                        UIHelp.alert(reParam.context, "网关密码错误");
                                        break;
                                    case "4":
                                        UIHelp.alert(reParam.context, "网关已被其他用户添加");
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
    protected void onCreate(View con) {
        // VP_tab is bound here, and onStart, onDefault and the listeners all dereference it, so it
        // must be found before they run.
        VP_tab = (CustomViewPager) con.findViewById(R.id.vp_content);
    }

    @Override
    protected void onCreateListener() {
        // mapApi is created in onDefault, so this registration relies on onDefault having run
        // first; otherwise mapApi is null here.
        mapApi.setOnReceiveLocationLisner(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Null districts are ignored, and a repeat of the current district is skipped, so
                // receiving "A" twice in a row loads the weather only once.
                if (location.getDistrict() != null)
                    if (!location.getDistrict().equals(mCity)) {
                        mCity = location.getDistrict();
                        UI_top.LoadCity(mCity);
                        getWeaTask.Execute(mCity);
                    }
            }
        });
        UI_bottom.setOnReturnListeners(new IMyUI.OnReturnListener() {
            @Override
            public void onReturn(MyUI ui, Object... reVal) {
                // reVal[0] must be an Integer page index; any other type throws ClassCastException
                // on the cast.
                VP_tab.setCurrentItem((Integer) reVal[0]);
            }
        });
        VP_tab.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 3 map to tab01 to tab04 in the order their views were added in
                // onDefault; any other position shows nothing.
                switch (position) {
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
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onDefault() {
        mapApi = new BMapApiApplication(getContext());
        // The list order sets the pager index, so a view's position here must match its case in
        // onPageSelected.
        ArrayList<View> w = new ArrayList<>();
        w.add(tab01.getView());
        w.add(tab02.getView());
        w.add(tab03.getView());
        w.add(tab04.getView());
        ContentAdapter adapter = new ContentAdapter(w);
        VP_tab.setAdapter(adapter);
    }

    @Override
    protected void onInitTask() {
        getWeaTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, false)) {
                    UI_top.LoadWeather((WEATHER) taskParam.result);
                }
            }
        });
        // The district passed to getWeaTask.Execute arrives as params[0] and becomes the weather
        // request.
        getWeaTask.SetOnExcTask(new TaskBefore.OnBeforeTaskListener() {
            @Override
            public TaskParam onBefore(Object... params) {
                return TaskFJ.LoadTq(params[0].toString());
            }
        });
        getCityTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, false)) {
                    // Location updates start only after the city task succeeds; they then drive
                    // onReceiveLocation.
                    mapApi.start();
                }
            }
        });
        jcLoginTask.SetOnAfterTask(new TaskAfter.OnAfterTaskListener() {
            @Override
            public void onAfterTask(TaskParam taskParam) {
                if (TaskHelper.isTaskOK(taskParam, false)) {
                    // A false result means another session holds the account, so the user is
                    // alerted and the activity is finished.
                    Boolean noOther = (Boolean) taskParam.result;
                    if (!noOther) {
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
     * Callback pair for receiving a district name and the WEATHER loaded for it.
     */
    public interface TqCity {
        void LoadCity(String city);

        void LoadWeather(WEATHER tq);

    }

}
