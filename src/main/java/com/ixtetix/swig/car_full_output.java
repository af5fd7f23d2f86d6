/*
 * Java-side handle for a native struct of computed car cost figures, all held as ints. Each getter
 * and setter is one CarFullJNI call on the address in swigCPtr. delete frees the struct only when
 * swigCMemOwn is set, and finalize calls delete for handles that were never deleted. Serialization
 * writes the 17 values after the default fields. readObject allocates a new owned struct and
 * restores them through the setters in the same order.
 */
package com.ixtetix.swig;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

///<summary>商业险计算所得的各个险种的费用
public class car_full_output implements Serializable {
	/**
	 * Stream class version; keep it in step with the layout written by writeObject.
	 */
	private static final long serialVersionUID = -9105004413662110561L;
	/**
	 * Native address. It is 0 after delete or when wrapped from 0. It is serialized by default but
	 * replaced on read.
	 */
	private long swigCPtr;
	/**
	 * Tells delete whether it must free the struct or only drop the address.
	 */
	protected boolean swigCMemOwn;

	/**
	 * Wraps an address without allocating. With cMemoryOwn false the handle only borrows the
	 * struct and never frees it.
	 */
	public car_full_output(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	/**
	 * Returns 0 for a null handle, so callers need no null check before asking for the address.
	 */
	public static long getCPtr(car_full_output obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	/**
	 * Frees an owned struct at garbage collection when delete was never called. Otherwise the
	 * zeroed address makes this do nothing.
	 */
	protected void finalize() {
		delete();
	}

	/**
	 * The layout after the default fields is 17 ints, 68 bytes of primitive data. readObject reads
	 * them back in this exact order, so a field added here must be added at the same place there.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
		out.writeInt(getStatus_code());
		out.writeInt(getQuan_kuan_zong_hua_fei());
		out.writeInt(getBi_yao_hua_fei());
		out.writeInt(getShang_ye_bao_xian());
		out.writeInt(getGou_zhi_shui());
		out.writeInt(getShang_pai_fei_yong());
		out.writeInt(getChe_chuan_shi_yong_shui());
		out.writeInt(getJiao_tong_shi_gu_ze_ren_qiang_zhi_bao_xian());
		out.writeInt(getDi_san_zhe_ze_ren_xian());
		out.writeInt(getChe_liang_sun_shi_xian());
		out.writeInt(getQuan_che_dao_qiang_xian());
		out.writeInt(getBo_li_dan_du_po_sui_xian());
		out.writeInt(getZi_ran_sun_shi_xian());
		out.writeInt(getBu_ji_mian_pei_te_yue_xian());
		out.writeInt(getWu_guo_ze_ren_xian());
		out.writeInt(getChe_shang_ren_yuan_ze_ren_xian());
		out.writeInt(getChe_shen_hua_hen_xian());
	}

	/**
	 * A deserialized copy allocates and owns its own native struct, filled from the stream.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// The address read by defaultReadObject belonged to the writing handle. It is replaced
		// before any setter runs so the restored values go into the new struct.
		swigCPtr = CarFullJNI.new_car_full_output();
		swigCMemOwn = true;
		setStatus_code(in.readInt());
		setQuan_kuan_zong_hua_fei(in.readInt());
		setBi_yao_hua_fei(in.readInt());
		setShang_ye_bao_xian(in.readInt());
		setGou_zhi_shui(in.readInt());
		setShang_pai_fei_yong(in.readInt());
		setChe_chuan_shi_yong_shui(in.readInt());
		setJiao_tong_shi_gu_ze_ren_qiang_zhi_bao_xian(in.readInt());
		setDi_san_zhe_ze_ren_xian(in.readInt());
		setChe_liang_sun_shi_xian(in.readInt());
		setQuan_che_dao_qiang_xian(in.readInt());
		setBo_li_dan_du_po_sui_xian(in.readInt());
		setZi_ran_sun_shi_xian(in.readInt());
		setBu_ji_mian_pei_te_yue_xian(in.readInt());
		setWu_guo_ze_ren_xian(in.readInt());
		setChe_shang_ren_yuan_ze_ren_xian(in.readInt());
		setChe_shen_hua_hen_xian(in.readInt());
	}

	/**
	 * Runs under the object lock. The owned struct is freed at most once per handle, and every
	 * path ends with the address at 0.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				// Cleared before the native free, so ownership is never reported for freed memory.
				swigCMemOwn = false;
				CarFullJNI.delete_car_full_output(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * The status code is stored like any other field; this class does not interpret it.
	 */
	public void setStatus_code(int value) {
		CarFullJNI.car_full_output_status_code_set(swigCPtr, this, value);
	}

	/// <summary>
	/// 计算状态码
	/// </summary>
	public int getStatus_code() {
		return CarFullJNI.car_full_output_status_code_get(swigCPtr, this);
	}

	/**
	 * Writes directly into the native struct. Totals are not recomputed from the other fields on
	 * the Java side, so values set by hand need not agree with each other.
	 */
	public void setQuan_kuan_zong_hua_fei(int value) {
		CarFullJNI.car_full_output_quan_kuan_zong_hua_fei_set(swigCPtr, this, value);
	}

	///<summary>全款支付,总花费是商品车价格，购置税，上牌费用，商业险年费的总和
	public int getQuan_kuan_zong_hua_fei() {
		return CarFullJNI.car_full_output_quan_kuan_zong_hua_fei_get(swigCPtr, this);
	}

	public void setBi_yao_hua_fei(int value) {
		CarFullJNI.car_full_output_bi_yao_hua_fei_set(swigCPtr, this, value);
	}

	///<summary>花费：必要花费 = 商业保险年费 + 购置税 + 上牌费用
	public int getBi_yao_hua_fei() {
		return CarFullJNI.car_full_output_bi_yao_hua_fei_get(swigCPtr, this);
	}

	public void setShang_ye_bao_xian(int value) {
		CarFullJNI.car_full_output_shang_ye_bao_xian_set(swigCPtr, this, value);
	}

	public int getShang_ye_bao_xian() {
		return CarFullJNI.car_full_output_shang_ye_bao_xian_get(swigCPtr, this);
	}

	public void setGou_zhi_shui(int value) {
		CarFullJNI.car_full_output_gou_zhi_shui_set(swigCPtr, this, value);
	}

	public int getGou_zhi_shui() {
		return CarFullJNI.car_full_output_gou_zhi_shui_get(swigCPtr, this);
	}

	public void setShang_pai_fei_yong(int value) {
		CarFullJNI.car_full_output_shang_pai_fei_yong_set(swigCPtr, this, value);
	}

	public int getShang_pai_fei_yong() {
		return CarFullJNI.car_full_output_shang_pai_fei_yong_get(swigCPtr, this);
	}

	///<summary>车船使用税
	public void setChe_chuan_shi_yong_shui(int value) {
		CarFullJNI.car_full_output_che_chuan_shi_yong_shui_set(swigCPtr, this, value);
	}

	public int getChe_chuan_shi_yong_shui() {
		return CarFullJNI.car_full_output_che_chuan_shi_yong_shui_get(swigCPtr, this);
	}

	///<summary>机动车交通事故责任强制保险费用
	public void setJiao_tong_shi_gu_ze_ren_qiang_zhi_bao_xian(int value) {
		CarFullJNI.car_full_output_jiao_tong_shi_gu_ze_ren_qiang_zhi_bao_xian_set(swigCPtr, this, value);
	}

	public int getJiao_tong_shi_gu_ze_ren_qiang_zhi_bao_xian() {
		return CarFullJNI.car_full_output_jiao_tong_shi_gu_ze_ren_qiang_zhi_bao_xian_get(swigCPtr, this);
	}

	///<summary>第三者责任险
	public void setDi_san_zhe_ze_ren_xian(int value) {
		CarFullJNI.car_full_output_di_san_zhe_ze_ren_xian_set(swigCPtr, this, value);
	}

	public int getDi_san_zhe_ze_ren_xian() {
		return CarFullJNI.car_full_output_di_san_zhe_ze_ren_xian_get(swigCPtr, this);
	}

	///<summary>车辆损失险
	public void setChe_liang_sun_shi_xian(int value) {
		CarFullJNI.car_full_output_che_liang_sun_shi_xian_set(swigCPtr, this, value);
	}

	public int getChe_liang_sun_shi_xian() {
		return CarFullJNI.car_full_output_che_liang_sun_shi_xian_get(swigCPtr, this);
	}

	///<summary>全车盗抢险
	public void setQuan_che_dao_qiang_xian(int value) {
		CarFullJNI.car_full_output_quan_che_dao_qiang_xian_set(swigCPtr, this, value);
	}

	public int getQuan_che_dao_qiang_xian() {
		return CarFullJNI.car_full_output_quan_che_dao_qiang_xian_get(swigCPtr, this);
	}

	///<summary>玻璃单独破碎险
	public void setBo_li_dan_du_po_sui_xian(int value) {
		CarFullJNI.car_full_output_bo_li_dan_du_po_sui_xian_set(swigCPtr, this, value);
	}

	public int getBo_li_dan_du_po_sui_xian() {
		return CarFullJNI.car_full_output_bo_li_dan_du_po_sui_xian_get(swigCPtr, this);
	}

	///<summary>自燃损失险
	public void setZi_ran_sun_shi_xian(int value) {
		CarFullJNI.car_full_output_zi_ran_sun_shi_xian_set(swigCPtr, this, value);
	}

	public int getZi_ran_sun_shi_xian() {
		return CarFullJNI.car_full_output_zi_ran_sun_shi_xian_get(swigCPtr, this);
	}

	///<summary>不计免赔特约险
	public void setBu_ji_mian_pei_te_yue_xian(int value) {
		CarFullJNI.car_full_output_bu_ji_mian_pei_te_yue_xian_set(swigCPtr, this, value);
	}

	public int getBu_ji_mian_pei_te_yue_xian() {
		return CarFullJNI.car_full_output_bu_ji_mian_pei_te_yue_xian_get(swigCPtr, this);
	}

	///<summary>无过责任险
	public void setWu_guo_ze_ren_xian(int value) {
		CarFullJNI.car_full_output_wu_guo_ze_ren_xian_set(swigCPtr, this, value);
	}

	public int getWu_guo_ze_ren_xian() {
		return CarFullJNI.car_full_output_wu_guo_ze_ren_xian_get(swigCPtr, this);
	}

	public void setChe_shang_ren_yuan_ze_ren_xian(int value) {
		CarFullJNI.car_full_output_che_shang_ren_yuan_ze_ren_xian_set(swigCPtr, this, value);
	}

	///<summary>车上人员责任险
	public int getChe_shang_ren_yuan_ze_ren_xian() {
		return CarFullJNI.car_full_output_che_shang_ren_yuan_ze_ren_xian_get(swigCPtr, this);
	}

	public void setChe_shen_hua_hen_xian(int value) {
		CarFullJNI.car_full_output_che_shen_hua_hen_xian_set(swigCPtr, this, value);
	}

	///<summary>车身划痕险
	public int getChe_shen_hua_hen_xian() {
		return CarFullJNI.car_full_output_che_shen_hua_hen_xian_get(swigCPtr, this);
	}

	/**
	 * Allocates a new native struct owned by this handle, so delete or finalize will free it.
	 */
	public car_full_output() {
		this(CarFullJNI.new_car_full_output(), true);
	}

}
