/*
 * Nothing runs until the user taps a button: the caller passes the activity, an open Realm, the
 * two texts and the object to remove, and the dialog keeps them until then.
 */
package com.valrivan.travellogs_vehiclelogbook.helpers;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import io.realm.Realm;
import io.realm.RealmObject;

/**
 * The details screens' delete confirmation, as ExpenseDetailsActivity asks it: Delete removes the
 * object in a transaction and closes the screen; Cancel only closes the dialog.
 */
public class DeleteDialog {

    /**
     * The object must be managed by the given realm and still exist when Delete is tapped, since
     * deleteFromRealm works only on managed, valid objects.
     */
    public static void show(final Activity activity, final Realm realm, String title, String message, final RealmObject object) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // executeTransaction commits before it returns, so the row is already gone when
                // the activity finishes; if the delete throws, the transaction is cancelled and
                // the screen stays open.
                realm.executeTransaction(new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        object.deleteFromRealm();
                    }
                });
                // The dialog is dismissed before its activity finishes, so no dialog window is
                // left on a closing activity.
                dialog.dismiss();
                activity.finish();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancel leaves both the object and the screen as they were.
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
