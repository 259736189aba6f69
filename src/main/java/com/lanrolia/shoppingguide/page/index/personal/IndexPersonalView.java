/*
 * Lists what the personal-center presenter needs from its screen: the host activity and the text,
 * image and layout widgets it reads or fills. IndexPersonalFragment implements it by returning its
 * bound fields, which are null outside the fragment's view lifetime.
 */
package com.lanrolia.shoppingguide.page.index.personal;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Desc：个人中心视图
 */
public interface IndexPersonalView {

    Activity getHostActivity();

    TextView getSaveMoneyValueView();

    LinearLayout getUpdateOldLayout();

    TextView getVersionNameOldView();

    TextView getVersionNameNotificationOldView();

    ImageView getUserLogoView();

    TextView getLoginRegisterView();

    TextView getUserNameView();

    LinearLayout getSaveMoneyBaseLayout();

    LinearLayout getShareLayout();

    TextView getVersionNameRemindOldView();

    LinearLayout getUpdateProLayout();

    LinearLayout getVersionNameProLayout();

    TextView getVersionNameRemindProView();

    TextView getVersionNameProView();

    TextView getVersionNameNotificationProView();

    LinearLayout getDownloadStatusProLayout();

    TextView getDownloadStatusView();
}
