// Stands in for the missing QR scanner activity that UI_capt and UI_sb_capture extend. zxing decodes;
// the camera is a device: each frame (or a picked picture) comes in through decode(Bitmap).
package com.velnoren.EZ.scan.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.velnoren.R;

import java.io.InputStream;
import java.util.Collections;

/**
 * Subclasses implement handleDecode and may call goAddProbe, reScan and playBeepSoundAndVibrate
 * from it. mBtnRight and intent are protected so a subclass can repurpose the right button or add
 * extras to the returned result.
 */
public abstract class CaptureActivity extends Activity {
    protected static final String TAG = "CaptureActivity";
    /**
     * Request code for the gallery picker. A subclass request that also used 1 would be handled
     * below as a picked picture.
     */
    private static final int REQUEST_PICTURE = 1;

    protected Button mBtnRight;
    protected InactivityTimer mInactivityTimer = new InactivityTimer();
    /**
     * 添加探头时传入的设备系列（intent 的 "a1DeviceSeries"），为空时为普通扫码
     */
    protected String mA1DeviceSeries;
    /**
     * 返回给调用者的结果
     */
    protected Intent intent = new Intent();

    private Button mBtnBack;
    private TextView mTitle;
    /**
     * Latch that is true while frames may be decoded. decode clears it on success, so a burst of
     * frames yields a single handleDecode, and only reScan sets it again.
     */
    private boolean mScanning = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mA1DeviceSeries = getIntent().getStringExtra("a1DeviceSeries");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        mBtnBack = new Button(this);
        mTitle = new TextView(this);
        mTitle.setGravity(Gravity.CENTER);
        mBtnRight = new Button(this);
        bar.addView(mBtnBack);
        // Zero width with weight 1 lets the title take all the space between the two buttons.
        bar.addView(mTitle, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(mBtnRight);
        root.addView(bar);
        // 相机预览区（相机为外部设备，这里只留黑底与提示）
        FrameLayout preview = new FrameLayout(this);
        preview.setBackgroundColor(Color.BLACK);
        TextView tip = new TextView(this);
        tip.setTextColor(Color.WHITE);
        tip.setText("将二维码放入框内，即可自动扫描");
        preview.addView(tip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Zero height with weight 1 makes the preview fill the height below the bar.
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Runs after the views exist, so a subclass that overrides initTitleBar can change the
        // title and both buttons.
        initTitleBar();
        // Starts the inactivity countdown as soon as the screen opens.
        mInactivityTimer.onActivity();
    }

    protected void initTitleBar() {
        mTitle.setText("扫描二维码");
        mBtnBack.setText("返回");
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 右键：从相册选二维码图片识别
        mBtnRight.setText("相册");
        mBtnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, REQUEST_PICTURE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks, other request codes and results without a URI stop here, without
        // showing a tip.
        if (requestCode != REQUEST_PICTURE || resultCode != RESULT_OK || data == null || data.getData() == null)
            return;
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(data.getData());
            // decodeStream returns null for data it cannot read as an image, and an exception
            // while opening leaves bitmap null as well. Both cases lead to the failure tip.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
        // reScan must come first, because an earlier frame may already have stopped scanning.
        // Without it, decode would return false and every picked picture would fail.
        reScan();
        // Short-circuit: a null bitmap shows the tip without calling decode.
        if (bitmap == null || !decode(bitmap)) showDecodeFailedTip();
    }

    /**
     * 解码一帧画面：识别出二维码就停止扫描并交给 handleDecode，直到 reScan。返回是否识别出二维码
     */
    public boolean decode(Bitmap bitmap) {
        // After a success, further frames are dropped here until reScan.
        if (!mScanning) return false;
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // One int per pixel: a 640×480 frame needs 307200 ints, about 1.2 MB.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        String text;
        try {
            // TRY_HARDER makes zxing spend longer searching the frame. A frame with no readable
            // code throws a ReaderException subclass, which only means the next frame should be
            // tried.
            text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            return false;
        }
        // Cleared before handleDecode, so any frame decoded while or after the result is handled
        // is dropped.
        mScanning = false;
        handleDecode(text, bitmap);
        return true;
    }

    /**
     * 处理扫描结果，子类实现
     */
    public abstract void handleDecode(String result, Bitmap bitmap);

    /**
     * 继续扫描下一帧
     */
    protected void reScan() {
        mScanning = true;
    }

    protected void playBeepSoundAndVibrate() {
        try {
            // MediaPlayer.create returns null on failure, and the exception from the next line
            // then falls into the catch below.
            MediaPlayer player = MediaPlayer.create(this, R.raw.ml1);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Each beep creates a new player, so releasing it on completion frees that
                    // player's resources.
                    mp.release();
                }
            });
            player.start();
        } catch (Exception e) {
            // 提示音放不出时只振动
        }
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 ms. The null check covers devices that have no vibrator service.
        if (vibrator != null) vibrator.vibrate(200L);
    }

    /**
     * 设备二维码：多行文本，第 2 行序列号，第 3 行验证码，第 4 行型号
     */
    protected boolean isDeviceQRCode(String result) {
        // Splits on CRLF, CR or LF, so all line-ending styles give the same lines. For example,
        // "a\nS1\nV1\nM1" gives four lines with serial S1.
        String[] lines = result.split("\r\n|\r|\n");
        // Needs at least four lines and a non-blank serial; the code and model lines may be empty.
        return lines.length >= 4 && !TextUtils.isEmpty(lines[1].trim());
    }

    /**
     * 探头二维码且型号属于 mA1DeviceSeries 时，以序列号为 "Code" 返回调用者
     */
    protected boolean goAddProbe(String result) {
        if (!isDeviceQRCode(result)) return false;
        // Splits again with the same pattern, so the indexes line up with the check above.
        String[] lines = result.split("\r\n|\r|\n");
        // Prefix match on the trimmed model line: with series "A1", a model line "A1S" passes and
        // "B1" does not.
        if (!lines[3].trim().startsWith(mA1DeviceSeries)) return false;
        intent.putExtra("Code", lines[1].trim());
        setResult(RESULT_OK, intent);
        // Finishes at once, so the caller receives "Code" with RESULT_OK and this screen closes.
        finish();
        return true;
    }

    protected void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    protected void showDecodeFailedTip() {
        Toast.makeText(this, "未识别出二维码", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending timeout so finish is not posted against a destroyed activity.
        mInactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * 5 分钟内没有扫到东西就关闭扫码界面；每次扫到时调用 onActivity 重新计时
     */
    protected class InactivityTimer implements Runnable {
        /**
         * Bound to the main looper, so run and finish execute on the UI thread no matter which
         * thread calls onActivity.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());

        public void onActivity() {
            // Removing the pending callback first means each call restarts the full 5 × 60 × 1000
            // = 300000 ms instead of adding a second timeout.
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, 5 * 60 * 1000);
        }

        void shutdown() {
            mHandler.removeCallbacks(this);
        }

        @Override
        public void run() {
            // Closes the scanner with whatever result was already set, which is cancelled by
            // default.
            finish();
        }
    }
}
