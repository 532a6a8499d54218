/*
 * Empty marker interface used as the view type held by WeakViewPresenter.
 */
package app.contract;

public interface ContractView {
}
