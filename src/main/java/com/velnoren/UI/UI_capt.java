package com.velnoren.UI;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.velnoren.EZ.scan.main.CaptureActivity;
import com.velnoren.R;
import com.videogo.util.LogUtil;

public class UI_capt extends CaptureActivity {
	@Override
	protected void initTitleBar() {
		super.initTitleBar();
		// A missing extra defaults to false, which hides the button.
		Boolean hasRight = getIntent().getBooleanExtra("hasRight", false);
		if(hasRight){
			mBtnRight.setVisibility(View.VISIBLE);
		}else{
			mBtnRight.setVisibility(View.GONE);
		}
	}
	/**
	 * 处理扫描结果
	 */
	@Override
	public void handleDecode(String result, Bitmap arg1) {
		mInactivityTimer.onActivity();
		playBeepSoundAndVibrate();
		if (result == null) {
			LogUtil.errorLog(TAG, "handleDecode-> resultString is null");
			return;
		}
		LogUtil.errorLog(TAG, "resultString = " + result);
		if (!TextUtils.isEmpty(mA1DeviceSeries)) {
			// A code that goAddProbe does not accept gets a specific tip if it is a device code,
			// or a generic failure tip otherwise, and then scanning resumes.
			if (!goAddProbe(result)) {
				if (isDeviceQRCode(result)) {
					showToast(R.string.scan_probe_qrcode_error);
				} else {
					showDecodeFailedTip();
				}
				reScan();
			}
		} // 以https开头的二维码不作为结果返回
		else if (result.startsWith("https://")) {
			showToast(R.string.scan_probe_qrcode_error);
			reScan();
		} else {
			intent.putExtra("Code", result);
			// The caller reads the scanned text from the "Code" extra.
			setResult(RESULT_OK, intent);
			finish();
		}
	}
}
