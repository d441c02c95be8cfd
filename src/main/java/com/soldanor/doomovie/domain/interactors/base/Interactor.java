package com.soldanor.doomovie.domain.interactors.base;

/**
 * This is the main interactor interface. Every interactor needs to have an execute method for the logic to start. No params are needed (can be passed via constructor if
 * need be).
 */
public interface Interactor {

    /**
     * This is the main method that starts an interactor. It will make sure that the interactor operation is done on a background thread.
     */
    void execute();

}
