package unnamed;

import a.b.d.d_2;

import b.f_2;

import com.talvotix.listener.ApiCallback;

/**
 * Ignores the result value and reports only apiName through onSaved.
 */
final class DemandsSaveListener<T> implements d_2<f_2> {
    final String apiName;
    final ApiCallback dbListener;

    DemandsSaveListener(ApiCallback apiCallback, String str) {
        this.dbListener = apiCallback;
        this.apiName = str;
    }

    @Override
    public final void a(f_2 result) {
        this.dbListener.onSaved(this.apiName);
    }
}
