/*
 * Wraps an already loaded page as an IResult that always reports success. Both messages are null
 * and getData returns the page as given, so the background task can hand the page on in its result
 * type.
 */
package extra.i.shiju.home.presenter;

import extra.i.common.http.IResult;
import extra.i.component.http.PagedList;

class HomeDiscoveryPresenter$1$1 implements IResult  {
	final HomeDiscoveryPresenter$1 outer;

	final PagedList list;

HomeDiscoveryPresenter$1$1(HomeDiscoveryPresenter$1 outer, PagedList list){
this.outer=outer;
this.list = list;
}

@Override
            public String getMessage() {
                return null;
            }

            @Override
            public Object getData() {
                // Returns the page exactly as given, including null if null was passed in.
                return list;
            }

            @Override
            public String getErrorMessage() {
                return null;
            }

            @Override
            public boolean isSuccess() {
                return true;
            }
        }
