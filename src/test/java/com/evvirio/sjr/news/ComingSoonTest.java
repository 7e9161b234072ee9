package com.evvirio.sjr.news;

import android.app.Activity;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.InvestFragment;
import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.more.AssetManagerActivity;
import com.evvirio.sjr.more.InvestGuideActivity;
import com.evvirio.sjr.person.ZCJYMyActivity;
import com.evvirio.sjr.product.GLTInvestActivity;

import org.junit.Test;

/** The "coming soon" pages open with their titles (and the static pages nothing starts). */
public class ComingSoonTest extends AppCase {

    /** Waits until the screen shows each line (as the end of a text of its own). */
    private static void waitForLines(Activity a, String... lines) {
        waitUntil(() -> {
            String t = texts(a.getWindow().getDecorView());
            for (String l : lines) {
                if (!t.contains(l + "\n")) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void comingSoonPagesOpenWithTheirTitles() {
        MainActivity main = tab(R.id.lv_home);
        click(main, R.id.rl_zcjy);
        waitForLines(next(main, GLTInvestActivity.class), "资产交易", "资产交易即将上线……");

        click(main, R.id.lv_product);
        fragment(main, InvestFragment.class).getView().findViewById(R.id.rl_smz).performClick();
        waitForLines(next(main, GLTInvestActivity.class), "我的可转债", "我的可转债即将上线……");

        waitForLines(start(ZCJYMyActivity.class), "我的资产交易");
        waitForLines(start(InvestGuideActivity.class), "投资指引");
        waitForLines(start(AssetManagerActivity.class), "资产管理");
    }
}
