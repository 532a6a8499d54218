/*
 * Abstract view base whose presenter type must extend WeakViewRef.
 */
package app.layer;

import app.base.BaseView;

public abstract class BasePresenterView<PRESENTER extends WeakViewRef> extends BaseView {
}
