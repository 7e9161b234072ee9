/*
 * Inflates activity_login through DataBindingUtil under Robolectric and checks the generated
 * ActivityLoginBinding: its fields point at the layout's views, the included title layout gets its
 * own binding, and a Title set on the binding reaches that title once pending bindings run.
 */
package com.evvirio.sjr.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvirio.sjr.R;
import com.evvirio.sjr.bean.Title;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * Inflates without a parent and without attaching, so the binding's root is the layout's own
     * root view.
     */
    private ActivityLoginBinding inflateLogin() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        return DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false);
    }

    @Test
    public void inflateGivesTheLayoutsBindingWithItsViewsAndInclude() {
        ActivityLoginBinding binding = inflateLogin();
        assertEquals(R.id.et_username, binding.usernameEdit.getId());
        assertEquals(R.id.btn_login, binding.loginButton.getId());
        View titleRoot = ((ViewGroup) binding.getRoot()).getChildAt(0);
        assertTrue(DataBindingUtil.getBinding(titleRoot) instanceof CommonViewTitleBinding);
    }

    @Test
    public void variableReachesItsViewAfterExecutePendingBindings() {
        ActivityLoginBinding binding = inflateLogin();
        binding.setTitle(new Title("登录"));
        // Forces the scheduled binding to run now; without it the title text would not yet be
        // written when read.
        binding.executePendingBindings();
        ViewGroup titleRoot = (ViewGroup) ((ViewGroup) binding.getRoot()).getChildAt(0);
        TextView titleText = (TextView) titleRoot.getChildAt(1);
        assertEquals("登录", titleText.getText().toString());
        // Once a Title is bound, the title layout's first child is hidden.
        assertEquals(View.GONE, titleRoot.getChildAt(0).getVisibility());
    }
}
