/*
 * Creates or edits one expense stored in Realm. onCreate reads an expense id or a vehicle id from
 * the launching Intent and either loads the stored expense into the screen or starts a new one
 * with a fresh UUID. The buttons and popups then change the selected* fields: the date dialog
 * leads into the time dialog, and the image popup sets selectedImageData from the camera or the
 * gallery through onActivityResult. Save writes every field in one transaction keyed by
 * expenseUID, so the same path serves new and edited expenses, and delete removes the record found
 * by that id. The Realm opened in onCreate backs the sorted vehicle list used by the vehicle popup
 * and is closed in onDestroy.
 */
package com.valrivan.travellogs_vehiclelogbook.activities;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.models.Expense;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class ExpenseDetailsActivity extends AppCompatActivity
        implements PopupMenu.OnMenuItemClickListener
{
    /**
     * Working copy of the expense being edited; nothing reaches Realm until saveExpensePressed
     * copies these fields into a new Expense.
     */
    private String selectedType;
    private Vehicle selectedVehicle;
    private Date selectedDate;
    /**
     * True shows a red "-" and false a green "+"; it is unboxed in if-tests, so both branches of
     * onCreate set it before any button can be pressed.
     */
    private Boolean deduction;
    /**
     * JPEG bytes of the attached photo; null means no photo and is saved as null.
     */
    private byte[] selectedImageData;

    /**
     * Either the id of the loaded expense or a new random UUID; save and delete both locate the
     * record by this value.
     */
    public String expenseUID;
    private EditText amountField;

    private Button dateButton;
    private Button typeButton;
    private Button vehicleButton;
    private Button deductionButton;
    private EditText descriptionTextField;
    private Button deleteButton;
    private ImageView imageView;

    /**
     * Sorted by plate, ascending; the vehicle popup uses each index in this list as the menu item
     * id.
     */
    private RealmResults<Vehicle> vehicles;
    private TextView currencySymbolLabel;
    private Realm realm;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_details);
        Toolbar myToolbar = findViewById(R.id.my_toolbar);
        setSupportActionBar(myToolbar);
        setTitle("Expense Details");

        // One Realm for the life of the screen; vehicles and selectedVehicle are read through it
        // and stay usable only until onDestroy closes it.
        realm = Realm.getDefaultInstance();
        vehicles = realm.where(Vehicle.class).findAllSorted("plate", Sort.ASCENDING);

        currencySymbolLabel = findViewById(R.id.currencySymbolLabel);
        deleteButton = findViewById(R.id.deleteButton);
        vehicleButton = findViewById(R.id.vehicleButton);
        dateButton = findViewById(R.id.dateButton);
        typeButton = findViewById(R.id.typeButton);
        descriptionTextField = findViewById(R.id.descriptionTextField);
        imageView = findViewById(R.id.imageView);
        deductionButton = findViewById(R.id.deductionButton);
        amountField = findViewById(R.id.amountField);

        Intent intent = getIntent();
        String expenseUid = intent.getStringExtra("com.valrivan.travellogs_vehiclelogbook.expenseUID");
        String vehicleUid = intent.getStringExtra("com.valrivan.travellogs_vehiclelogbook.vehicleUID");

        currencySymbolLabel.setText(getCurrenySymbol());

        if (expenseUid != null)
        {
            expenseUID = expenseUid;
            // The expense with this id is expected to exist, since its fields are read straight
            // after.
            Expense selectedExpense = realm.where(Expense.class).equalTo("uniqueIdentifier", expenseUid).findFirst();
            selectedDate = selectedExpense.getDate();
            selectedType = selectedExpense.getType();
            selectedVehicle = selectedExpense.getVehicle();
            selectedImageData = selectedExpense.getImageData();
            deduction = selectedExpense.getDeduction();
            amountField.setText(String.valueOf(selectedExpense.getAmount()));
            descriptionTextField.setText(selectedExpense.getExpenseDescription());
            // Only the non-deduction case restyles the button; a deduction keeps the look the
            // layout gives it.
            if (!deduction)
            {
                deductionButton.setText("+");
                deductionButton.setBackgroundResource(R.drawable.expense_sign_green_button);
            }

            if (selectedImageData != null)
            {
                Bitmap bitmap = BitmapFactory.decodeByteArray(selectedImageData, 0, selectedImageData.length);
                imageView.setImageBitmap(bitmap);
            }
        }
        else
        {
            // A new expense has no stored record yet, so there is nothing to delete.
            deleteButton.setVisibility(View.INVISIBLE);
            expenseUID = UUID.randomUUID().toString();
            // The vehicle passed by the caller becomes the default; it must be found, because its
            // plate is read a few lines below.
            selectedVehicle = realm.where(Vehicle.class).equalTo("uniqueIdentifier", vehicleUid).findFirst();
            deduction = true;
            selectedDate = new Date();
            // New expenses default to the fuel type, using the same string resource the type popup
            // offers.
            selectedType = getResources().getString(R.string.type_fuel);
        }

        // Both branches have set the vehicle, type and date by now, so the buttons show either the
        // loaded or the default values.
        vehicleButton.setText("Vehicle: " + selectedVehicle.getPlate());
        typeButton.setText("Type: " + selectedType);
        dateButton.setText("Date: " + dateToString(selectedDate));

        // Setup popup menus
        setupTypeButton();
        setupVehicleButton();
        setupImageViewForTouch();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        realm.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_generic_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.saveItem:
                saveExpensePressed();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the image popup registers this activity as its listener, so these ids are the photo,
     * select and remove entries. Storage permission is requested with code 1 on every tap, and the
     * chosen action runs at once without waiting for the answer.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
        // Check permissions
        ActivityCompat.requestPermissions(ExpenseDetailsActivity.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                1);

        switch (item.getItemId())
        {
            case R.id.item_photo:
                takePhoto();
                return true;

            case R.id.item_select:
                // Gallery pick uses request code 2; onActivityResult reads the chosen image's file
                // path.
                Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(photoPickerIntent, 2);
                return true;

            case R.id.item_remove:
                // Clearing the bytes means the next save stores the expense without an image.
                selectedImageData = null;
                imageView.setImageDrawable(getDrawable(R.drawable.ic_menu_camera));
                return true;

            default:
                return true;
        }
    }

    public void datePressed(View view)
    {
        datePicker();
    }

    /**
     * Flips between a deduction (red "-") and a credit (green "+"); the value is saved as is.
     */
    public void deductionButtonPressed(View view)
    {
        if (deduction)
        {
            deduction = false;
            deductionButton.setText("+");
            deductionButton.setBackgroundResource(R.drawable.expense_sign_green_button);
        }
        else
        {
            deduction = true;
            deductionButton.setText("-");
            deductionButton.setBackgroundResource(R.drawable.expense_sign_red_button);
        }
    }

    /**
     * For example "12.50" parses to 12.5 and is saved; "abc" shows a toast and leaves the screen
     * open.
     */
    private void saveExpensePressed()
    {
        String amountString = amountField.getText().toString();
        // An empty field, or text that is no number, is rejected.
        if (amountString != null && !amountString.isEmpty())
        {
            final double amount;
            try
            {
                amount = Double.parseDouble(amountString);
            }
            catch (NumberFormatException e)
            {
                Toast.makeText(ExpenseDetailsActivity.this, "Amount is not a number.", Toast.LENGTH_SHORT).show();
                return;
            }
            realm.executeTransaction(new Realm.Transaction()
            {
                @Override
                public void execute(Realm realm)
                {
                    // Built unmanaged outside Realm, then copied in within the transaction.
                    Expense expense = new Expense();
                    expense.setType(selectedType);
                    expense.setDate(selectedDate);
                    expense.setImageData(selectedImageData);
                    expense.setVehicle(selectedVehicle);
                    expense.setDeduction(deduction);
                    expense.setExpenseDescription(descriptionTextField.getText().toString());
                    expense.setUniqueIdentifier(expenseUID);
                    expense.setAmount(amount);
                    // copyToRealmOrUpdate replaces a stored object that has the same primary key
                    // instead of adding a second one.
                    realm.copyToRealmOrUpdate(expense);
                }
            });
            // Reached only after the transaction has run, so the caller sees the saved expense
            // when this screen closes.
            finish();
        }
        else
        {
            Toast.makeText(ExpenseDetailsActivity.this, "No amount entered." , Toast.LENGTH_SHORT).show();
        }
    }

    public void deletePressed(View view)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Delete Expense");
        builder.setMessage("Are you sure you want to delete this expense?");
        builder.setPositiveButton("Delete", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // The record is fetched again by id because the screen keeps no managed Expense;
                // the delete button is hidden for new expenses.
                final Expense currentExpense = realm.where(Expense.class).equalTo("uniqueIdentifier", expenseUID).findFirst();
                realm.executeTransaction(new Realm.Transaction()
                {
                    @Override
                    public void execute(Realm realm)
                    {
                        currentExpense.deleteFromRealm();
                    }
                });
                dialog.dismiss();
                finish();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // -----------------------------------------------------
    //                     Setup Menu
    // -----------------------------------------------------

    private void setupImageViewForTouch()
    {
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Comparing the tapped view with the image view ensures the popup only opens for
                // that view.
                if (v == findViewById(R.id.imageView))
                {
                    Log.d("tapped", "onClick: imageTaped");
                    PopupMenu popup = new PopupMenu(ExpenseDetailsActivity.this, v);
                    popup.setOnMenuItemClickListener(ExpenseDetailsActivity.this);
                    // The menu's items are handled in this activity's onMenuItemClick.
                    popup.inflate(R.menu.activity_driver_details_image_popup_menu);
                    popup.show();
                }
            }
        });
    }

    private void setupTypeButton()
    {
        typeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PopupMenu popup = new PopupMenu(ExpenseDetailsActivity.this, v);
                // Items use default ids, so the choice is read back by title and the stored type
                // is the resource text itself.
                popup.getMenu().add(getResources().getString(R.string.type_fines));
                popup.getMenu().add(getResources().getString(R.string.type_fuel));
                popup.getMenu().add(getResources().getString(R.string.type_insurance));
                popup.getMenu().add(getResources().getString(R.string.type_maintenance));
                popup.getMenu().add(getResources().getString(R.string.type_other));
                popup.getMenu().add(getResources().getString(R.string.type_parts));
                popup.getMenu().add(getResources().getString(R.string.type_registration));
                popup.getMenu().add(getResources().getString(R.string.type_rental_fee));
                popup.getMenu().add(getResources().getString(R.string.type_roadside_assistance));
                popup.getMenu().add(getResources().getString(R.string.type_tolls));
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    public boolean onMenuItemClick(MenuItem item) {
                        // The title becomes the type saved with the expense and shown on the
                        // button.
                        selectedType = item.getTitle().toString();
                        typeButton.setText("Type: " + selectedType);

                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    private void setupVehicleButton()
    {
        vehicleButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PopupMenu popup = new PopupMenu(ExpenseDetailsActivity.this, v);
                for(int i = 0; i < vehicles.size(); i++)
                {
                    Vehicle vehicle = vehicles.get(i);
                    // Item id and order are both the list index, which the click handler uses to
                    // get the vehicle back from the same sorted results.
                    popup.getMenu().add(0, i, i, vehicle.getPlate());
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener()
                {
                    public boolean onMenuItemClick(MenuItem item)
                    {
                        // Relies on the vehicles results keeping the same order between showing
                        // the popup and the tap.
                        Vehicle vehicle = vehicles.get(item.getItemId());
                        vehicleButton.setText("Vehicle: " + vehicle.getPlate());
                        selectedVehicle = vehicle;
                        return true;
                    }
                });
                popup.show();
            }
        });
    }

    // -----------------------------------------------------
    //                 Date and Time Picker
    // -----------------------------------------------------

    private int mYear;
    /**
     * Fields are shared between the date and time dialogs: the chosen date waits here until a time
     * is set.
     */
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;

    private void datePicker()
    {
        final Calendar calendar = Calendar.getInstance();
        // Dialogs open on the current selection rather than on today.
        calendar.setTime(selectedDate);
        mYear = calendar.get(Calendar.YEAR);
        // Calendar months run from 0 to 11, the same range DatePickerDialog takes and returns.
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {

                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        // The time dialog opens only after a date is set; cancelling either dialog
                        // leaves selectedDate unchanged.
                        timePicker();
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    private void timePicker()
    {
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);

        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
            new TimePickerDialog.OnTimeSetListener()
            {
                @Override
                public void onTimeSet(TimePicker view, int hour, int minute)
                {
                    mHour = hour;
                    mMinute = minute;
                    // Only here is selectedDate replaced, combining the stored day with the chosen
                    // hour and minute.
                    selectedDate = getDate(mYear, mMonth, mDay, mHour, mMinute);
                    dateButton.setText("Date: " + dateToString(selectedDate));
                }
            }, mHour, mMinute, false);
        timePickerDialog.show();
    }

    private String dateToString(Date date)
    {
        // Day, short month name, four-digit year, then 12-hour hour, minutes and an AM/PM marker,
        // in the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy h:mma");
        return dateFormat.format(date);
    }

    /**
     * Starts from the current instant and overwrites each field; seconds and milliseconds are
     * zeroed so the result holds only up to the minute.
     */
    private Date getDate(int year, int month, int day, int hour, int minute)
    {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }


    //////////////// Photo Picker ////////////////

    String mCurrentPhotoPath;

    /**
     * Request code 1 is the camera (takePhoto) and 2 is the gallery pick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == 1 && resultCode == RESULT_OK)
        {
            // The camera writes to the file createImageFile made; the path survives recreation
            // through the saved instance state.
            Bitmap bitmap = BitmapFactory.decodeFile(mCurrentPhotoPath);

            // Get the rotation of the image as it may be rotated sometimes if taken from landscape
            Uri photoUri = Uri.fromFile(new File(mCurrentPhotoPath));

            // Create a new bitmap rotated as needed
            Bitmap resizedBitmap = getResizedBitmap(bitmap);
            // The photo is scaled first and then turned by its EXIF orientation, so the stored
            // bytes display upright.
            Bitmap rotatedBitmap = RotateBitmap(resizedBitmap, getOrientationOfImage(photoUri));

            // Pass the image to the image view
            imageView.setImageBitmap(rotatedBitmap);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 100 is the highest JPEG setting; these bytes are what save stores.
            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
            selectedImageData = stream.toByteArray();
        }

        if (requestCode == 2 && resultCode == RESULT_OK)
        {
            Uri selectedImageUri = data.getData();
            String[] projection = { MediaStore.Images.Media.DATA };

            // Asks the media provider for the DATA column, a file path that BitmapFactory can
            // decode.
            Cursor cursor = getContentResolver().query(selectedImageUri, projection, null, null, null);
            cursor.moveToFirst();

            int columnIndex = cursor.getColumnIndex(projection[0]);
            String picturePath = cursor.getString(columnIndex);
            cursor.close();

            // Unlike a camera photo, a gallery image is stored without resizing or EXIF rotation.
            // An item with no local file decodes to null and leaves the photo as it was.
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            if (bitmap != null)
            {
                imageView.setImageBitmap(bitmap);

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                selectedImageData = stream.toByteArray();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // The camera's answer may reach a screen recreated while the camera was open.
        outState.putString("mCurrentPhotoPath", mCurrentPhotoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // The path may be null if no photo file had been created before the state was saved.
        mCurrentPhotoPath = savedInstanceState.getString("mCurrentPhotoPath");
    }

    /**
     * Runs only if some app can handle image capture and the target file was created; the result
     * returns with request code 1.
     */
    private void takePhoto()
    {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.i("tt", "IOException" + ex);
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority must match a FileProvider declared for the app; the camera
                // receives a content Uri through which it writes the file.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.example.android.fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, 1);
            }
        }
    }

    /**
     * createTempFile puts a random part between prefix and suffix, so two photos in the same
     * second get different names in the app's own external pictures folder.
     */
    private File createImageFile() throws IOException
    {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Keep the path to read the photo back once it has been taken
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Scales so the longer side becomes 2048 while keeping the aspect ratio, for example 4000x3000
     * gives 2048x1536 (3000*2048/4000). Smaller images are enlarged in the same way, and a square
     * goes through the else branch to 2048x2048. Multiplying before dividing keeps integer
     * precision; false turns off filtering.
     */
    public Bitmap getResizedBitmap(Bitmap image)
    {
        int maxSize = 2048;
        int width = image.getWidth();
        int height = image.getHeight();

        if (width > height) {
            height = height * maxSize / width;
            width = maxSize;
        } else {
            width = width * maxSize / height;
            height = maxSize;
        }
        return Bitmap.createScaledBitmap(image, width, height, false);
    }

    /**
     * Reads the EXIF orientation from the file path and returns degrees; flips and unknown values
     * map to 0, as does any read error.
     */
    private int getOrientationOfImage(Uri uriImage)
    {
        ExifInterface exifInterface = null;

        try {
            exifInterface = new ExifInterface(uriImage.getPath());
        } catch (IOException e) {
            return 0;
        }

        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);

        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;

            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;

            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;

            case ExifInterface.ORIENTATION_NORMAL:
            default:
                return 0;
        }
    }

    /**
     * Turns the bitmap by the given degrees; createBitmap sizes the result to the rotated bounds,
     * so 90 or 270 swaps width and height, and true smooths the result.
     */
    public static Bitmap RotateBitmap(Bitmap source, float angle)
    {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * The symbol depends on the currency of the default locale's country.
     */
    public String getCurrenySymbol()
    {
        Currency currency = Currency.getInstance(Locale.getDefault());
        return currency.getSymbol();
    }
}
