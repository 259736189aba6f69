/*
 * Backs the personal-center screen. It shows the locally stored user name or a login entry, then
 * fetches server user info to add the saving amount. It routes entry buttons to in-app pages,
 * trade screens or server-provided web pages, and shares a fixed text. Both update buttons go
 * through checkVersion, which compares the server version code with the installed one. A newer
 * version goes either to a browser-opening action or to an in-app download into the cache
 * directory. Several callbacks take a null user-name view as a sign that the screen is gone.
 */
package com.lanrolia.shoppingguide.page.index.personal.presenter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dataoke.shoppingguide.app1182807.R;
import com.google.gson.reflect.TypeToken;
import com.lanrolia.shoppingguide.net.ApiCallback;
import com.lanrolia.shoppingguide.net.ApiClient;
import com.lanrolia.shoppingguide.net.ApiResponse;
import com.lanrolia.shoppingguide.page.footprint.BrowseGoodsActivity;
import com.lanrolia.shoppingguide.page.index.personal.IndexPersonalView;
import com.lanrolia.shoppingguide.page.personal.login.UserLoginActivity;
import com.lanrolia.shoppingguide.page.web.WebPageActivity;
import com.lanrolia.shoppingguide.util.common.LoginChecker;
import com.shop.trade.TradeService;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.Collections;
import java.util.Map;

/**
 * 个人中心 P：用户信息与省钱金额、各入口、分享、版本更新
 */
public class IndexPersonalPresenterImpl implements IndexPersonalPresenter {
    private final IndexPersonalView view;

    public IndexPersonalPresenterImpl(IndexPersonalView view) {
        this.view = view;
    }

    /**
     * Data of the user-info response: the display name and the amount saved.
     */
    static class UserInfo {
        String name;
        double saving;
    }

    /**
     * Data of the version response: version_code is compared with the installed versionCode, and
     * url is where the new build is fetched.
     */
    static class VersionInfo {
        int version_code;
        String version_name, url;
    }

    @Override
    public void initView() {
        final Activity activity = view.getHostActivity();
        // Both version labels show the installed versionName with a v prefix, so 1.2.0 becomes
        // v1.2.0.
        String version = "v" + packageInfo().versionName;
        view.getVersionNameOldView().setText(version);
        view.getVersionNameProView().setText(version);
        view.getLoginRegisterView().setOnClickListener(
                v -> activity.startActivity(new Intent(activity, UserLoginActivity.class)));
        // Local login state is shown at once, before any request.
        showUser(null);
    }

    @Override
    public void loadData() {
        onVisible();
    }

    /**
     * 按登录状态刷新用户信息
     */
    @Override
    public void onVisible() {
        Activity activity = view.getHostActivity();
        // Does nothing when the host activity or the name view is unavailable.
        if (activity == null || view.getUserNameView() == null) {
            return;
        }
        // Local state is shown first, so a logged-out user sees the login entry and no request is
        // made. The saving block stays hidden until the server answers.
        showUser(null);
        if (!LoginChecker.isLogin(activity)) {
            return;
        }
        // The stored user name is the only parameter sent.
        Map<String, String> params = Collections.singletonMap("user", LoginChecker.getUserName(activity));
        ApiClient.get("api/user/info", params, new TypeToken<ApiResponse<UserInfo>>() {
        }.getType(), new ApiCallback<ApiResponse<UserInfo>>() {
            @Override
            public void onSuccess(ApiResponse<UserInfo> result) {
                if (view.getUserNameView() != null) {
                    showUser(result.getData());
                }
            }

            // On failure, the locally shown name stays up without a saving amount.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * user 为空时按本地登录状态显示用户名或登录入口
     */
    private void showUser(UserInfo user) {
        // A null name, whether from the server or from LoginChecker, shows the login entry and
        // hides the name.
        String name = user != null ? user.name : LoginChecker.getUserName(view.getHostActivity());
        view.getLoginRegisterView().setVisibility(name == null ? View.VISIBLE : View.GONE);
        view.getUserNameView().setVisibility(name == null ? View.GONE : View.VISIBLE);
        view.getUserNameView().setText(name);
        // The saving block appears only with server data.
        view.getSaveMoneyBaseLayout().setVisibility(user == null ? View.GONE : View.VISIBLE);
        if (user != null) {
            // The 0.## pattern keeps at most two decimals and drops trailing zeros, so 12.5 gives
            // ¥12.5 and 3.0 gives ¥3.
            view.getSaveMoneyValueView().setText("¥" + new DecimalFormat("0.##").format(user.saving));
        }
    }

    @Override
    public void openPage(int page) {
        final Activity activity = view.getHostActivity();
        switch (page) {
            case 20005:
                // 切换到首页的收藏 Tab
                ((ViewPager) activity.findViewById(R.id.viewpager_index)).setCurrentItem(4, false);
                break;
            case 20006:
                activity.startActivity(new Intent(activity, BrowseGoodsActivity.class));
                break;
            default:
                // 建议、客服、关于、帮助：服务端网页
                final String name = page == 20007 ? "suggestion" : page == 20008 ? "service" : page == 20009 ? "about" : "help";
                // Any code not matched above, not only 20010, maps to help. The page map is
                // fetched on every tap, and the url is picked by that key.
                ApiClient.get("api/pages", null, new TypeToken<ApiResponse<Map<String, String>>>() {
                }.getType(), new ApiCallback<ApiResponse<Map<String, String>>>() {
                    @Override
                    public void onSuccess(ApiResponse<Map<String, String>> result) {
                        WebPageActivity.open(activity, result.getData().get(name));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(activity, R.string.error_reminder, Toast.LENGTH_SHORT).show();
                    }
                });
        }
    }

    @Override
    public void openTradePage(int page) {
        // Any code other than 30001 opens the orders screen.
        if (page == 30001) {
            TradeService.showCart(view.getHostActivity());
        } else {
            TradeService.showOrders(view.getHostActivity());
        }
    }

    @Override
    public void share() {
        Activity activity = view.getHostActivity();
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.personal_share_text));
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.personal_share)));
    }

    /**
     * 有新版本时用浏览器打开下载地址
     */
    @Override
    public void updateOld() {
        // The version url is handed to whatever app handles ACTION_VIEW for it.
        checkVersion(view.getVersionNameNotificationOldView(), version -> view.getHostActivity().startActivity(
                new Intent(Intent.ACTION_VIEW, Uri.parse(version.url))));
    }

    /**
     * 有新版本时在应用内下载并显示下载状态
     */
    @Override
    public void updatePro() {
        checkVersion(view.getVersionNameNotificationProView(), version -> {
            final Activity activity = view.getHostActivity();
            view.getDownloadStatusProLayout().setVisibility(View.VISIBLE);
            view.getDownloadStatusView().setText(R.string.personal_download_running);
            // Runs only after checkVersion has found a newer build; the status text shows running
            // until the download ends.
            ApiClient.download(version.url, new ApiCallback<byte[]>() {
                @Override
                public void onSuccess(byte[] result) {
                    // Writes update.apk in the cache directory, replacing any earlier download. A
                    // write failure goes through onError, just like a network failure.
                    try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "update.apk"))) {
                        out.write(result);
                        setDownloadStatus(activity.getString(R.string.personal_download_done, version.version_name));
                    } catch (Exception e) {
                        onError(e);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    setDownloadStatus(activity.getString(R.string.personal_download_failed));
                }
            });
        });
    }

    /**
     * Skips the update when the status view is gone.
     */
    private void setDownloadStatus(String status) {
        if (view.getDownloadStatusView() != null) {
            view.getDownloadStatusView().setText(status);
        }
    }

    interface OnNewVersion {
        void onNewVersion(VersionInfo version);
    }

    /**
     * 询问服务端最新版本：较新时交给 onNewVersion，否则提示已是最新
     */
    private void checkVersion(final TextView notification, final OnNewVersion onNewVersion) {
        final Activity activity = view.getHostActivity();
        // The installed versionCode is read before the request. A server code of 13 against 12
        // counts as newer; an equal code does not.
        final int current = packageInfo().versionCode;
        ApiClient.get("api/version", null, new TypeToken<ApiResponse<VersionInfo>>() {
        }.getType(), new ApiCallback<ApiResponse<VersionInfo>>() {
            @Override
            public void onSuccess(ApiResponse<VersionInfo> result) {
                VersionInfo version = result.getData();
                boolean newer = version.version_code > current;
                String text = newer ? activity.getString(R.string.personal_version_new, version.version_name)
                        : activity.getString(R.string.personal_version_latest);
                // The notification text is set only while the screen exists, but the toast or
                // new-version action still runs.
                if (view.getUserNameView() != null) {
                    notification.setText(text);
                }
                if (newer) {
                    onNewVersion.onNewVersion(version);
                } else {
                    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(activity, R.string.error_reminder, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Looks up this app's own package info; NameNotFoundException is rethrown as
     * IllegalStateException.
     */
    private PackageInfo packageInfo() {
        Activity activity = view.getHostActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
