/*
 * Login screen that takes only a user name. An empty or whitespace-only entry shows a toast and
 * the screen stays open. Otherwise the trimmed name is stored through LoginChecker and the screen
 * closes.
 */
package com.lanrolia.shoppingguide.page.personal.login;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1182807.R;
import com.lanrolia.shoppingguide.util.common.LoginChecker;

/**
 * 登录：本地替身，只保存用户名
 */
public class UserLoginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_login);
        final EditText userName = findViewById(R.id.edit_login_user_name);
        findViewById(R.id.btn_login).setOnClickListener(v -> {
            String name = userName.getText().toString().trim();
            if (name.isEmpty()) {
                Toast.makeText(this, R.string.login_name_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            LoginChecker.login(this, name);
            finish();
        });
    }
}
