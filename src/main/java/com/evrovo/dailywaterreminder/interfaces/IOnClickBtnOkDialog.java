package com.evrovo.dailywaterreminder.interfaces;

/**
 * Callback for the dialog's OK button, passing time and volume as strings.
 */
public interface IOnClickBtnOkDialog {
    void onClickBtnOk(String time, String volume);
}
