/*
 * Holds the seventeen int values of a car_full_output object, a status code followed by sixteen
 * further values, by wrapping that object and forwarding every getter and setter to it, so the
 * Java object stores nothing else. An instance either adopts an existing car_full_output, starts
 * from a newly constructed one, or is built from all seventeen values at once. getInnerInstance
 * exposes the wrapped object itself, and toString renders sixteen of the values with labels.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.car_full_output;

public class CarFullOutput extends Output {
	/**
	 * Java serialization compares this stamp when deserializing; changing it makes data written
	 * under the current value unreadable.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The only state: all accessors delegate here, and a wrapper made from an existing
	 * car_full_output shares that object with whoever passed it in.
	 */
	private car_full_output mCarFullOutput;

	/**
	 * Starts from a newly constructed car_full_output, so every value holds that type's initial
	 * value until a setter runs.
	 */
	public CarFullOutput() {
		mCarFullOutput = new car_full_output();
	}

	/**
	 * Stores the reference without copying it, so setters here also change the caller's object. A
	 * null argument is kept as is, and the first accessor call then throws NullPointerException.
	 */
	public CarFullOutput(car_full_output carFullOutput) {
		this.mCarFullOutput = carFullOutput;
	}
	
	/**
	 * Returns the wrapped object itself rather than a copy, so any change made through it is
	 * visible in this instance's getters.
	 */
	public car_full_output getInnerInstance() {
		return mCarFullOutput;
	}

	/**
	 * Creates its own car_full_output and sets all seventeen values in parameter order. All
	 * parameters are int, so swapping two arguments at a call site compiles without error and
	 * silently stores the values in the wrong fields.
	 */
	public CarFullOutput(int statusCode, int quanKuanZongHuaFei,
			int biYaoHuaFei, int shangYeBaoXian, int gouZhiShui,
			int shangPaiFeiYong, int cheChuanShiYongShui,
			int jiaoTongShiGuZeRenQiangZhiBaoXian, int diSanZheZeRenXian,
			int cheLiangSunShiXian, int quanCheDaoQiangXian,
			int boLiDanDuPoSuiXian, int ziRanSunShiXian,
			int buJiMianPeiTeYueXian, int wuGuoZeRenXian,
			int cheShangRenYuanZeRenXian, int cheShenHuaHenXian) {
		mCarFullOutput = new car_full_output();
		mCarFullOutput.setStatus_code(statusCode);
		mCarFullOutput.setQuan_kuan_zong_hua_fei(quanKuanZongHuaFei);
		mCarFullOutput.setBi_yao_hua_fei(biYaoHuaFei);
		mCarFullOutput.setShang_ye_bao_xian(shangYeBaoXian);
		mCarFullOutput.setGou_zhi_shui(gouZhiShui);
		mCarFullOutput.setShang_pai_fei_yong(shangPaiFeiYong);
		mCarFullOutput.setChe_chuan_shi_yong_shui(cheChuanShiYongShui);
		mCarFullOutput.setJiao_tong_shi_gu_ze_ren_qiang_zhi_bao_xian(jiaoTongShiGuZeRenQiangZhiBaoXian);
		mCarFullOutput.setDi_san_zhe_ze_ren_xian(diSanZheZeRenXian);
		mCarFullOutput.setChe_liang_sun_shi_xian(cheLiangSunShiXian);
		mCarFullOutput.setQuan_che_dao_qiang_xian(quanCheDaoQiangXian);
		mCarFullOutput.setBo_li_dan_du_po_sui_xian(boLiDanDuPoSuiXian);
		mCarFullOutput.setZi_ran_sun_shi_xian(ziRanSunShiXian);
		mCarFullOutput.setBu_ji_mian_pei_te_yue_xian(buJiMianPeiTeYueXian);
		mCarFullOutput.setWu_guo_ze_ren_xian(wuGuoZeRenXian);
		mCarFullOutput.setChe_shang_ren_yuan_ze_ren_xian(cheShangRenYuanZeRenXian);
		mCarFullOutput.setChe_shen_hua_hen_xian(cheShenHuaHenXian);
	}

	/**
	 * This and every getter and setter below pass values straight through with no range or sign
	 * check. This class attaches no meaning to any status_code value.
	 */
	public int getStatusCode() {
		return mCarFullOutput.getStatus_code();
	}

	public void setStatusCode(int statusCode) {
		mCarFullOutput.setStatus_code(statusCode);
	}

	public int getQuanKuanZongHuaFei() {
		return mCarFullOutput.getQuan_kuan_zong_hua_fei();
	}

	public void setQuanKuanZongHuaFei(int quanKuanZongHuaFei) {
		mCarFullOutput.setQuan_kuan_zong_hua_fei(quanKuanZongHuaFei);
	}

	public int getBiYaoHuaFei() {
		return mCarFullOutput.getBi_yao_hua_fei();
	}

	public void setBiYaoHuaFei(int biYaoHuaFei) {
		mCarFullOutput.setBi_yao_hua_fei(biYaoHuaFei);
	}

	public int getShangYeBaoXian() {
		return mCarFullOutput.getShang_ye_bao_xian();
	}

	public void setShangYeBaoXian(int shangYeBaoXian) {
		mCarFullOutput.setShang_ye_bao_xian(shangYeBaoXian);
	}

	public int getGouZhiShui() {
		return mCarFullOutput.getGou_zhi_shui();
	}

	public void setGouZhiShui(int gouZhiShui) {
		mCarFullOutput.setGou_zhi_shui(gouZhiShui);
	}

	public int getShangPaiFeiYong() {
		return mCarFullOutput.getShang_pai_fei_yong();
	}

	public void setShangPaiFeiYong(int shangPaiFeiYong) {
		mCarFullOutput.setShang_pai_fei_yong(shangPaiFeiYong);
	}

	public int getCheChuanShiYongShui() {
		return mCarFullOutput.getChe_chuan_shi_yong_shui();
	}

	public void setCheChuanShiYongShui(int cheChuanShiYongShui) {
		mCarFullOutput.setChe_chuan_shi_yong_shui(cheChuanShiYongShui);
	}

	public int getJiaoTongShiGuZeRenQiangZhiBaoXian() {
		return mCarFullOutput.getJiao_tong_shi_gu_ze_ren_qiang_zhi_bao_xian();
	}

	public void setJiaoTongShiGuZeRenQiangZhiBaoXian(
			int jiaoTongShiGuZeRenQiangZhiBaoXian) {
		mCarFullOutput.setJiao_tong_shi_gu_ze_ren_qiang_zhi_bao_xian(jiaoTongShiGuZeRenQiangZhiBaoXian);
	}

	public int getDiSanZheZeRenXian() {
		return mCarFullOutput.getDi_san_zhe_ze_ren_xian();
	}

	public void setDiSanZheZeRenXian(int diSanZheZeRenXian) {
		mCarFullOutput.setDi_san_zhe_ze_ren_xian(diSanZheZeRenXian);
	}

	public int getCheLiangSunShiXian() {
		return mCarFullOutput.getChe_liang_sun_shi_xian();
	}

	public void setCheLiangSunShiXian(int cheLiangSunShiXian) {
		mCarFullOutput.setChe_liang_sun_shi_xian(cheLiangSunShiXian);
	}

	public int getQuanCheDaoQiangXian() {
		return mCarFullOutput.getQuan_che_dao_qiang_xian();
	}

	public void setQuanCheDaoQiangXian(int quanCheDaoQiangXian) {
		mCarFullOutput.setQuan_che_dao_qiang_xian(quanCheDaoQiangXian);
	}

	public int getBoLiDanDuPoSuiXian() {
		return mCarFullOutput.getBo_li_dan_du_po_sui_xian();
	}

	public void setBoLiDanDuPoSuiXian(int boLiDanDuPoSuiXian) {
		mCarFullOutput.setBo_li_dan_du_po_sui_xian(boLiDanDuPoSuiXian);
	}

	public int getZiRanSunShiXian() {
		return mCarFullOutput.getZi_ran_sun_shi_xian();
	}

	public void setZiRanSunShiXian(int ziRanSunShiXian) {
		mCarFullOutput.setZi_ran_sun_shi_xian(ziRanSunShiXian);
	}

	public int getBuJiMianPeiTeYueXian() {
		return mCarFullOutput.getBu_ji_mian_pei_te_yue_xian();
	}

	public void setBuJiMianPeiTeYueXian(int buJiMianPeiTeYueXian) {
		mCarFullOutput.setBu_ji_mian_pei_te_yue_xian(buJiMianPeiTeYueXian);
	}

	public int getWuGuoZeRenXian() {
		return mCarFullOutput.getWu_guo_ze_ren_xian();
	}

	public void setWuGuoZeRenXian(int wuGuoZeRenXian) {
		mCarFullOutput.setWu_guo_ze_ren_xian(wuGuoZeRenXian);
	}

	public int getCheShangRenYuanZeRenXian() {
		return mCarFullOutput.getChe_shang_ren_yuan_ze_ren_xian();
	}

	public void setCheShangRenYuanZeRenXian(int cheShangRenYuanZeRenXian) {
		mCarFullOutput.setChe_shang_ren_yuan_ze_ren_xian(cheShangRenYuanZeRenXian);
	}

	public int getCheShenHuaHenXian() {
		return mCarFullOutput.getChe_shen_hua_hen_xian();
	}

	public void setCheShenHuaHenXian(int cheShenHuaHenXian) {
		mCarFullOutput.setChe_shen_hua_hen_xian(cheShenHuaHenXian);
	}
	
	/**
	 * Writes each value after a camelCase label that matches this class's getter names, with runs
	 * of '=' around it. For example, a status code of 0 and a quan_kuan_zong_hua_fei of 150000
	 * start the text as statusCode==0==quanKuanZongHuaFei===150000==biYaoHuaFei==.
	 * che_chuan_shi_yong_shui does not appear, so two outputs that differ only in that value print
	 * the same.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("statusCode==").append(mCarFullOutput.getStatus_code()).append("==quanKuanZongHuaFei===").append(mCarFullOutput.getQuan_kuan_zong_hua_fei())
		.append("==biYaoHuaFei==").append(mCarFullOutput.getBi_yao_hua_fei()).append("===shangYeBaoXian==").append(mCarFullOutput.getShang_ye_bao_xian())
		.append("==gouZhiShui==").append(mCarFullOutput.getGou_zhi_shui()).append("==shangPaiFeiYong==").append(mCarFullOutput.getShang_pai_fei_yong())
		.append("==jiaoTongShiGuZeRenQiangZhiBaoXian=").append(mCarFullOutput.getJiao_tong_shi_gu_ze_ren_qiang_zhi_bao_xian()).append("==diSanZheZeRenXian==")
		.append(mCarFullOutput.getDi_san_zhe_ze_ren_xian()).append("==cheLiangSunShiXian==").append(mCarFullOutput.getChe_liang_sun_shi_xian()).append("=quanCheDaoQiangXian=")
		.append(mCarFullOutput.getQuan_che_dao_qiang_xian()).append("==boLiDanDuPoSuiXian=").append(mCarFullOutput.getBo_li_dan_du_po_sui_xian()).append("==ziRanSunShiXian==")
		.append(mCarFullOutput.getZi_ran_sun_shi_xian()).append("==buJiMianPeiTeYueXian==").append(mCarFullOutput.getBu_ji_mian_pei_te_yue_xian()).append("==wuGuoZeRenXian=")
		.append(mCarFullOutput.getWu_guo_ze_ren_xian()).append("==cheShangRenYuanZeRenXian==").append(mCarFullOutput.getChe_shang_ren_yuan_ze_ren_xian()).append("==cheShenHuaHenXian=")
		.append(mCarFullOutput.getChe_shen_hua_hen_xian());
		
		return sb.toString();
	}
	
	
}
