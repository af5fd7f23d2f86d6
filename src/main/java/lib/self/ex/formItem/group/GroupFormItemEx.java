package lib.self.ex.formItem.group;

import lib.self.ex.formItem.FormItemEx;

/**
 * 功能: 一项 (表单项, 可用于分组表单 {@link GroupFormItemsFragmentEx}, 也可用于 FormItemsActivityEx/FormItemsFragmentEx)
 */
public abstract class GroupFormItemEx<E extends Enum<E>> extends FormItemEx<E> {
}
