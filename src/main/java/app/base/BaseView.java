package app.base;

public abstract class BaseView {
}
