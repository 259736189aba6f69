/*
 * Groups one home-page module: its name, its type string, a list of data items and one
 * HomePageModulesInfoBean with its settings. The list and the settings object are held by
 * reference, so the getters return the same objects the setters received.
 */
package com.lanrolia.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * 单个模块数据
 */
public class HomePageModulesListBean {
    /**
     * 模块名称
     */
    private String module_name;
    /**
     * 模块类型
     */
    private String module_type;
    /**
     * 模块数据
     */
    private List<HomePageModulesDataBean> module_data;
    /**
     * 模块详细信息
     */
    private HomePageModulesInfoBean module_info;

    /**
     * Null until setModule_data runs, since the field has no initializer; changes made through the
     * returned list also change what this bean holds.
     */
    public List<HomePageModulesDataBean> getModule_data() {
        return module_data;
    }

    public HomePageModulesInfoBean getModule_info() {
        return module_info;
    }

    public String getModule_name() {
        return module_name;
    }

    public String getModule_type() {
        return module_type;
    }

    public void setModule_data(List<HomePageModulesDataBean> module_data) {
        this.module_data = module_data;
    }

    public void setModule_info(HomePageModulesInfoBean module_info) {
        this.module_info = module_info;
    }

    public void setModule_name(String module_name) {
        this.module_name = module_name;
    }

    public void setModule_type(String module_type) {
        this.module_type = module_type;
    }
}
