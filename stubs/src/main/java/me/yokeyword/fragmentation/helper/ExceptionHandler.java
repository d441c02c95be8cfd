package me.yokeyword.fragmentation.helper;

// Stand-in for the Fragmentation library's ExceptionHandler (me.yokeyword.fragmentation.helper).

/**
 * Receives the exceptions Fragmentation reports instead of throwing them.
 */
public interface ExceptionHandler {
    void onException(Exception e);
}
