/*
 * Base for form items whose id, val, text and other fields live in the inherited store keyed by
 * TFormItem, written through save and read through getString, getInt and getFloat. Subclasses
 * supply getType and check. The protected check helpers test the saved val or id, show a toast
 * built from the item's key text when the test fails, and return false, so a subclass's check can
 * return their result directly. setUnit and the save overloads are the ways values enter the
 * store.
 */
package lib.hd.bean.item;

import java.util.StringTokenizer;

import lib.hd.bean.Unit;
import lib.self.ex.formItem.group.GroupFormItemEx;
import lib.self.utils.TextUtil;
import lib.self.utils.ToastUtil;

abstract public class BaseFormItem extends GroupFormItemEx<BaseFormItem.TFormItem> {
    /**
     * Keys for every value this item saves and reads back.
     */
    public enum TFormItem {
        key,
        text,
        hint,
        tip,
        limit,
        symbol,
        config,
        enable,
        percent,
        data,
        no_option_val,
        update_id,
        id,
        val
    }

    /**
     * Delimiter used by split.
     */
    protected static final String KSplit = ",";

    @Override
    abstract public Enum getType();

    @Override
    abstract public boolean check();

    //【基类方法】
    protected void save(String id, String value, String text) {
        // Writes id, then val, then text; the int overload below does the same with a numeric id.
        save(TFormItem.id, id);
        save(TFormItem.val, value);
        save(TFormItem.text, text);
    }

    protected void save(int id, String value, String text) {
        save(TFormItem.id, id);
        save(TFormItem.val, value);
        save(TFormItem.text, text);
    }

    /**
     * Writes only val and text, so any id saved earlier stays in place.
     */
    protected void save(String value, String text) {
        save(TFormItem.val, value);
        save(TFormItem.text, text);
    }

    protected boolean checkInput() {
        // Fails only when both val and id are empty, so an item holding just an id still passes.
        if (TextUtil.isEmpty(getString(TFormItem.val)) && TextUtil.isEmpty(getString(TFormItem.id))) {
            ToastUtil.makeToast("请输入" + getString(TFormItem.key));
            return false;
        }

        return true;
    }

    protected boolean checkUpload() {
        // Same test as checkInput; only the toast prompt differs.
        if (TextUtil.isEmpty(getString(TFormItem.val)) && TextUtil.isEmpty(getString(TFormItem.id))) {
            ToastUtil.makeToast("请上传" + getString(TFormItem.key));
            return false;
        }

        return true;
    }

    protected boolean checkSelect() {
        // Only val counts here: an item with an id but no val fails.
        if (TextUtil.isEmpty(getString(TFormItem.val))) {
            ToastUtil.makeToast("请选择" + getString(TFormItem.key));
            return false;
        }
        return true;
    }

    protected boolean checkNotZero() {
        // Compares the integer read of val with 0.
        if (getInt(TFormItem.val) == 0) {
            ToastUtil.makeToast(getString(TFormItem.key) + "不能为0");
            return false;
        }
        return true;
    }

    protected boolean checkNotZeroDecimal() {
        // Exact float comparison, so only a value equal to 0 fails and any non-zero value, however
        // small, passes.
        if (getFloat(TFormItem.val) == 0f) {
            ToastUtil.makeToast(getString(TFormItem.key) + "不能为0");
            return false;
        }
        return true;
    }

    public void setUnit(Unit unit) {
        // A null unit leaves the item unchanged.
        if (unit == null) {
            return;
        }

        // Copies the unit's id and val; the saved text is not touched.
        save(TFormItem.id, unit.getObject(Unit.TUnit.id));
        save(TFormItem.val, unit.getObject(Unit.TUnit.val));
    }

    protected StringTokenizer split(String source) {
        // StringTokenizer drops empty pieces, so "a,,b" gives "a" and "b", and "" gives no tokens.
        return new StringTokenizer(source, KSplit);
    }
}
