// Stand-in for the maker's support library (com.core.support.baselib): the callback of a
// remote settings fetch.
package com.core.support.baselib;

public interface ls {
    void onSuccessMessage();

    void onErrorMessage();
}
