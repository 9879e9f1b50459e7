package app.listener;

import app.cell.BaseCell2;

/**
 * Callbacks for when a BaseCell2 is attached, detached or updated, each receiving the affected
 * cell.
 */
public interface EventListener {

    void onAttach(BaseCell2 baseCell);

    void onDetach(BaseCell2 baseCell);

    void onUpdate(BaseCell2 baseCell);
}
