/*
 * One entry of a home module: its label, its image, and where a tap leads. jump_type chooses the
 * target and jump_value gives the argument.
 */
package com.lanrolia.shoppingguide.page.index.home.bean;

/**
 * 模块中的单项数据
 */
public class HomePageModulesDataBean {
    private String title;
    private String image;
    /**
     * 跳转类型，"rank" 为榜单页
     */
    private String jump_type;
    private String jump_value;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }
}
