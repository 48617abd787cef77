// Stand-in for the maker's ads SDK (com.dorvirix.mediation.sdk.distribution): the app tells the SDK where ads could be shown.
package com.dorvirix.mediation.sdk.distribution;

import android.app.Activity;
import android.content.Context;

public interface ContextProvider {

    Context getCurrentContext();

    Activity getForegroundActivity();
}
