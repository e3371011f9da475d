package app.shared.base.common.data;

import androidx.arch.core.util.Function;

import com.calvera.baselibrary.model.common.Pagination;

import java.util.ArrayList;
import java.util.List;

/**
 * The learning module's Resource: core.app.base.model.resource.Resource with a page converter.
 */
public class Resource<T> extends core.app.base.model.resource.Resource<T> {

    public Resource(int status, T data, String message) {
        super(status, data, message);
    }

    /** The same state and message, the page's records mapped one by one; no data stays no data. */
    public static <A, B> Resource<Pagination<B>> convertPage(core.app.base.model.resource.Resource<Pagination<A>> resource, Function<A, B> mapper) {
        Pagination<A> page = resource.getData();
        Pagination<B> converted = null;
        if (page != null) {
            List<B> list = new ArrayList<>();
            if (page.getList() != null) {
                for (A item : page.getList()) {
                    list.add(mapper.apply(item));
                }
            }
            converted = new Pagination<>(page.getPageNo(), page.getPageSize(), page.getTotalCount(), list);
        }
        return new Resource<>(resource.status, converted, resource.message);
    }
}
