// Stand-in for recorderlib's RecordManager: a plain stand-in for the recording device, which records nothing.
package com.zlw.main.recorderlib;

/**
 * The one recorder of the app.
 */
public class RecordManager {

    private static final RecordManager INSTANCE = new RecordManager();

    public static RecordManager getInstance() {
        return INSTANCE;
    }

    /** Starts recording; the stand-in records nothing. */
    public void start() {
    }

    /** Stops recording; nothing is ever recording in the stand-in. */
    public void stop() {
    }
}
