// Stand-in for the maker's support library (com.core.support.baselib): the "uapps" settings
// record that the remote settings carry.
package com.core.support.baselib;

public final class um {
    private final int ismyads;

    public um(int ismyads) {
        this.ismyads = ismyads;
    }

    public int getIsmyads() {
        return ismyads;
    }
}
