/*
 * Java-side handle for a native car insurance input struct. Each instance keeps the struct's
 * address and a flag saying whether it must free that struct. Every getter and setter is a single
 * CarFullJNI call that reads or writes one struct field through that address, so nothing is cached
 * in Java. delete, which finalize also calls, frees the struct only when the handle owns it.
 * Serialization copies field values rather than the address: writeObject reads every field through
 * the getters, and readObject allocates a fresh owned struct and replays the values through the
 * setters in the same order.
 */
package com.ixtetix.swig;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class car_full_input implements Serializable {
	/**
	 * Stream class version. If the fields written by writeObject change and this number does not,
	 * old streams still pass the version check, so the two should change together.
	 */
	private static final long serialVersionUID = 1870273181852699894L;
	/**
	 * Address of the native struct. It is 0 when constructed from 0 or after delete. It is not
	 * transient, so defaultWriteObject writes it, and readObject then overwrites the value it
	 * reads.
	 */
	private long swigCPtr;
	/**
	 * Set when this handle must free the struct in delete; delete clears it before freeing.
	 */
	protected boolean swigCMemOwn;

	/**
	 * Wraps an existing address without allocating. At most one handle on an address should be
	 * created with cMemoryOwn true, because each owning handle frees the struct in its own delete.
	 */
	public car_full_input(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Static so a null handle can be passed: null maps to address 0 instead of throwing. A deleted
	 * handle also yields 0.
	 */
	public static long getCPtr(car_full_input obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Frees an owned struct at garbage collection if the caller never called delete. After an
	 * explicit delete the address is already 0, so this does nothing.
	 */
	protected void finalize() {
		delete();
	}

	/**
	 * The first call frees an owned struct and zeroes the address; later calls see 0 and do
	 * nothing. The lock keeps two threads from freeing the struct twice.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Ownership is dropped before the native free, so the flag never claims a struct
				// that is already gone.
				swigCMemOwn = false;
				CarFullJNI.delete_car_full_input(swigCPtr);
			}
			// Also cleared for a non-owning handle, so a borrowed struct is detached without being
			// freed.
			swigCPtr = 0;
		}
	}

	public void setGou_che_jia_ge(int value) {
		CarFullJNI.car_full_input_gou_che_jia_ge_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 商品车价格,单位:元
	/// </summary>
	public int getGou_che_jia_ge() {
		return CarFullJNI.car_full_input_gou_che_jia_ge_get(swigCPtr, this);
	}

	public void setShang_pai_fei_yong(int value) {
		CarFullJNI.car_full_input_shang_pai_fei_yong_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 上牌费用,单位:元
	/// </summary>
	public int getShang_pai_fei_yong() {
		return CarFullJNI.car_full_input_shang_pai_fei_yong_get(swigCPtr, this);
	}

	public void setSelect_pai_liang(int value) {
		CarFullJNI.car_full_input_select_pai_liang_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 汽车排量,传入枚举car_insure_pailiang
	/// </summary>
	public int getSelect_pai_liang() {
		return CarFullJNI.car_full_input_select_pai_liang_get(swigCPtr, this);
	}

	public void setChe_chuan_shi_yong_shui(int value) {
		CarFullJNI.car_full_input_che_chuan_shi_yong_shui_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 车船使用税,必保,单位:元
	/// </summary>
	public int getChe_chuan_shi_yong_shui() {
		return CarFullJNI.car_full_input_che_chuan_shi_yong_shui_get(swigCPtr, this);
	}

	public void setIs_6_zuowei_yishang(boolean value) {
		CarFullJNI.car_full_input_is_6_zuowei_yishang_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 是否是6座以上的汽车
	/// </summary>
	/// <value>
	///   <c>true</c> if 是否是6座以上的汽车; otherwise, <c>false</c>.
	/// </value>
	public boolean getIs_6_zuowei_yishang() {
		return CarFullJNI.car_full_input_is_6_zuowei_yishang_get(swigCPtr, this);
	}

	public void setCheck_di_san_zhe_ze_ren_xian(boolean value) {
		CarFullJNI.car_full_input_check_di_san_zhe_ze_ren_xian_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 是否选择了第三者责任险,必选,传入int类型的保额
	/// </summary>
	/// <value>
	///   <c>true</c> 选择了第三者责任险; 否则, <c>false</c>.
	/// </value>
	public boolean getCheck_di_san_zhe_ze_ren_xian() {
		return CarFullJNI.car_full_input_check_di_san_zhe_ze_ren_xian_get(swigCPtr, this);
	}

	public void setSelect_dszzrx_pei_fu_e_du(int value) {
		CarFullJNI.car_full_input_select_dszzrx_pei_fu_e_du_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 第三者责任险必选,传入int类型的保额
	/// </summary>
	public int getSelect_dszzrx_pei_fu_e_du() {
		return CarFullJNI.car_full_input_select_dszzrx_pei_fu_e_du_get(swigCPtr, this);
	}

	public void setCheck_che_liang_sun_shi_xian(boolean value) {
		CarFullJNI.car_full_input_check_che_liang_sun_shi_xian_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 是否选择了车辆损失险,必选,传入int类型的保额
	/// </summary>
	/// <value>
	///   <c>true</c> 选择了车辆损失险; 否则, <c>false</c>.
	/// </value>
	public boolean getCheck_che_liang_sun_shi_xian() {
		return CarFullJNI.car_full_input_check_che_liang_sun_shi_xian_get(swigCPtr, this);
	}

	public void setCheck_quan_che_dao_qiang_xian(boolean value) {
		CarFullJNI.car_full_input_check_quan_che_dao_qiang_xian_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 是否选择全车盗抢险,必选,传入int类型的保额
	/// </summary>
	/// <value>
	///   <c>true</c> 选择了全车盗抢险; 否则, <c>false</c>.
	/// </value>
	public boolean getCheck_quan_che_dao_qiang_xian() {
		return CarFullJNI.car_full_input_check_quan_che_dao_qiang_xian_get(swigCPtr, this);
	}

	public void setCheck_bo_li_dan_du_po_sui_xian(boolean value) {
		CarFullJNI.car_full_input_check_bo_li_dan_du_po_sui_xian_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 是否选择玻璃单独破碎险,必选,传入bool,是否进口
	/// </summary>
	/// <value>
	///   <c>true</c> 选择了玻璃单独破碎险; 否则, <c>false</c>.
	/// </value>
	public boolean getCheck_bo_li_dan_du_po_sui_xian() {
		return CarFullJNI.car_full_input_check_bo_li_dan_du_po_sui_xian_get(swigCPtr, this);
	}

	public void setIs_jin_kou(boolean value) {
		CarFullJNI.car_full_input_is_jin_kou_set(swigCPtr, this, value);
	}

	public boolean getIs_jin_kou() {
		return CarFullJNI.car_full_input_is_jin_kou_get(swigCPtr, this);
	}

	public void setCheck_zi_ran_sun_shi_xian(boolean value) {
		CarFullJNI.car_full_input_check_zi_ran_sun_shi_xian_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 是否选择自燃损失险,选填
	/// </summary>
	public boolean getCheck_zi_ran_sun_shi_xian() {
		return CarFullJNI.car_full_input_check_zi_ran_sun_shi_xian_get(swigCPtr, this);
	}

	public void setCheck_bu_ji_mian_pei_te_yue_xian(boolean value) {
		CarFullJNI.car_full_input_check_bu_ji_mian_pei_te_yue_xian_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 是否选择不计免赔特约险,选填
	/// </summary>
	/// <value>
	///   <c>true</c> 选择了不计免赔特约险; 否则, <c>false</c>.
	/// </value>
	public boolean getCheck_bu_ji_mian_pei_te_yue_xian() {
		return CarFullJNI.car_full_input_check_bu_ji_mian_pei_te_yue_xian_get(swigCPtr, this);
	}

	public void setCheck_wu_guo_ze_ren_xian(boolean value) {
		CarFullJNI.car_full_input_check_wu_guo_ze_ren_xian_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 是否选择无过责任险
	/// </summary>
	/// <value>
	///   <c>true</c> 选择了无过责任险; 否则, <c>false</c>.
	/// </value>
	public boolean getCheck_wu_guo_ze_ren_xian() {
		return CarFullJNI.car_full_input_check_wu_guo_ze_ren_xian_get(swigCPtr, this);
	}

	public void setCheck_che_shang_ren_yuan_ze_ren_xian(boolean value) {
		CarFullJNI.car_full_input_check_che_shang_ren_yuan_ze_ren_xian_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 是否选择车上人员责任险
	/// </summary>
	/// <value>
	///   <c>true</c> 选择了车上人员责任险; 否则, <c>false</c>.
	/// </value>
	public boolean getCheck_che_shang_ren_yuan_ze_ren_xian() {
		return CarFullJNI.car_full_input_check_che_shang_ren_yuan_ze_ren_xian_get(swigCPtr, this);
	}

	public void setChe_shang_ren_yuan_ze_ren_xian(int value) {
		CarFullJNI.car_full_input_che_shang_ren_yuan_ze_ren_xian_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 车上人员责任险，司机保险额度
	/// </summary>
	public int getChe_shang_ren_yuan_ze_ren_xian() {
		return CarFullJNI.car_full_input_che_shang_ren_yuan_ze_ren_xian_get(swigCPtr, this);
	}

	public void setCheck_che_shen_hua_hen_xian(boolean value) {
		CarFullJNI.car_full_input_check_che_shen_hua_hen_xian_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 车身划痕险
	/// </summary>
	/// <value>
	/// <c>true</c> 选择了车身划痕险; 否则, <c>false</c>.
	/// </value>
	public boolean getCheck_che_shen_hua_hen_xian() {
		return CarFullJNI.car_full_input_check_che_shen_hua_hen_xian_get(swigCPtr, this);
	}

	/// <summary>
	/// 车身划痕险赔付额度
	/// </summary>
	public void setSelect_cshkx_pei_fu_e_du(int value) {
		CarFullJNI.car_full_input_select_cshkx_pei_fu_e_du_set(swigCPtr, this, value);
	}

	public int getSelect_cshkx_pei_fu_e_du() {
		return CarFullJNI.car_full_input_select_cshkx_pei_fu_e_du_get(swigCPtr, this);
	}

	/**
	 * Writes the default fields, then the 18 values in a fixed order: 7 ints at 4 bytes and 11
	 * booleans at 1 byte, which is 39 bytes of primitive data. readObject must read the same types
	 * in the same order, so a new field belongs at the same position in both.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeInt(getGou_che_jia_ge());
		out.writeInt(getShang_pai_fei_yong());
		out.writeInt(getSelect_pai_liang());
		out.writeInt(getChe_chuan_shi_yong_shui());
		out.writeBoolean(getIs_6_zuowei_yishang());
		out.writeBoolean(getCheck_di_san_zhe_ze_ren_xian());
		out.writeInt(getSelect_dszzrx_pei_fu_e_du());
		out.writeBoolean(getCheck_che_liang_sun_shi_xian());
		out.writeBoolean(getCheck_quan_che_dao_qiang_xian());
		out.writeBoolean(getCheck_bo_li_dan_du_po_sui_xian());
		out.writeBoolean(getIs_jin_kou());
		out.writeBoolean(getCheck_zi_ran_sun_shi_xian());
		out.writeBoolean(getCheck_bu_ji_mian_pei_te_yue_xian());
		out.writeBoolean(getCheck_wu_guo_ze_ren_xian());
		out.writeBoolean(getCheck_che_shang_ren_yuan_ze_ren_xian());
		out.writeInt(getChe_shang_ren_yuan_ze_ren_xian());
		out.writeBoolean(getCheck_che_shen_hua_hen_xian());
		out.writeInt(getSelect_cshkx_pei_fu_e_du());
	}

	/**
	 * Reads back exactly what writeObject wrote, one read per write. A mismatch in order or type
	 * would shift every later value.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// The stored address belongs to the source object; the copy gets its own struct.
		swigCPtr = CarFullJNI.new_car_full_input();
		// This handle allocated the struct, so it must free it. The ownership flag read from the
		// stream described the writing handle and is replaced here.
		swigCMemOwn = true;
		// The setters run only after the address is replaced, so the restored values land in the
		// new struct.
		setGou_che_jia_ge(in.readInt());
		setShang_pai_fei_yong(in.readInt());
		setSelect_pai_liang(in.readInt());
		setChe_chuan_shi_yong_shui(in.readInt());
		setIs_6_zuowei_yishang(in.readBoolean());
		setCheck_di_san_zhe_ze_ren_xian(in.readBoolean());
		setSelect_dszzrx_pei_fu_e_du(in.readInt());
		setCheck_che_liang_sun_shi_xian(in.readBoolean());
		setCheck_quan_che_dao_qiang_xian(in.readBoolean());
		setCheck_bo_li_dan_du_po_sui_xian(in.readBoolean());
		setIs_jin_kou(in.readBoolean());
		setCheck_zi_ran_sun_shi_xian(in.readBoolean());
		setCheck_bu_ji_mian_pei_te_yue_xian(in.readBoolean());
		setCheck_wu_guo_ze_ren_xian(in.readBoolean());
		setCheck_che_shang_ren_yuan_ze_ren_xian(in.readBoolean());
		setChe_shang_ren_yuan_ze_ren_xian(in.readInt());
		setCheck_che_shen_hua_hen_xian(in.readBoolean());
		setSelect_cshkx_pei_fu_e_du(in.readInt());
	}

	/**
	 * Allocates a new native struct that this handle owns; the fields are then filled through the
	 * setters.
	 */
	public car_full_input() {
		this(CarFullJNI.new_car_full_input(), true);
	}

}
