package com.evrovo.dailywaterreminder.interfaces;

/**
 * Callback for the dialog's OK button, passing the dialog's key and the chosen value as strings.
 */
public interface IOnClickBtnOkDialog {
    void onClickBtnOk(String flag, String value);
}
