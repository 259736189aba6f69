/*
 * Copies widget references from an inflated layout into the fields of an IndexPersonalFragment,
 * then clears them again. bind looks up 29 resource ids in the source view, checks each found view
 * against its field's declared type and assigns it. unbind sets the same 29 fields back to null.
 * ButterKnife finds this class by adding "$$ViewBinder" to the target's class name, so the
 * fragment's ButterKnife.bind and ButterKnife.unbind calls drive both methods. Each id and field
 * here must match an @Bind annotation on the fragment, and the fields must not be private or these
 * direct assignments would not compile.
 */
package com.lanrolia.shoppingguide.page.index.personal;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1182807.R;

/**
 * The generic bound T lets the binder also serve subclasses of the fragment, which inherit these
 * fields by name.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; it only carries the found view from
        // findRequiredView to castView and is not kept.
        View view;
        // findRequiredView throws rather than returning null when the id is absent from the
        // layout, so every field below is non-null once bind returns; the quoted text names the
        // field in that error.
        view = finder.findRequiredView(source,
                R.id.linear_personal_title_base,
                "field 'linear_personal_title_base'");
        // castView casts to the field's type, inferred from the assignment target (LinearLayout
        // here), and reports the same field name if the layout's widget has a different class.
        target.linear_personal_title_base =
                finder.castView(view, R.id.linear_personal_title_base,
                        "field 'linear_personal_title_base'");
        view = finder.findRequiredView(source,
                R.id.linear_personal_to_setting,
                "field 'linear_personal_to_setting'");
        target.linear_personal_to_setting =
                finder.castView(view, R.id.linear_personal_to_setting,
                        "field 'linear_personal_to_setting'");
        // The field is typed NotifyingScrollView, so the layout's scroll_personal element must be
        // that widget and not a plain ScrollView, or the cast fails.
        view = finder.findRequiredView(source, R.id.scroll_personal, "field 'scrollPersonal'");
        target.scrollPersonal = finder.castView(view, R.id.scroll_personal, "field 'scrollPersonal'");
        view = finder.findRequiredView(source,
                R.id.img_personal_user_logo,
                "field 'img_personal_user_logo'");
        target.img_personal_user_logo =
                finder.castView(view, R.id.img_personal_user_logo,
                        "field 'img_personal_user_logo'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_login_register,
                "field 'tv_personal_login_register'");
        target.tv_personal_login_register =
                finder.castView(view, R.id.tv_personal_login_register,
                        "field 'tv_personal_login_register'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_user_name,
                "field 'tv_personal_user_name'");
        target.tv_personal_user_name =
                finder.castView(view, R.id.tv_personal_user_name,
                        "field 'tv_personal_user_name'");
        view = finder.findRequiredView(source,
                R.id.linear_personal_save_money_base,
                "field 'linear_personal_save_money_base'");
        target.linear_personal_save_money_base =
                finder.castView(view, R.id.linear_personal_save_money_base,
                        "field 'linear_personal_save_money_base'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_save_money_value,
                "field 'tv_personal_save_money_value'");
        target.tv_personal_save_money_value =
                finder.castView(view, R.id.tv_personal_save_money_value,
                        "field 'tv_personal_save_money_value'");
        view = finder.findRequiredView(source,
                R.id.linear_to_my_order,
                "field 'linearToMyOrder'");
        // Field names are kept exactly as the fragment declares them, some camelCase and some
        // snake_case, while the ids are snake_case. Renaming one means changing the field, this
        // binding and the matching unbind line together.
        target.linearToMyOrder =
                finder.castView(view, R.id.linear_to_my_order, "field 'linearToMyOrder'");
        view = finder.findRequiredView(source, R.id.linear_to_my_car, "field 'linearToMyCar'");
        target.linearToMyCar =
                finder.castView(view, R.id.linear_to_my_car, "field 'linearToMyCar'");
        view = finder.findRequiredView(source,
                R.id.linear_personal_favorite,
                "field 'linear_personal_favorite'");
        target.linear_personal_favorite =
                finder.castView(view, R.id.linear_personal_favorite,
                        "field 'linear_personal_favorite'");
        view = finder.findRequiredView(source,
                R.id.linear_personal_foot,
                "field 'linearPersonalFoot'");
        target.linearPersonalFoot =
                finder.castView(view, R.id.linear_personal_foot, "field 'linearPersonalFoot'");
        view = finder.findRequiredView(source,
                R.id.linear_personal_suggestion,
                "field 'linearPersonalSuggestion'");
        target.linearPersonalSuggestion =
                finder.castView(view, R.id.linear_personal_suggestion,
                        "field 'linearPersonalSuggestion'");
        view = finder.findRequiredView(source,
                R.id.linear_personal_service,
                "field 'linearPersonalService'");
        target.linearPersonalService =
                finder.castView(view, R.id.linear_personal_service, "field 'linearPersonalService'");
        view = finder.findRequiredView(source,
                R.id.linear_personal_help,
                "field 'linear_personal_help'");
        target.linear_personal_help =
                finder.castView(view, R.id.linear_personal_help, "field 'linear_personal_help'");
        view = finder.findRequiredView(source,
                R.id.linear_personal_share,
                "field 'linearPersonalShare'");
        target.linearPersonalShare =
                finder.castView(view, R.id.linear_personal_share, "field 'linearPersonalShare'");
        // The old update row takes five views: the row, its version-name container, reminder text,
        // name text and notification text. The pro row below takes the same five, followed by the
        // download status pair; the presenter reaches them through IndexPersonalView getters.
        view = finder.findRequiredView(source,
                R.id.linear_personal_update_old,
                "field 'linearPersonalUpdateOld'");
        target.linearPersonalUpdateOld =
                finder.castView(view, R.id.linear_personal_update_old,
                        "field 'linearPersonalUpdateOld'");
        view = finder.findRequiredView(source,
                R.id.linear_version_name_old,
                "field 'linearVersionNameOld'");
        target.linearVersionNameOld =
                finder.castView(view, R.id.linear_version_name_old,
                        "field 'linearVersionNameOld'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_version_name_remind_old,
                "field 'tvPersonalVersionNameRemindOld'");
        target.tvPersonalVersionNameRemindOld =
                finder.castView(view, R.id.tv_personal_version_name_remind_old,
                        "field 'tvPersonalVersionNameRemindOld'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_version_name_old,
                "field 'tvPersonalVersionNameOld'");
        target.tvPersonalVersionNameOld =
                finder.castView(view, R.id.tv_personal_version_name_old,
                        "field 'tvPersonalVersionNameOld'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_version_name_notification_old,
                "field 'tvPersonalVersionNameNotificationOld'");
        target.tvPersonalVersionNameNotificationOld =
                finder.castView(view,
                        R.id.tv_personal_version_name_notification_old,
                        "field 'tvPersonalVersionNameNotificationOld'");
        view = finder.findRequiredView(source,
                R.id.linear_personal_update_pro,
                "field 'linearPersonalUpdatePro'");
        target.linearPersonalUpdatePro =
                finder.castView(view, R.id.linear_personal_update_pro,
                        "field 'linearPersonalUpdatePro'");
        view = finder.findRequiredView(source,
                R.id.linear_version_name_pro,
                "field 'linearVersionNamePro'");
        target.linearVersionNamePro =
                finder.castView(view, R.id.linear_version_name_pro,
                        "field 'linearVersionNamePro'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_version_name_remind_pro,
                "field 'tvPersonalVersionNameRemindPro'");
        target.tvPersonalVersionNameRemindPro =
                finder.castView(view, R.id.tv_personal_version_name_remind_pro,
                        "field 'tvPersonalVersionNameRemindPro'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_version_name_pro,
                "field 'tvPersonalVersionNamePro'");
        target.tvPersonalVersionNamePro =
                finder.castView(view, R.id.tv_personal_version_name_pro,
                        "field 'tvPersonalVersionNamePro'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_version_name_notification_pro,
                "field 'tvPersonalVersionNameNotificationPro'");
        target.tvPersonalVersionNameNotificationPro =
                finder.castView(view,
                        R.id.tv_personal_version_name_notification_pro,
                        "field 'tvPersonalVersionNameNotificationPro'");
        // The id linear_download_status is bound to the field linearDownloadStatusPro; the two are
        // worded differently, so search by id when tracing which view this is.
        view = finder.findRequiredView(source,
                R.id.linear_download_status,
                "field 'linearDownloadStatusPro'");
        target.linearDownloadStatusPro =
                finder.castView(view, R.id.linear_download_status, "field 'linearDownloadStatusPro'");
        view = finder.findRequiredView(source,
                R.id.tv_personal_app_update_download_status,
                "field 'tv_personal_app_update_download_status'");
        target.tv_personal_app_update_download_status =
                finder.castView(view, R.id.tv_personal_app_update_download_status,
                        "field 'tv_personal_app_update_download_status'");
        view = finder.findRequiredView(source,
                R.id.linear_personal_about_us,
                "field 'linearPersonalAboutUs'");
        // This is the last binding, and after it all 29 fields are set.
        target.linearPersonalAboutUs =
                finder.castView(view, R.id.linear_personal_about_us,
                        "field 'linearPersonalAboutUs'");
    }

    @Override
    public void unbind(final T target) {
        target.linear_personal_title_base = null;
        target.linear_personal_to_setting = null;
        target.scrollPersonal = null;
        target.img_personal_user_logo = null;
        target.tv_personal_login_register = null;
        target.tv_personal_user_name = null;
        target.linear_personal_save_money_base = null;
        target.tv_personal_save_money_value = null;
        target.linearToMyOrder = null;
        target.linearToMyCar = null;
        target.linear_personal_favorite = null;
        target.linearPersonalFoot = null;
        target.linearPersonalSuggestion = null;
        target.linearPersonalService = null;
        target.linear_personal_help = null;
        target.linearPersonalShare = null;
        target.linearPersonalUpdateOld = null;
        target.linearVersionNameOld = null;
        target.tvPersonalVersionNameRemindOld = null;
        target.tvPersonalVersionNameOld = null;
        target.tvPersonalVersionNameNotificationOld = null;
        target.linearPersonalUpdatePro = null;
        target.linearVersionNamePro = null;
        target.tvPersonalVersionNameRemindPro = null;
        target.tvPersonalVersionNamePro = null;
        target.tvPersonalVersionNameNotificationPro = null;
        target.linearDownloadStatusPro = null;
        target.tv_personal_app_update_download_status = null;
        target.linearPersonalAboutUs = null;
    }
}
