package app.popup;

/** Told when a popup's menu closes and when one of its submenus opens. */
public interface MenuPresenterCallback extends presenter.ActionHandler {
}
