/*
 * Dialog callbacks: submit the auth code, name and account, act on a view with those values, or
 * cancel.
 */
package unnamed;

import android.view.View;

public interface DialogActionListener {
    void onSubmit(String authCode, String name, String zfbAccount);

    void onViewAction(String authCode, String name, String zfbAccount, View view);

    void onCancel();
}
