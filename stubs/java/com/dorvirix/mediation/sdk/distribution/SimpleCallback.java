// Stand-in for the maker's ads SDK (com.dorvirix.mediation.sdk.distribution): a Callback that ignores every event.
package com.dorvirix.mediation.sdk.distribution;

public class SimpleCallback implements Callback {

    @Override
    public void onLoadSuccess() {
    }

    @Override
    public void onLoadFailure(int errorCode, String errorMsg) {
    }

    @Override
    public void onShowSuccess() {
    }

    @Override
    public void onShowFailure(String errorMsg) {
    }

    @Override
    public void onClosed(boolean exit) {
    }
}
