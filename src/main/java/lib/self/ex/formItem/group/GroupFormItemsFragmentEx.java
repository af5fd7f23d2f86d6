package lib.self.ex.formItem.group;

import lib.self.ex.formItem.FormItemsFragmentEx;

/**
 * {@link FormItemsFragmentEx} of the items of grouped forms ({@link GroupFormItemEx}).
 */
public abstract class GroupFormItemsFragmentEx<T extends GroupFormItemEx> extends FormItemsFragmentEx<T> {
}
