// Stand-in for the maker's ads SDK (com.dorvirix.mediation.sdk.distribution): events of one ad placement.
package com.dorvirix.mediation.sdk.distribution;

public interface Callback {

    void onLoadSuccess();

    void onLoadFailure(int errorCode, String errorMsg);

    void onShowSuccess();

    void onShowFailure(String errorMsg);

    void onClosed(boolean exit);
}
