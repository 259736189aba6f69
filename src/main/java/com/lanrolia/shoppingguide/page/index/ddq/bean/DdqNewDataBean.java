/*
 * Carries one payload: a current round string, an is_started int, an untyped banner list and a
 * list of DdqNewListBean entries, all set and read through plain accessors with no checks.
 */
package com.lanrolia.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewDataBean {

	private String current_round;
	private int is_started;
	/**
	 * The element type is left open, so readers get Object elements and must cast them.
	 */
	private List<?> banner;
	private List<DdqNewListBean> list;

	public List<?> getBanner() {
		return banner;
	}

	public String getCurrent_round() {
		return current_round;
	}

	public int getIs_started() {
		return is_started;
	}

	public List<DdqNewListBean> getList() {
		return list;
	}

	public void setBanner(List<?> banner) {
		this.banner = banner;
	}

	public void setCurrent_round(String current_round) {
		this.current_round = current_round;
	}

	public void setIs_started(int is_started) {
		this.is_started = is_started;
	}

	public void setList(List<DdqNewListBean> list) {
		this.list = list;
	}

}
