// Stands in for the missing colour wheel listener used by UI_sb_cd.
package com.velnoren.UI.ColorPicker;

import android.view.View;

public interface OnColorChangedListener {
    /**
     * 手指抬起，选定颜色
     */
    void onColorChanged(View v, int color);

    /**
     * 手指按下/移动中，当前指到的颜色
     */
    void onColorPicked(View v, int color);
}
