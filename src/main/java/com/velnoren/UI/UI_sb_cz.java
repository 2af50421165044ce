/*
 * Reuses the UI_sb_kg switch dialog for a socket and overrides only setState. State "1" shows the
 * open background, icon and text, and every other code shows the closed ones.
 */
package com.velnoren.UI;

import android.graphics.Color;

import com.velnoren.MODELS.DEVICES;
import com.velnoren.R;
import com.velnoren.UI.Base.BaseUI;

public class UI_sb_cz extends UI_sb_kg {

    public UI_sb_cz(BaseUI pUI, DEVICES mDEVICES) {
        super(pUI,mDEVICES);
    }
    public static UI_sb_cz show(BaseUI pUI,DEVICES mDEVICES){
        UI_sb_cz dialog = new UI_sb_cz(pUI,mDEVICES);
        dialog.show();
        return dialog;
    }


    @Override
    public void setState(DEVICES state)
    {
        // A null SBZ_STATE throws here because equals is called on it.
        if (state.SBZ_STATE.equals("1")) {
            RL_bj.setBackgroundColor(Color.parseColor("#0C62B8"));
            IV_kg.setImageResource(R.drawable.csscz_kq);
            TV_main.setText("插座已开启");
        } else {
            RL_bj.setBackgroundColor(Color.parseColor("#23282C"));
            IV_kg.setImageResource(R.drawable.csscz_gb);
            TV_main.setText("插座已关闭");
        }
    }

}
