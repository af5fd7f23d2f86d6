/*
 * Holds one order's detail as four parts: a header of order and customer strings and flags, a list
 * of titled sections whose entries can nest, a footer of alert texts, a button text and status
 * codes, and a label block. The outer class only keeps references to these parts. Each part is a
 * static nested class, so it can be created and serialized without an OrderDetailModel instance.
 * Nothing here builds or checks the data: every setter stores its argument as is, and every getter
 * hands back that same object, so any list returned here is shared with the caller.
 */
package com.ixtetix.app.model;

import java.io.Serializable;
import java.util.List;

import lib.hd.model.BaseModel;

public class OrderDetailModel extends BaseModel<OrderDetailModel> {
	private HeaderModel header;
	/**
	 * The sections keep the order they were given in. This is null until setDatalist is called,
	 * because no empty-list default is applied.
	 */
	private List<DataInfoModel> datalist;
	private FooterModel footer;
	/**
	 * Despite the plural-looking name, this holds a single LabelInfoModel; the list of label
	 * strings is that object's labelarr field.
	 */
	private LabelInfoModel labellist;
	public HeaderModel getHeader() {
		return header;
	}

	public void setHeader(HeaderModel header) {
		this.header = header;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing sections through it
	 * changes this model.
	 */
	public List<DataInfoModel> getDatalist() {
		return datalist;
	}

	public void setDatalist(List<DataInfoModel> datalist) {
		this.datalist = datalist;
	}

	public FooterModel getFooter() {
		return footer;
	}

	public void setFooter(FooterModel footer) {
		this.footer = footer;
	}

	public LabelInfoModel getLabellist() {
		return labellist;
	}

	public void setLabellist(LabelInfoModel labellist) {
		this.labellist = labellist;
	}

	/**
	 * Top block of the detail. Money and month are kept as strings, so callers get their text
	 * exactly as it was set. The two int flags read 0 until their setters run.
	 */
	public static class HeaderModel implements Serializable {
		private String money;
		private String month;
		private String username;
		private String city_name;
		private String identity;
		private String c_time;
		private String mobile;
		private String use_company_name;
		/**
		 * Separate from FooterModel.is_use; setting one does not change the other.
		 */
		private int is_use;
		private int is_show_red_bag;
		private String red_bag_url;
		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public String getMonth() {
			return month;
		}

		public void setMonth(String month) {
			this.month = month;
		}

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public String getCity_name() {
			return city_name;
		}

		public void setCity_name(String city_name) {
			this.city_name = city_name;
		}

		public String getIdentity() {
			return identity;
		}

		public void setIdentity(String identity) {
			this.identity = identity;
		}

		public String getC_time() {
			return c_time;
		}

		public void setC_time(String c_time) {
			this.c_time = c_time;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public String getUse_company_name() {
			return use_company_name;
		}

		public void setUse_company_name(String use_company_name) {
			this.use_company_name = use_company_name;
		}

		public int getIs_use() {
			return is_use;
		}

		public void setIs_use(int is_use) {
			this.is_use = is_use;
		}

		public int getIs_show_red_bag() {
			return is_show_red_bag;
		}

		public void setIs_show_red_bag(int is_show_red_bag) {
			this.is_show_red_bag = is_show_red_bag;
		}

		public String getRed_bag_url() {
			return red_bag_url;
		}

		public void setRed_bag_url(String red_bag_url) {
			this.red_bag_url = red_bag_url;
		}
	}

	/**
	 * Footer block. alert_title, alert_msg, alert_left and alert_right hold texts kept next to
	 * alert_type. The remaining ints are codes whose meaning is decided by the code that reads
	 * them. Every int field reads 0 until its setter runs.
	 */
	public static class FooterModel implements Serializable {
		private String c_id;
		private String alert_title;
		private String alert_msg;
		private String alert_left;
		private String alert_right;
		private int alert_type;
		private String button_text;
		private int order_type;
		private int status;
		private int grab_type;
		private int is_mine;
		/**
		 * Independent of HeaderModel.mobile, so the two can hold different numbers.
		 */
		private String mobile;
		private int back_order_status;
		private String back_order_url;
		private int is_auto;
		private int is_use;
		

		public String getAlert_title() {
			return alert_title;
		}

		public void setAlert_title(String alert_title) {
			this.alert_title = alert_title;
		}

		public String getAlert_msg() {
			return alert_msg;
		}

		public void setAlert_msg(String alert_msg) {
			this.alert_msg = alert_msg;
		}

		public int getAlert_type() {
			return alert_type;
		}

		public void setAlert_type(int alert_type) {
			this.alert_type = alert_type;
		}

		public String getAlert_left() {
			return alert_left;
		}

		public void setAlert_left(String alert_left) {
			this.alert_left = alert_left;
		}

		public String getAlert_right() {
			return alert_right;
		}

		public void setAlert_right(String alert_right) {
			this.alert_right = alert_right;
		}

		public String getButton_text() {
			return button_text;
		}

		public void setButton_text(String button_text) {
			this.button_text = button_text;
		}

		public int getOrder_type() {
			return order_type;
		}

		public void setOrder_type(int order_type) {
			this.order_type = order_type;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public int getGrab_type() {
			return grab_type;
		}

		public void setGrab_type(int grab_type) {
			this.grab_type = grab_type;
		}

		public int getIs_mine() {
			return is_mine;
		}

		public void setIs_mine(int is_mine) {
			this.is_mine = is_mine;
		}

		public String getMobile() {
			return mobile;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		public int getBack_order_status() {
			return back_order_status;
		}

		public void setBack_order_status(int back_order_status) {
			this.back_order_status = back_order_status;
		}

		public String getBack_order_url() {
			return back_order_url;
		}

		public void setBack_order_url(String back_order_url) {
			this.back_order_url = back_order_url;
		}

		public String getC_id() {
			return c_id;
		}

		public void setC_id(String c_id) {
			this.c_id = c_id;
		}

		public int getIs_auto() {
			return is_auto;
		}

		public void setIs_auto(int is_auto) {
			this.is_auto = is_auto;
		}

		public int getIs_use() {
			return is_use;
		}

		public void setIs_use(int is_use) {
			this.is_use = is_use;
		}
	}

	/**
	 * One titled section of the detail list. Its datainfo entries are InfoModel items that may
	 * hold child items. Java serialization of a section also needs the list object stored in
	 * datainfo to be serializable.
	 */
	public static class DataInfoModel implements Serializable {
		private String title;
		private int type;
		private List<InfoModel> datainfo;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		/**
		 * Returns the live list, so edits made by the caller show up in this section.
		 */
		public List<InfoModel> getDatainfo() {
			return datainfo;
		}

		public void setDatainfo(List<InfoModel> datainfo) {
			this.datainfo = datainfo;
		}
	}

	/**
	 * An entry that can contain further InfoModel entries through info, so the detail forms a
	 * tree. For example, a section holding entry A, whose info holds B and C, is two levels deep.
	 * Code walking the tree must stop where info is null or empty, since nothing here limits the
	 * depth.
	 */
	public static class InfoModel implements Serializable {
		private String title;
		private String value;
		private int type;
		/**
		 * An int flag that reads 0 until it is set. Setting it has no effect on info, which stays
		 * as stored.
		 */
		private int is_open;
		private List<InfoModel> info;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public int getIs_open() {
			return is_open;
		}

		public void setIs_open(int is_open) {
			this.is_open = is_open;
		}

		public List<InfoModel> getInfo() {
			return info;
		}

		public void setInfo(List<InfoModel> info) {
			this.info = info;
		}
	}

	/**
	 * Label block: an icon and a title, a single order_label string, and a list of label strings
	 * in labelarr.
	 */
	public static class LabelInfoModel implements Serializable {
		private String icon;
		private String title;
		private String order_label;
		private List<String> labelarr;
		public String getIcon() {
			return icon;
		}

		public void setIcon(String icon) {
			this.icon = icon;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getOrder_label() {
			return order_label;
		}

		public void setOrder_label(String order_label) {
			this.order_label = order_label;
		}

		/**
		 * Hands back the stored list without copying it; the result is null if the list was never
		 * set.
		 */
		public List<String> getLabelarr() {
			return labelarr;
		}

		public void setLabelarr(List<String> labelarr) {
			this.labelarr = labelarr;
		}
	}

}
