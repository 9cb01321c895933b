/*
 * Tests the Drivers and Vehicles lists together with their details screens, driven through a
 * Robolectric MainActivity. The two CRUD tests add, edit and delete through the UI and check each
 * row's text and whether the placeholder is visible. The photo test stores PNG bytes for a vehicle
 * and a driver directly in Realm. It then waits for each row to decode the image, checks the
 * rounded rendering, and removes the photo through the details screen. The helpers move between
 * screens with next() and menu(), and they rely on rows() to lay out the list before reading its
 * children.
 */
package com.valrivan.travellogs_vehiclelogbook.fragments;

import static com.valrivan.travellogs_vehiclelogbook.Screens.confirm;
import static com.valrivan.travellogs_vehiclelogbook.Screens.menu;
import static com.valrivan.travellogs_vehiclelogbook.Screens.next;
import static com.valrivan.travellogs_vehiclelogbook.Screens.pick;
import static com.valrivan.travellogs_vehiclelogbook.Screens.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.Screens;
import com.valrivan.travellogs_vehiclelogbook.activities.DriverDetailsActivity;
import com.valrivan.travellogs_vehiclelogbook.activities.MainActivity;
import com.valrivan.travellogs_vehiclelogbook.activities.VehicleDetailsActivity;
import com.valrivan.travellogs_vehiclelogbook.models.Driver;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class VehiclesAndDriversTest {

    /**
     * Created anew for each test method, so each test starts with its own MainActivity.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void aDriverAddedEditedAndDeletedShowsInTheDriversList() {
        menu(main, R.id.driversItem);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, main.findViewById(R.id.placeHolderTextView).getVisibility());

        addDriver("Ann");
        // A driver row shows only the name, and once a row exists the placeholder text is hidden.
        assertEquals(Collections.singletonList("Ann"), rows(list));
        assertEquals(View.GONE, main.findViewById(R.id.placeHolderTextView).getVisibility());

        list.getChildAt(0).performClick();
        DriverDetailsActivity edit = next(main, DriverDetailsActivity.class);
        assertEquals("Ann", ((EditText) edit.findViewById(R.id.nameField)).getText().toString());
        ((EditText) edit.findViewById(R.id.nameField)).setText("Anna");
        menu(edit, R.id.saveItem);
        assertEquals(Collections.singletonList("Anna"), rows(list));

        list.getChildAt(0).performClick();
        DriverDetailsActivity delete = next(main, DriverDetailsActivity.class);
        delete.findViewById(R.id.deleteButton).performClick();
        confirm();
        // Confirming the deletion closes the details screen and empties the list.
        assertTrue(delete.isFinishing());
        assertEquals(Collections.emptyList(), rows(list));
        assertEquals(View.VISIBLE, main.findViewById(R.id.placeHolderTextView).getVisibility());
    }

    @Test
    public void aVehicleAddedEditedAndDeletedShowsInTheVehiclesListWithItsDriver() {
        menu(main, R.id.driversItem);
        addDriver("Ann");
        menu(main, R.id.vehiclesItem);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // The Vehicles list uses an image placeholder rather than the text view the Drivers list
        // uses.
        assertEquals(View.VISIBLE, main.findViewById(R.id.placeHolderImageView).getVisibility());

        // A car kit that connects after the app has started is offered on the vehicle screen.
        BluetoothDevice carKit = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("AA:AA:AA:AA:AA:01");
        shadowOf(carKit).setName("Car Kit");
        BluetoothHeadset headset = Shadow.newInstanceOf(BluetoothHeadset.class);
        shadowOf(headset).addConnectedDevice(carKit);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileProxy(BluetoothProfile.HEADSET, headset);

        menu(main, R.id.addTrip);
        VehicleDetailsActivity add = next(main, VehicleDetailsActivity.class);
        ((EditText) add.findViewById(R.id.plateField)).setText("ABC123");
        ((EditText) add.findViewById(R.id.makeField)).setText("Volvo");
        ((EditText) add.findViewById(R.id.capacityField)).setText("5");
        // Picks the driver and the Bluetooth device by their displayed labels; the device can only
        // be picked because the headset proxy above reports it as connected.
        pick(add.findViewById(R.id.driverButton), "Ann");
        pick(add.findViewById(R.id.btDeviceButton), "Car Kit");
        menu(add, R.id.saveItem);
        assertTrue(add.isFinishing());
        // Vehicle rows read "plate | make | Driver: name". The capacity and the Bluetooth device
        // are not shown in the row, so they are checked on the edit screen below.
        assertEquals(Collections.singletonList("ABC123 | Volvo | Driver: Ann"), rows(list));
        assertEquals(View.GONE, main.findViewById(R.id.placeHolderImageView).getVisibility());

        list.getChildAt(0).performClick();
        VehicleDetailsActivity edit = next(main, VehicleDetailsActivity.class);
        assertEquals("5", ((EditText) edit.findViewById(R.id.capacityField)).getText().toString());
        assertEquals("Bluetooth: Car Kit", ((Button) edit.findViewById(R.id.btDeviceButton)).getText().toString());
        ((EditText) edit.findViewById(R.id.plateField)).setText("XYZ789");
        menu(edit, R.id.saveItem);
        assertEquals(Collections.singletonList("XYZ789 | Volvo | Driver: Ann"), rows(list));

        list.getChildAt(0).performClick();
        VehicleDetailsActivity delete = next(main, VehicleDetailsActivity.class);
        delete.findViewById(R.id.deleteButton).performClick();
        confirm();
        assertEquals(Collections.emptyList(), rows(list));
        assertEquals(View.VISIBLE, main.findViewById(R.id.placeHolderImageView).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void rowsShowTheirPhotoRoundedAndThePlaceholderOnceItIsRemoved() throws Exception {
        android.graphics.Bitmap photo = android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, png);
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Vehicle vehicle = realm.createObject(Vehicle.class, "v1");
                vehicle.setPlate("PIC1");
                vehicle.setImageData(png.toByteArray());
                Driver driver = realm.createObject(Driver.class, "d1");
                driver.setName("Ann");
                driver.setImageData(png.toByteArray());
            }
        });
        // The transaction has already committed, so closing this instance does not affect the
        // screens, which read the stored photos themselves.
        realm.close();

        menu(main, R.id.vehiclesItem);
        android.graphics.Bitmap shown = shownPhoto(R.id.vehicleImageView);
        // The decoded photo keeps its 40×20 size. Its corner pixel is fully transparent because of
        // the rounding, while its centre (20, 10) stays red.
        assertEquals(Arrays.asList(40, 20), Arrays.asList(shown.getWidth(), shown.getHeight()));
        assertEquals(0, Color.alpha(shown.getPixel(0, 0)));
        assertEquals(Color.RED, shown.getPixel(20, 10));
        removePhoto(VehicleDetailsActivity.class);
        // Once the photo is removed, the row falls back to a drawable that is not a bitmap.
        assertFalse(((ImageView) main.findViewById(R.id.vehicleImageView)).getDrawable() instanceof BitmapDrawable);

        menu(main, R.id.driversItem);
        shownPhoto(R.id.imageView);
        removePhoto(DriverDetailsActivity.class);
        assertFalse(((ImageView) main.findViewById(R.id.imageView)).getDrawable() instanceof BitmapDrawable);
    }

    /** The photo that the list's first row shows once its decoding has finished. */
    private android.graphics.Bitmap shownPhoto(int imageViewId) throws InterruptedException {
        rows(main.findViewById(R.id.recycler_view));
        ImageView image = main.findViewById(imageViewId);
        // Polls for up to 100 rounds of 20 ms, about two seconds, running main-looper tasks
        // between sleeps so the decoded image can be set. If no bitmap arrives, the cast below
        // yields null or throws, and the test fails.
        for (int i = 0; i < 100 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(20);
            Screens.idle();
        }
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    /** Removes the first row's photo on its details screen; the row is then bound again in place. */
    private void removePhoto(Class<? extends Activity> details) {
        RecyclerView list = main.findViewById(R.id.recycler_view);
        // Without an item animator, the changed row is rebound in the same child view, so the
        // ImageView found afterwards is the one that shows the update.
        list.setItemAnimator(null);
        list.getChildAt(0).performClick();
        Activity screen = next(main, details);
        // "Remove Photo" is picked from the options shown when the details screen's image is
        // tapped; saving then writes the change back.
        pick(screen.findViewById(R.id.imageView), "Remove Photo");
        menu(screen, R.id.saveItem);
        rows(list);
    }

    /**
     * The list's add action has the id addTrip on this screen too; the helper asserts that saving
     * closes the details screen.
     */
    private void addDriver(String name) {
        menu(main, R.id.addTrip);
        DriverDetailsActivity add = next(main, DriverDetailsActivity.class);
        ((EditText) add.findViewById(R.id.nameField)).setText(name);
        menu(add, R.id.saveItem);
        assertTrue(add.isFinishing());
    }
}
