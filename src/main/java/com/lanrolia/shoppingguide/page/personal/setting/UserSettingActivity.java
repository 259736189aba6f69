/*
 * Settings screen whose only action is logging out: the logout button appears only when
 * LoginChecker reports a logged-in user, and pressing it logs out and closes the screen.
 */
package com.lanrolia.shoppingguide.page.personal.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.util.common.LoginChecker;

/**
 * 设置：退出登录
 */
public class UserSettingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_setting);
        View logout = findViewById(R.id.btn_setting_logout);
        logout.setVisibility(LoginChecker.isLogin(this) ? View.VISIBLE : View.GONE);
        logout.setOnClickListener(v -> {
            LoginChecker.logout(this);
            // Visibility is set only in onCreate, so closing the screen avoids leaving a stale
            // button behind.
            finish();
        });
    }
}
