/*
 * Wraps a Baidu LocationClient built from the stored Context. setOnReceiveLocationLisner creates
 * the client, registers the given listener and applies options that ask for address details. start
 * only starts that client, so the setter must be called before start.
 */
package youdao.haira.smarthome.Utils;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class BMapApiApplication {
	private Context cn;
	private BDLocationListener myListener;
	public LocationClient mLocationClient = null;
	public BMapApiApplication(Context cn) {
		this.cn = cn;
	}

	public void start() {
		// mLocationClient stays null until setOnReceiveLocationLisner has run.
		mLocationClient.start();
	}

	public void setOnReceiveLocationLisner(BDLocationListener location) {
		// 声明LocationClient类
		this.myListener = location;
		mLocationClient = new LocationClient(this.cn);
		// 注册监听函数
		mLocationClient.registerLocationListener(myListener);

		// Options are applied after the listener is registered and before start, so the first
		// location request already asks for an address.
		initLocation();
	}

	private void initLocation() {
		LocationClientOption option = new LocationClientOption();
		option.setIsNeedAddress(true);

		option.setIgnoreKillProcess(false);
		mLocationClient.setLocOption(option);
	}
}
