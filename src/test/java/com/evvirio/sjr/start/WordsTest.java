package com.evvirio.sjr.start;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvirio.sjr.AppCase;
import com.evvirio.sjr.MainActivity;
import com.evvirio.sjr.R;
import com.evvirio.sjr.account.LoginActivity;
import com.evvirio.sjr.product.stock.DealDetailActivity;
import com.evvirio.sjr.product.stock.DealInvestActivity;

import org.junit.Test;

/** Each view a tap reaches on the first screens shows a word (login, 我的, 更多, the trade screen). */
public class WordsTest extends AppCase {

    @Test
    public void everyTappableViewShowsAWord() {
        MainActivity main = launch(MainActivity.class);
        click(main, R.id.lv_user);
        assertEquals("", wordless(next(main, LoginActivity.class)));
        login("zhangsan", "abc12345");
        assertEquals("", wordless(tab(R.id.lv_user)));
        assertEquals("", wordless(tab(R.id.lv_more)));
        DealDetailActivity d = start(DealDetailActivity.class, new Intent().putExtra("gqdm", "800001"));
        waitUntil(() -> shows(d, "800001"));
        clickText(d, "买入");
        DealInvestActivity trade = next(d, DealInvestActivity.class);
        settle();
        assertEquals("", wordless(trade));
    }

    private static String wordless(Activity a) {
        return wordless(a.getWindow().getDecorView());
    }

    /** The shown views under v that take a tap but show no word; images, which hold none, and fields are left out. */
    private static String wordless(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        String out = (v.hasOnClickListeners() || v instanceof Button) && !(v instanceof ImageView || v instanceof EditText)
                && !word(v) ? (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.toString()) + "\n" : "";
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out += wordless(((ViewGroup) v).getChildAt(i));
        }
        return out;
    }

    /** Whether v or a shown view inside it holds a text or a hint. */
    private static boolean word(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && (((TextView) v).getText().length() > 0 || ((TextView) v).getHint() != null)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (word(((ViewGroup) v).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
