/*
 * Describes one entry of the list held by DdqNewDataBean, with a nested list of ListBean children
 * that repeat the same entry fields. The accessors only store and return values, so nothing is
 * parsed, validated or copied. setList keeps the caller's list reference, and any field never set
 * stays null, 0 or 0L.
 */
package com.lanrolia.shoppingguide.page.index.ddq.bean;

import java.util.List;

public class DdqNewListBean {

	/**
	 * This is the only long field. Every count, price and coupon amount below is kept as a String,
	 * so callers must parse those themselves and cope with null or non-numeric text.
	 */
	private long start_time;
	private String goods_id;
	private String quan_over;
	private String new_words;
	private String quan_num;
	private String sell_num;
	private String id;
	private String title;
	private String image;
	private String coupon_value;
	/**
	 * is_video, overdue, type and tag are ints whose codes are not interpreted anywhere in this
	 * class.
	 */
	private int is_video;
	private String huodong_type;
	private String price;
	private int overdue;
	private int type;
	private int tag;
	/**
	 * Holds the child entries, and stays null until setList is called, so iterate over it only
	 * after a null check.
	 */
	private List<ListBean> list;

	public String getCoupon_value() {
		return coupon_value;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public String getHuodong_type() {
		return huodong_type;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public int getIs_video() {
		return is_video;
	}

	/**
	 * Returns the stored reference itself, so changes made through it show up in this bean.
	 */
	public List<ListBean> getList() {
		return list;
	}

	public String getNew_words() {
		return new_words;
	}

	public int getOverdue() {
		return overdue;
	}

	public String getPrice() {
		return price;
	}

	public String getQuan_num() {
		return quan_num;
	}

	public String getQuan_over() {
		return quan_over;
	}

	public String getSell_num() {
		return sell_num;
	}

	public long getStart_time() {
		return start_time;
	}

	public int getTag() {
		return tag;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public void setCoupon_value(String coupon_value) {
		this.coupon_value = coupon_value;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public void setHuodong_type(String huodong_type) {
		this.huodong_type = huodong_type;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIs_video(int is_video) {
		this.is_video = is_video;
	}

	/**
	 * Replaces the whole child list with the given reference; passing null clears it.
	 */
	public void setList(List<ListBean> list) {
		this.list = list;
	}

	public void setNew_words(String new_words) {
		this.new_words = new_words;
	}

	public void setOverdue(int overdue) {
		this.overdue = overdue;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setQuan_num(String quan_num) {
		this.quan_num = quan_num;
	}

	public void setQuan_over(String quan_over) {
		this.quan_over = quan_over;
	}

	public void setSell_num(String sell_num) {
		this.sell_num = sell_num;
	}

	/**
	 * This is a plain assignment, and nothing ties this value to the children's start times.
	 */
	public void setStart_time(long start_time) {
		this.start_time = start_time;
	}

	public void setTag(int tag) {
		this.tag = tag;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	/**
	 * Mirrors the outer entry's fields except type and list, so nesting stops at one level and
	 * children carry no type of their own.
	 */
	public static class ListBean {

		private String coupon_value;
		private String huodong_type;
		private int is_video;
		private String price;
		private int overdue;
		private int tag;
		/**
		 * This is a separate long start time from the outer entry's, and the class does not relate
		 * the two values.
		 */
		private long start_time;
		private String goods_id;
		private String quan_over;
		private String new_words;
		private String quan_num;
		private String sell_num;
		private String id;
		private String title;
		private String image;

		/**
		 * Unlike the outer entry, ListBean has no type accessor, so code that moves from entries
		 * to their children cannot read a type there.
		 */
		public String getCoupon_value() {
			return coupon_value;
		}

		public String getGoods_id() {
			return goods_id;
		}

		public String getHuodong_type() {
			return huodong_type;
		}

		public String getId() {
			return id;
		}

		public String getImage() {
			return image;
		}

		public int getIs_video() {
			return is_video;
		}

		public String getNew_words() {
			return new_words;
		}

		public int getOverdue() {
			return overdue;
		}

		public String getPrice() {
			return price;
		}

		public String getQuan_num() {
			return quan_num;
		}

		public String getQuan_over() {
			return quan_over;
		}

		public String getSell_num() {
			return sell_num;
		}

		public long getStart_time() {
			return start_time;
		}

		public int getTag() {
			return tag;
		}

		public String getTitle() {
			return title;
		}

		public void setCoupon_value(String coupon_value) {
			this.coupon_value = coupon_value;
		}

		public void setGoods_id(String goods_id) {
			this.goods_id = goods_id;
		}

		public void setHuodong_type(String huodong_type) {
			this.huodong_type = huodong_type;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public void setIs_video(int is_video) {
			this.is_video = is_video;
		}

		public void setNew_words(String new_words) {
			this.new_words = new_words;
		}

		public void setOverdue(int overdue) {
			this.overdue = overdue;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public void setQuan_num(String quan_num) {
			this.quan_num = quan_num;
		}

		public void setQuan_over(String quan_over) {
			this.quan_over = quan_over;
		}

		public void setSell_num(String sell_num) {
			this.sell_num = sell_num;
		}

		public void setStart_time(long start_time) {
			this.start_time = start_time;
		}

		public void setTag(int tag) {
			this.tag = tag;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
