package com.nearme.jumper.backflow;

/** Told when the back-flow bar shows and when the user taps it. */
public interface BackFlowListener {
    void onClick();

    void onShow();
}
