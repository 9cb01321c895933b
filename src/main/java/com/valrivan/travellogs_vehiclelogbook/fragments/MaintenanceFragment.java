/*
 * Lists the maintenance records of one chosen vehicle dated between a start and a stop moment, and
 * exports that same selection as a shared CSV file or a printed HTML page. The Realm instance
 * opened in onViewCreated backs the vehicle list, the shown query and both exports, and is closed
 * in onDestroyView. The plate button sets selectedVehicle. The two date buttons run a date dialog
 * and then a time dialog that set startDate or stopDate, and each of these changes reruns
 * loadMaintenance. The options menu adds a record for the selected vehicle or, once storage write
 * permission is granted, builds export text from getMaintenances.
 */
package com.valrivan.travellogs_vehiclelogbook.fragments;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.TravelLogsApplication;
import com.valrivan.travellogs_vehiclelogbook.activities.MaintenanceDetailsActivity;
import com.valrivan.travellogs_vehiclelogbook.adapters.MaintenanceViewAdapter;
import com.valrivan.travellogs_vehiclelogbook.models.Maintenance;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.Locale;

public class MaintenanceFragment extends Fragment {

    /**
     * Opened in onViewCreated and closed in onDestroyView; the vehicles list, the adapter's
     * results and both exports read through it, so it must stay open between those two calls.
     */
    private Realm realm;
    private Button startDateButton;
    /**
     * Set to the first plate on start and to the picked one from the popup; stays null when there
     * are no vehicles, which loadMaintenance, getMaintenances and both export branches check.
     */
    private Vehicle selectedVehicle;
    private Button stopDateButton;
    /**
     * Sorted by plate; the popup uses each position in this list as its menu item id, and the
     * click handler maps the id back with get.
     */
    private RealmResults<Vehicle> vehicles;
    private RecyclerView recyclerView;

    private MaintenanceViewAdapter adapter;
    private TextView expenseLabel;
    private TextView creditLabel;
    private TextView placeHolderView;
    private ImageView placeHolderImageView;
    /**
     * True while the dialogs edit startDate, false for stopDate; set by getStartDate or
     * getStopDate and read again when the time is chosen.
     */
    private Boolean gettingOrigin = false;

    //Date and Time variables
    private Date startDate = new Date();
    private Date stopDate = new Date();
    /**
     * Hold the day picked in the date dialog until the time dialog finishes, because the two
     * dialogs run one after another through separate callbacks.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    private WebView mWebView;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_maintenance, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes the instance from onViewCreated; vehicles and the adapter's results cannot be
        // read after this.
        realm.close();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle("Maintenance");

        //Set the date range, default to past 6 months
        Calendar cal = Calendar.getInstance();
        // Opened at 3:00PM, the start is six calendar months earlier at 3:00PM, and the stop set
        // below is 3:00AM the next day.
        cal.add(Calendar.MONTH, -6);
        startDate = cal.getTime();
        // Counted from now again, since going back 6 months clamps the day to a shorter month
        cal = Calendar.getInstance();
        // Stop lands on the opening moment plus 12 hours, so records dated up to 12 hours ahead
        // still fall in range.
        cal.add(Calendar.HOUR_OF_DAY, 12);
        stopDate = cal.getTime();

        placeHolderView = view.findViewById(R.id.placeHolderTextView);
        placeHolderImageView = view.findViewById(R.id.placeHolderImageView);
        startDateButton = view.findViewById(R.id.fromDateButton);
        stopDateButton = view.findViewById(R.id.toDateButton);

        // Must be open before the vehicle query below and before loadMaintenance runs.
        realm = Realm.getDefaultInstance();

        //Get vehicles
        vehicles = realm.where(Vehicle.class).findAllSorted("plate", Sort.ASCENDING);

        recyclerView = view.findViewById(R.id.recycler_view);
        final Button vehiclePlateButton = view.findViewById(R.id.vehiclePlateButton);

        //Click Listeners
        startDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getStartDate(startDateButton);
            }
        });
        stopDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getStopDate(stopDateButton);
            }
        });


        // Button labels use a two-digit year, while the CSV and HTML exports use a four-digit
        // year.
        stopDateButton.setText(dateToString(stopDate));
        startDateButton.setText(dateToString(startDate));

        // With no vehicles nothing is loaded, so the list and placeholders keep their layout state
        // and the plate button is hidden.
        if (vehicles.size() > 0) {
            //Set vehicle button to the first vehicle
            selectedVehicle = vehicles.get(0);
            String plate = selectedVehicle.getPlate();
            vehiclePlateButton.setText(plate);
            loadMaintenance();
        } else {
            vehiclePlateButton.setVisibility(View.INVISIBLE);
        }

        //Show popup menu when vehicle plate button pressed
        vehiclePlateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popupMenu = new PopupMenu(getActivity().getApplicationContext(), v);
                // Item id and order are both the index i, so the menu lists plates in the same
                // ascending order as vehicles.
                for (int i = 0; i < vehicles.size(); i++) {

                    Vehicle vehicle = vehicles.get(i);
                    popupMenu.getMenu().add(Menu.NONE, i, i, vehicle.getPlate());

                }
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        Vehicle v = vehicles.get(item.getItemId());
                        vehiclePlateButton.setText(v.getPlate());
                        selectedVehicle = v;
                        // Rebuilds the list for the new vehicle within the current date range.
                        loadMaintenance();

                        return true;
                    }
                });
                popupMenu.show();

            }
        });

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_expenses_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        //Set the add menu icon to white
        MenuItem addItem = menu.findItem(R.id.addItem);
        Drawable icon = addItem.getIcon();
        // mutate() gives this item its own drawable state, so tinting it white does not change
        // other places that use the same icon resource.
        icon.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        addItem.setIcon(icon);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        switch (itemId) {
            case R.id.addItem:
                // Only the count is checked here; whenever vehicles is non-empty, onViewCreated
                // has already set selectedVehicle, so the identifier below is available.
                if (vehicles.size() > 0) {

                    Intent intent = new Intent(getActivity(), MaintenanceDetailsActivity.class);
                    intent.putExtra("com.valrivan.travellogs_vehiclelogbook.vehicleUID", selectedVehicle.getUniqueIdentifier()); //Put the vehicle UID as an extra
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), "Please create a vehicle first.", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.csvExport:
                //Check if write permission allowed
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    // When permission is missing, only the request is made and nothing is
                    // exported; picking the item again after granting it starts the export.
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                } else if (selectedVehicle == null) {
                    Toast.makeText(getActivity().getApplicationContext(), "Please create a vehicle first.", Toast.LENGTH_SHORT).show();
                } else {
                    // Builds the CSV text first, then mailCSV writes it to a file and sends it
                    // with a share intent.
                    mailCSV(createCSVString());
                }
                return true;

            case R.id.pdfExport:
                //Check if write permission allowed
                if (ActivityCompat.checkSelfPermission(getActivity(),
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            1);
                } else if (selectedVehicle == null) {
                    Toast.makeText(getActivity().getApplicationContext(), "Please create a vehicle first.", Toast.LENGTH_SHORT).show();
                } else {
                    // The HTML is loaded into an off-screen WebView and sent to the system print
                    // dialog once loading finishes, rather than attached to a mail.
                    mailPDF(createHTMLString());
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Queries records of selectedVehicle whose date lies between startDate and stopDate, both ends
     * included, newest first, and installs a new adapter; with no vehicle it leaves the list as it
     * was.
     */
    private void loadMaintenance() {
        if (selectedVehicle != null) {
            RealmResults<Maintenance> maintenanceResults = realm.where(Maintenance.class)
                    .between("date", startDate, stopDate)
                    .equalTo("vehicle.uniqueIdentifier", selectedVehicle.getUniqueIdentifier())
                    .findAllSorted("date", Sort.DESCENDING);
            adapter = new MaintenanceViewAdapter(getActivity(), maintenanceResults);

            // Reacts to insert and remove notifications from the adapter so the placeholder
            // follows later changes, while the direct call below covers the first count.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    checkAdapterIsEmpty();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    checkAdapterIsEmpty();
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
            recyclerView.setAdapter(adapter);

            checkAdapterIsEmpty();
        }


    }

    /**
     * Each button handler sets the flag before opening the dialog, because the time callback reads
     * it later to decide which bound to write.
     */
    public void getStartDate(View view) {
        gettingOrigin = true;
        datePicker();
    }

    public void getStopDate(View view) {
        gettingOrigin = false;
        datePicker();
    }

    //Display a datetime date picker dialog
    private void datePicker() {
        //Set local calendar initially set to current time,
        //can change when day selected or reset later
        Calendar calendar = Calendar.getInstance();
        //If user has already selected a time, re-use it
        if (gettingOrigin) {
            calendar.setTime(startDate);
        } else {
            calendar.setTime(stopDate);
        }
        // Seeds the date dialog with the bound being edited; onDateSet then overwrites these
        // fields with the user's choice.
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        mYear = year;
                        mMonth = monthOfYear;
                        mDay = dayOfMonth;
                        timePicker(); //Set the time afterwards
                    }
                }, mYear, mMonth, mDay);
        datePickerDialog.show();
    }

    //Display a datetime time picker dialog
    private void timePicker() {
        // The time dialog opens at the hour and minute of the bound being edited, not at a time
        // tied to the day just picked.
        Calendar calendar = Calendar.getInstance();
        if (gettingOrigin) {
            calendar.setTime(startDate);
        } else {
            calendar.setTime(stopDate);
        }
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);

        // Launch Time Picker Dialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay,
                                          int minute) {
                        mHour = hourOfDay;
                        mMinute = minute;
                        //If it is the origin date, change the start date
                        if (gettingOrigin) {
                            // getDate joins the picked day and time with seconds cleared;
                            // DatePicker months start at 0, as Calendar's do, so month 0 with
                            // 14:30 gives a January bound at 2:30PM.
                            startDate = getDate(mYear, mMonth, mDay, mHour, mMinute);
                            startDateButton.setText(dateToString(startDate));
                        } else {
                            stopDate = getDate(mYear, mMonth, mDay, mHour, mMinute);
                            stopDateButton.setText(dateToString(stopDate));
                        }
                        //Once the new dates are set, reload the list
                        loadMaintenance();
                    }
                }, mHour, mMinute, false);
        timePickerDialog.show();
    }

    //Takes a date and returns a formatted string  "01 Jan 00 12:00AM"
    private String dateToString(Date date) {
        // h:mma gives a 12-hour clock with an AM/PM marker, and the pattern uses the default
        // locale, so month names follow the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy h:mma");
        return sdf.format(date);
    }

    /**
     * Starts from the current moment, so the time zone comes from the device; clearing seconds and
     * milliseconds makes each bound an exact minute.
     */
    private Date getDate(int year, int month, int day, int hour, int minute) {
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

    //Check if the adapter is empty and show/hide placeholder images/text respectively
    private void checkAdapterIsEmpty() {
        // Called both after loading and from the adapter observer; adapter must already be set,
        // which loadMaintenance does before its own call.
        if (adapter.getItemCount() == 0) {
            placeHolderView.setVisibility(View.VISIBLE);
            placeHolderImageView.setVisibility(View.VISIBLE);
        } else {
            placeHolderView.setVisibility(View.GONE);
            placeHolderImageView.setVisibility(View.GONE);
        }
    }

    /**
     * The currency comes from the default locale's country, so the symbol in both exports follows
     * the device region, not anything stored with the records.
     */
    public String getCurrenySymbol() {
        Currency instance = Currency.getInstance(Locale.getDefault());
        return instance.getSymbol();
    }

    /**
     * Same query as loadMaintenance, used by the exports; returns null with no vehicle, and the
     * menu only builds exports after checking selectedVehicle.
     */
    private RealmResults<Maintenance> getMaintenances() {
        RealmResults<Maintenance> maintenanceResults = null;
        if (selectedVehicle != null) {
            maintenanceResults = realm.where(Maintenance.class)
                    .between("date", startDate, stopDate)
                    .equalTo("vehicle.uniqueIdentifier", selectedVehicle.getUniqueIdentifier())
                    .findAllSorted("date", Sort.DESCENDING);
        }
        return maintenanceResults;
    }

    private String createCSVString() {
        RealmResults<Maintenance> maintenanceResults = getMaintenances();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy h:mma");
        // The title line names the plate and the date range, and the blank line that follows
        // separates it from the column header row.
        String description = "Maintenance for Vehicle: " + selectedVehicle.getPlate() + " (" + sdf.format(startDate) + "-" + sdf.format(stopDate) + ")\n\n";
        String items = "";
        String headers = "Date,Description,Odometer,Amount\n";
        items += description + headers;
        for (int i = 0; i < maintenanceResults.size(); i++) {
            Maintenance record = maintenanceResults.get(i);
            String notes = record.getNotes();
            String date = sdf.format(record.getDate());
            // Amount goes through String.valueOf, so a stored 12.5 appears as the symbol followed
            // by 12.5, not 12.50.
            String price = getCurrenySymbol() + String.valueOf(record.getAmount());
            String odometer = String.valueOf(record.getOdometer());

            // Commas are removed and newlines turned into spaces so each record stays one
            // four-column row; notes "oil, filter" then "change" on a second line become the
            // single cell "oil filter change".
            String line = date + "," + notes.replaceAll(",", "")
                    .replaceAll("\n", " ") + "," + odometer + "," + price.replaceAll("\n", " ").replaceAll(",", "") + "\n";
            items = items + line;
        }
        return items;
    }


    private String createHTMLString() {
        RealmResults<Maintenance> maintenanceResults = getMaintenances();
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy h:mma");
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(TravelLogsApplication.getContext());
        Boolean metrics = sharedPrefs.getBoolean("PREF_USE_KM", true);

        // The paragraph with range and plate sits above the table and carries the same id, so the
        // inline styles apply to both.
        String description = "<p id=minimalist_black >Date: " + sdf.format(startDate) + " - " + sdf.format(stopDate) + "<br>" + "Plate: " + selectedVehicle.getPlate() + "</p>";
        String head = "<html><head><style>" +
                "#minimalist_black { font-family: \"Lucida Sans Unicode\", \"Lucida Grande\", Sans-Serif; font-size: 12px; background: #fff; margin: 45px; width: 950px; border-collapse: collapse; text-align: left;}" +
                " #minimalist_black th { font-size: 14px; font-weight: normal; color: #00; padding: 10px 8px; border-bottom: 2px solid #1A1A1A;} #minimalist_black td { color: #00; padding: 9px 8px 0px 8px;}" +
                " #minimalist_black tbody tr:hover td { color: #009;} #minimalist_black hr {border:0; width:80%}</style></head><body>" + description + "<table id=minimalist_black width =\"950\" border=\"1\">"
                + " <tr><td>Date</td><td>Description</td><td>Odometer</td><td>Amount</td></tr>";

        String items = "";
        items += head;
        for (int i = 0; i < maintenanceResults.size(); i++) {
            Maintenance record = maintenanceResults.get(i);
            String notes = record.getNotes();
            String date = sdf.format(record.getDate());
            String price = getCurrenySymbol() + String.valueOf(record.getAmount());
            String odometer = String.valueOf(record.getOdometer());

            // Notes are HTML-escaped after commas and newlines are handled, so characters such as
            // < or & show as text inside the cell.
            String line = "<tr><td>" + date + "</td><td>" + TextUtils.htmlEncode(notes.replaceAll(",", "")
                    .replaceAll("\n", " ")) + "</td><td>" + odometer + "</td><td>" + price.replaceAll("\n", " ").replaceAll(",", "") + "</td></tr>";
            items = items + line;
        }

        String footer = "</table></body></html>";
        return items + footer;
    }

    /**
     * Overwrites Maintenance.csv in the app's external Documents folder each time, then sends a
     * content URI for it through an ACTION_SEND intent.
     */
    private void mailCSV(String data) {
        File file = null;
        FileOutputStream outputStream = null;
        // The file is only written when this app's own Documents directory, its target, reports
        // writable.
        File dir = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (dir.canWrite()) {

            file = new File(dir, "Maintenance.csv");
            try {
                outputStream = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            try {
                outputStream.write(data.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // getUriForFile needs a FileProvider declared under this authority with paths that cover
        // the Documents folder; otherwise it throws IllegalArgumentException.
        Uri generatedFileUri = FileProvider.getUriForFile(getActivity().getApplicationContext(), "com.example.android.fileprovider", file);

        //Mail a CSV
        Intent mailIntent = new Intent(Intent.ACTION_SEND);
        String message = "Vehicle Maintenances";
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, message);

        mailIntent.putExtra(Intent.EXTRA_STREAM, generatedFileUri);

        // The send intent carries only a subject, the file stream and this type; no recipient or
        // body is set, so the user picks the target app.
        mailIntent.setType("text/csv");
        startActivity(mailIntent);
    }

    private void mailPDF(String data) {
        // Called before the WebView is created, so the whole page, not only its visible part, can
        // be drawn for printing.
        WebView.enableSlowWholeDocumentDraw();

        WebView webView = new WebView(getActivity());

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load any link itself instead of passing it to
                // another app.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Printing starts only after the HTML has finished loading into the WebView.
                createPDF();
            }
        });

        // With a base URL the data is not read as a URL, so a "#" in the styles doesn't end it.
        webView.loadDataWithBaseURL(null, data, "text/HTML", "UTF-8", null);

        // Keep a reference to WebView object until you pass the PrintDocumentAdapter
        // to the PrintManager
        mWebView = webView;
    }

    private void createPDF() {
        PrintManager printManager = (PrintManager) getActivity()
                .getSystemService(Context.PRINT_SERVICE);


        // Uses the WebView kept in mWebView; the job name is the app name plus " Document", and
        // the attributes are left to the print dialog's defaults.
        PrintDocumentAdapter printDocumentAdapter = mWebView.createPrintDocumentAdapter();

        String jobName = getString(R.string.app_name) + " Document";
        printManager.print(jobName, printDocumentAdapter,
                new PrintAttributes.Builder().build());


    }
}
