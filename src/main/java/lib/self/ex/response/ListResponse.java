package lib.self.ex.response;

/**
 * A page of list items as the list screens receive it (implemented by ListResponseEx and
 * ListResponseSimpleEx).
 */
public interface ListResponse<T> extends IListResponse<T> {
}
