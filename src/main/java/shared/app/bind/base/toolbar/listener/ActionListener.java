package shared.app.bind.base.toolbar.listener;

/**
 * Handles the toolbar's right action.
 */
public interface ActionListener {
    void onRightAction();
}
