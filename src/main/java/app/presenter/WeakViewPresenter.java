/*
 * Presenter holding its ContractView weakly, so the presenter alone does not keep the view
 * reachable.
 */
package app.presenter;

import app.contract.ContractView;
import app.layer.WeakViewRef;

import java.lang.ref.WeakReference;

public class WeakViewPresenter extends WeakViewRef<ContractView> {
    public WeakViewPresenter(ContractView view) {
        this.viewRef = new WeakReference<>(view);
    }
}
