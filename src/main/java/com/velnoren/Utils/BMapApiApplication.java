/*
 * Wraps a Baidu LocationClient built on the stored Context. setOnReceiveLocationLisner creates the
 * client, registers the listener and applies the options, and start then begins location updates.
 * The options ask for address data and pass false to setIgnoreKillProcess.
 */
package com.velnoren.Utils;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BMapApiApplication {

    private Context context = null;

    public LocationClient mLocationClient = null;

    private BDLocationListener myListener;

    public BMapApiApplication(Context context){
        this.context = context;
    }

    /**
     * Requires setOnReceiveLocationLisner to run first, since mLocationClient stays null until
     * that call creates it.
     */
    public void start(){
        mLocationClient.start();
    }

    /**
     * Each call builds a new client and reassigns mLocationClient; a client from an earlier call
     * is not stopped here.
     */
    public void setOnReceiveLocationLisner(BDLocationListener myListener){
        this.myListener = myListener;
        mLocationClient = new LocationClient(this.context);      //声明LocationClient类
        mLocationClient.registerLocationListener( this.myListener );    //注册监听函数
        this.initLocation();
    }

    private void initLocation(){
        LocationClientOption option = new LocationClientOption();

        option.setIsNeedAddress(true);
        //可选，设置是否需要地址信息，默认不需要

        option.setIgnoreKillProcess(false);
        //可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
        mLocationClient.setLocOption(option);
    }
}
