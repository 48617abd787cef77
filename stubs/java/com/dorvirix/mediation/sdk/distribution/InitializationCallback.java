// Stand-in for the maker's ads SDK (com.dorvirix.mediation.sdk.distribution): the result of initialize.
package com.dorvirix.mediation.sdk.distribution;

public interface InitializationCallback {

    void onSuccess();

    void onFailure(String msg);
}
