// Stand-in for Baidu location SDK's LocationClient: each start() delivers one location, posted on the
// main looper to the registered listeners. The district comes from the system property
// baidu.location.district (default 南山区) and is given only when the option asks for the address.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private LocationClientOption mOption = new LocationClientOption();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        mListeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        final BDLocation location = new BDLocation(
                mOption.isNeedAddress ? System.getProperty("baidu.location.district", "南山区") : null);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<>(mListeners))
                    listener.onReceiveLocation(location);
            }
        });
    }
}
