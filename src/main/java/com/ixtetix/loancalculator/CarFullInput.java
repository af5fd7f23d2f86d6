/*
 * Holds eighteen car input values, seven int and eleven boolean, by wrapping a single
 * car_full_input object and forwarding every getter and setter straight to it, so the Java object
 * keeps no copies of the values. An instance is set up in one of three ways: it starts from a
 * fresh car_full_input and is filled through setters, it receives all eighteen values in the long
 * constructor, or it adopts an existing car_full_input. getInnerInstance hands that same object
 * back to callers. clone builds an independent copy by reading every value and passing it to the
 * long constructor, while toString and test render sixteen of the values as text.
 */
package com.ixtetix.loancalculator;

import com.ixtetix.swig.car_full_input;

public class CarFullInput extends Input {
	/**
	 * Java serialization checks this stamp when instances are serialized; changing it makes data
	 * written under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 2135054732594608261L;
	/**
	 * The only state of the class: every accessor below reads or writes this object, so two
	 * CarFullInput instances built around the same car_full_input see each other's changes. Each
	 * constructor assigns it once, and nothing replaces it afterwards.
	 */
	private car_full_input mCarFullInput;

	/**
	 * Starts from a newly constructed car_full_input, so every value holds whatever that type's
	 * constructor gives it until a setter runs.
	 */
	public CarFullInput() {
		mCarFullInput = new car_full_input();
	}

	/**
	 * Wraps the given object without copying it, so later setters on this CarFullInput also change
	 * the caller's car_full_input. A null argument is stored as is, and the first accessor call
	 * then throws NullPointerException.
	 */
	public CarFullInput(car_full_input carFullInput) {
		this.mCarFullInput = carFullInput;
	}

	/**
	 * Creates its own car_full_input and assigns all eighteen values in parameter order, so the
	 * result shares nothing with any other instance; clone relies on this. Adding a value means
	 * changing both this signature and the argument list in clone, which must keep the same order.
	 */
	public CarFullInput(int gou_che_jia_ge, int shang_pai_fei_yong,
			int select_pai_liang, int che_chuan_shi_yong_shui,
			boolean is_6_zuowei_yishang, boolean check_di_san_zhe_ze_ren_xian,
			int select_dszzrx_pei_fu_e_du,
			boolean check_che_liang_sun_shi_xian,
			boolean check_quan_che_dao_qiang_xian,
			boolean check_bo_li_dan_du_po_sui_xian, boolean is_jin_kou,
			boolean check_zi_ran_sun_shi_xian,
			boolean check_bu_ji_mian_pei_te_yue_xian,
			boolean check_wu_guo_ze_ren_xian,
			boolean check_che_shang_ren_yuan_ze_ren_xian,
			int che_shang_ren_yuan_ze_ren_xian,
			boolean check_che_shen_hua_hen_xian, int select_cshkx_pei_fu_e_du) {
		mCarFullInput = new car_full_input();
		mCarFullInput.setGou_che_jia_ge(gou_che_jia_ge);
		mCarFullInput.setShang_pai_fei_yong(shang_pai_fei_yong);
		mCarFullInput.setSelect_pai_liang(select_pai_liang);
		mCarFullInput.setChe_chuan_shi_yong_shui(che_chuan_shi_yong_shui);
		mCarFullInput.setIs_6_zuowei_yishang(is_6_zuowei_yishang);
		mCarFullInput
				.setCheck_di_san_zhe_ze_ren_xian(check_di_san_zhe_ze_ren_xian);
		mCarFullInput.setSelect_dszzrx_pei_fu_e_du(select_dszzrx_pei_fu_e_du);
		mCarFullInput
				.setCheck_che_liang_sun_shi_xian(check_che_liang_sun_shi_xian);
		mCarFullInput
				.setCheck_quan_che_dao_qiang_xian(check_quan_che_dao_qiang_xian);
		mCarFullInput
				.setCheck_bo_li_dan_du_po_sui_xian(check_bo_li_dan_du_po_sui_xian);
		mCarFullInput.setIs_jin_kou(is_jin_kou);
		mCarFullInput
				.setCheck_zi_ran_sun_shi_xian(check_zi_ran_sun_shi_xian);
		mCarFullInput
				.setCheck_bu_ji_mian_pei_te_yue_xian(check_bu_ji_mian_pei_te_yue_xian);
		mCarFullInput.setCheck_wu_guo_ze_ren_xian(check_wu_guo_ze_ren_xian);
		mCarFullInput
				.setCheck_che_shang_ren_yuan_ze_ren_xian(check_che_shang_ren_yuan_ze_ren_xian);
		mCarFullInput
				.setChe_shang_ren_yuan_ze_ren_xian(che_shang_ren_yuan_ze_ren_xian);
		mCarFullInput
				.setCheck_che_shen_hua_hen_xian(check_che_shen_hua_hen_xian);
		mCarFullInput.setSelect_cshkx_pei_fu_e_du(select_cshkx_pei_fu_e_du);
	}

	/**
	 * Each getter and setter from here on is a one-line pass-through to the matching
	 * car_full_input accessor with no range or sign check, so any int or boolean is forwarded
	 * unchanged.
	 */
	public int getGouCheJiaGe() {
		return mCarFullInput.getGou_che_jia_ge();
	}

	public void setGouCheJiaGe(int gouCheJiaGe) {
		mCarFullInput.setGou_che_jia_ge(gouCheJiaGe);
	}

	public int getShangPaiFeiYong() {
		return mCarFullInput.getShang_pai_fei_yong();
	}

	public void setShangPaiFeiYong(int shangPaiFeiYong) {
		mCarFullInput.setShang_pai_fei_yong(shangPaiFeiYong);
	}

	public int getSelectPaiLiang() {
		return mCarFullInput.getSelect_pai_liang();
	}

	public void setSelectPaiLiang(int selectPaiLiang) {
		mCarFullInput.setSelect_pai_liang(selectPaiLiang);
	}

	public int getCheChuanShiYongShui() {
		return mCarFullInput.getChe_chuan_shi_yong_shui();
	}

	public void setCheChuanShiYongShui(int cheChuanShiYongShui) {
		mCarFullInput.setChe_chuan_shi_yong_shui(cheChuanShiYongShui);
	}

	public boolean isIs6ZuoweiYishang() {
		return mCarFullInput.getIs_6_zuowei_yishang();
	}

	public void setIs6ZuoweiYishang(boolean is_6_zuowei_yishang) {
		mCarFullInput.setIs_6_zuowei_yishang(is_6_zuowei_yishang);
	}

	public boolean isCheckDiSanZheZeRenXian() {
		return mCarFullInput.getCheck_di_san_zhe_ze_ren_xian();
	}

	public void setCheckDiSanZheZeRenXian(boolean checkDiSanZheZeRenXian) {
		mCarFullInput.setCheck_di_san_zhe_ze_ren_xian(checkDiSanZheZeRenXian);
	}

	public int getSelectDszzrxPeiFuEDu() {
		return mCarFullInput.getSelect_dszzrx_pei_fu_e_du();
	}

	public void setSelectDszzrxPeiFuEDu(int selectDszzrxPeiFuEDu) {
		mCarFullInput.setSelect_dszzrx_pei_fu_e_du(selectDszzrxPeiFuEDu);
	}

	public boolean isCheckCheLiangSunShiXian() {
		return mCarFullInput.getCheck_che_liang_sun_shi_xian();
	}

	public void setCheckCheLiangSunShiXian(boolean checkCheLiangSunShiXian) {
		mCarFullInput.setCheck_che_liang_sun_shi_xian(checkCheLiangSunShiXian);
	}

	public boolean isCheckQuanCheDaoQiangXian() {
		return mCarFullInput.getCheck_quan_che_dao_qiang_xian();
	}

	public void setCheckQuanCheDaoQiangXian(boolean checkQuanCheDaoQiangXian) {
		mCarFullInput.setCheck_quan_che_dao_qiang_xian(checkQuanCheDaoQiangXian);
	}

	public boolean isCheckBoLiDanDuPoSuiXian() {
		return mCarFullInput.getCheck_bo_li_dan_du_po_sui_xian();
	}

	public void setCheckBoLiDanDuPoSuiXian(boolean checkBoLiDanDuPoSuiXian) {
		mCarFullInput.setCheck_bo_li_dan_du_po_sui_xian(checkBoLiDanDuPoSuiXian);
	}

	public boolean isJinKou() {
		return mCarFullInput.getIs_jin_kou();
	}

	public void setJinKou(boolean isJinKou) {
		mCarFullInput.setIs_jin_kou(isJinKou);
	}

	public boolean isCheckZiRanSunShiXian() {
		return mCarFullInput.getCheck_zi_ran_sun_shi_xian();
	}

	public void setCheckZiRanSunShiXian(boolean checkZiRanSunShiXian) {
		mCarFullInput.setCheck_zi_ran_sun_shi_xian(checkZiRanSunShiXian);
	}

	public boolean isCheckBuJiMianPeiTeYueXian() {
		return mCarFullInput.getCheck_bu_ji_mian_pei_te_yue_xian();
	}

	public void setCheckBuJiMianPeiTeYueXian(boolean checkBuJiMianPeiTeYueXian) {
		mCarFullInput.setCheck_bu_ji_mian_pei_te_yue_xian(checkBuJiMianPeiTeYueXian);
	}

	public boolean isCheckWuGuoZeRenXian() {
		return mCarFullInput.getCheck_wu_guo_ze_ren_xian();
	}

	public void setCheckWuGuoZeRenXian(boolean checkWuGuoZeRenXian) {
		mCarFullInput.setCheck_wu_guo_ze_ren_xian(checkWuGuoZeRenXian);
	}

	public boolean isCheckCheShangRenYuanZeRenXian() {
		return mCarFullInput.getCheck_che_shang_ren_yuan_ze_ren_xian();
	}

	public void setCheckCheShangRenYuanZeRenXian(
			boolean checkCheShangRenYuanZeRenXian) {
		mCarFullInput.setCheck_che_shang_ren_yuan_ze_ren_xian(checkCheShangRenYuanZeRenXian);
	}

	/**
	 * This int is stored apart from the check_che_shang_ren_yuan_ze_ren_xian flag above, and
	 * setting one leaves the other as it was.
	 */
	public int getCheShangRenYuanZeRenXian() {
		return mCarFullInput.getChe_shang_ren_yuan_ze_ren_xian();
	}

	public void setCheShangRenYuanZeRenXian(int cheShangRenYuanZeRenXian) {
		mCarFullInput.setChe_shang_ren_yuan_ze_ren_xian(cheShangRenYuanZeRenXian);
	}

	public boolean isCheckCheShenHuaHenXian() {
		return mCarFullInput.getCheck_che_shen_hua_hen_xian();
	}

	public void setCheckCheShenHuaHenXian(boolean checkCheShenHuaHenXian) {
		mCarFullInput.setCheck_che_shen_hua_hen_xian(checkCheShenHuaHenXian);
	}

	public int getSelectCshkxPeiFuEDu() {
		return mCarFullInput.getSelect_cshkx_pei_fu_e_du();
	}

	public void setSelectCshkxPeiFuEDu(int selectCshkxPeiFuEDu) {
		mCarFullInput.setSelect_cshkx_pei_fu_e_du(selectCshkxPeiFuEDu);
	}

	/**
	 * Returns the wrapped object itself, not a copy, so changes made through it show up in this
	 * instance's getters and in its clones made afterwards.
	 */
	@Override
	public car_full_input getInnerInstance() {
		return mCarFullInput;
	}

	/**
	 * Writes each value after a label naming the car_full_input getter it came from, in a fixed
	 * order: the seven ints first, then nine booleans. For example, a che_chuan_shi_yong_shui of
	 * 300 and a che_shang_ren_yuan_ze_ren_xian of 5 start the text as
	 * ==getChe_chuan_shi_yong_shui==300=getChe_shang_ren_yuan_ze_ren_xian=5. is_6_zuowei_yishang
	 * and is_jin_kou do not appear, so two inputs that differ only in those print the same.
	 */
	@Override
	public String toString()
	{
		StringBuilder sb = new StringBuilder();
		sb.append("==getChe_chuan_shi_yong_shui==").append(mCarFullInput.getChe_chuan_shi_yong_shui()).append(
				"=getChe_shang_ren_yuan_ze_ren_xian=").append(mCarFullInput.getChe_shang_ren_yuan_ze_ren_xian()).append(
				"====getGou_che_jia_ge===").append(mCarFullInput.getGou_che_jia_ge()).append(
				"==getSelect_cshkx_pei_fu_e_du=").append(mCarFullInput.getSelect_cshkx_pei_fu_e_du()).append(
				"=getSelect_dszzrx_pei_fu_e_du==").append(mCarFullInput.getSelect_dszzrx_pei_fu_e_du()).append(
				"==getSelect_pai_liang==").append(mCarFullInput.getSelect_pai_liang()).append(
				"=====getShang_pai_fei_yong===").append(mCarFullInput.getShang_pai_fei_yong()).append(
				"==getCheck_bo_li_dan_du_po_sui_xian==").append(mCarFullInput.getCheck_bo_li_dan_du_po_sui_xian()).append(
				"==getCheck_bu_ji_mian_pei_te_yue_xian=").append(mCarFullInput.getCheck_bu_ji_mian_pei_te_yue_xian()).append(
				"=getCheck_che_liang_sun_shi_xian=").append(mCarFullInput.getCheck_che_liang_sun_shi_xian()).append(
				"=getCheck_che_shang_ren_yuan_ze_ren_xian==").append(mCarFullInput.getCheck_che_shang_ren_yuan_ze_ren_xian()).append(
				"==getCheck_che_shen_hua_hen_xian==").append(mCarFullInput.getCheck_che_shen_hua_hen_xian()).append(
				"==getCheck_di_san_zhe_ze_ren_xian=").append(mCarFullInput.getCheck_di_san_zhe_ze_ren_xian()).append(
				"=getCheck_quan_che_dao_qiang_xian=").append(mCarFullInput.getCheck_quan_che_dao_qiang_xian()).append(
				"===getCheck_wu_guo_ze_ren_xian=").append(mCarFullInput.getCheck_wu_guo_ze_ren_xian()).append(
				"=getCheck_zi_ran_sun_shi_xian=").append(mCarFullInput.getCheck_zi_ran_sun_shi_xian());
		
		return sb.toString();
	}
	
	/**
	 * Lists the same sixteen values in the same order as toString but puts bare runs of '='
	 * between them instead of labels, so reading the text depends on knowing that order.
	 * check_che_shang_ren_yuan_ze_ren_xian and check_che_shen_hua_hen_xian are appended with no
	 * separator, producing text such as truefalse.
	 */
	public String test() {
		StringBuilder sb = new StringBuilder();
		sb.append(mCarFullInput.getChe_chuan_shi_yong_shui()).append("==").append(
				mCarFullInput.getChe_shang_ren_yuan_ze_ren_xian()).append("=======").append(
				mCarFullInput.getGou_che_jia_ge()).append("===").append(mCarFullInput.getSelect_cshkx_pei_fu_e_du()).append(
				"===").append(mCarFullInput.getSelect_dszzrx_pei_fu_e_du()).append("====").append(
				mCarFullInput.getSelect_pai_liang()).append("========").append(mCarFullInput.getShang_pai_fei_yong())
				.append("====").append(mCarFullInput.getCheck_bo_li_dan_du_po_sui_xian()).append("===").append(
						mCarFullInput.getCheck_bu_ji_mian_pei_te_yue_xian()).append("==").append(
						mCarFullInput.getCheck_che_liang_sun_shi_xian()).append("===").append(
						mCarFullInput.getCheck_che_shang_ren_yuan_ze_ren_xian()).append(mCarFullInput.getCheck_che_shen_hua_hen_xian()).append(
						"===").append(mCarFullInput.getCheck_di_san_zhe_ze_ren_xian()).append("==").append(
						mCarFullInput.getCheck_quan_che_dao_qiang_xian()).append("====").append(
						mCarFullInput.getCheck_wu_guo_ze_ren_xian()).append("==").append(
						mCarFullInput.getCheck_zi_ran_sun_shi_xian());
		return sb.toString();
	}
	
	/**
	 * Copies by value: every field is read through this class's getters and passed to the
	 * eighteen-argument constructor, which creates a separate car_full_input, so changes to the
	 * copy leave this instance untouched. super.clone is not called, so this body never throws the
	 * declared CloneNotSupportedException, and callers must cast the Object result.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException {
		// The arguments must follow the constructor's parameter order exactly. Swapping two
		// parameters of the same type, such as two ints, would still compile but would move values
		// into the wrong fields.
		CarFullInput carFullInput = new CarFullInput(getGouCheJiaGe(), getShangPaiFeiYong(),
				getSelectPaiLiang(), getCheChuanShiYongShui(),
				isIs6ZuoweiYishang(), isCheckDiSanZheZeRenXian(),
				getSelectDszzrxPeiFuEDu(), isCheckCheLiangSunShiXian(),
				isCheckQuanCheDaoQiangXian(), isCheckBoLiDanDuPoSuiXian(), isJinKou(),
				isCheckZiRanSunShiXian(), isCheckBuJiMianPeiTeYueXian(),
				isCheckWuGuoZeRenXian(), isCheckCheShangRenYuanZeRenXian(),
				getCheShangRenYuanZeRenXian(),
				isCheckCheShenHuaHenXian(), getSelectCshkxPeiFuEDu());
		carFullInput.setGouCheJiaGe(mCarFullInput.getGou_che_jia_ge());
		return carFullInput;
	}
	
}
