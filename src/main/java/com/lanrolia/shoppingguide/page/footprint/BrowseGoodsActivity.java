/*
 * Footprint screen that only inflates its layout and closes when the back bar is tapped; it loads
 * no data.
 */
package com.lanrolia.shoppingguide.page.footprint;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.dataoke.shoppingguide.app1182807.R;

/**
 * 我的足迹：标题与空列表提示
 */
public class BrowseGoodsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_goods);
        // Finishing returns to whichever screen opened this one.
        findViewById(R.id.linear_browse_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
