/*
 * Shows the selected vehicle's expenses within a start/stop date range, keeps running totals of
 * deductions and credits, and exports the same range as a shared CSV file or a printed page.
 * onViewCreated sets a default range, opens one Realm instance, loads vehicles by plate and
 * selects the first one, then loadExpenses queries Realm and binds a fresh adapter whose observer
 * refreshes the totals and the empty placeholder. The date buttons run a date dialog and then a
 * time dialog; the gettingOrigin flag and the mYear to mMinute fields carry state between the two.
 * The export menu items check the storage permission and a selected vehicle, build a CSV or HTML
 * string, and then either share a file or load a WebView whose finished page is sent to the print
 * service. The Realm opened in onViewCreated is closed in onDestroyView.
 */
package com.valrivan.travellogs_vehiclelogbook.fragments;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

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
import android.util.Log;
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

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrivan.travellogs_vehiclelogbook.R;
import com.valrivan.travellogs_vehiclelogbook.TravelLogsApplication;
import com.valrivan.travellogs_vehiclelogbook.activities.ExpenseDetailsActivity;
import com.valrivan.travellogs_vehiclelogbook.adapters.ExpensesViewAdapter;
import com.valrivan.travellogs_vehiclelogbook.models.Expense;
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

/**
 * Realm queries, dialogs and exports all run from fragment callbacks on the main thread.
 */
public class ExpensesFragment extends Fragment {

    /**
     * Opened in onViewCreated and closed in onDestroyView; every query and its results depend on
     * this instance being open.
     */
    private Realm realm;
    private RecyclerView recyclerView;

    /**
     * Stays null while no vehicle exists; every expense query and export filters on its
     * uniqueIdentifier.
     */
    private Vehicle selectedVehicle;
    /**
     * Sorted by plate. The popup menu uses indexes into this list as item ids, so menu building
     * and click handling rely on the same order.
     */
    private RealmResults<Vehicle> vehicles;
    /**
     * Replaced on each loadExpenses call; checkAdapterIsEmpty reads it and only runs after
     * loadExpenses has set it.
     */
    private ExpensesViewAdapter adapter;

    private TextView placeHolderView;
    private ImageView placeHolderImageView;
    private TextView creditLabel;
    private TextView expenseLabel;
    private Button startDateButton;
    private Button stopDateButton;

    /**
     * True while the start bound is being edited and false for the stop bound; both dialogs and
     * the time callback read it to choose which bound to seed and overwrite.
     */
    private Boolean gettingOrigin = false;
    /**
     * Both bounds are replaced in onViewCreated before any query uses them.
     */
    private Date startDate = new Date();
    private Date stopDate = new Date();

    /**
     * Holds the date picked in the date dialog until the time dialog's callback combines it with
     * the hour and minute.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private int mHour;
    private int mMinute;
    /**
     * Keeps the rendering WebView reachable so createPDF can build its print adapter once loading
     * ends.
     */
    private WebView mWebView;

    public ExpensesFragment() {
        // Required empty public constructor
    }

    /**
     * setHasOptionsMenu must be called for onCreateOptionsMenu and onOptionsItemSelected to reach
     * this fragment.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Enable Menu
        setHasOptionsMenu(true);

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_expenses, container, false);
    }

    /**
     * Closes the Realm opened in onViewCreated, so results and adapters built on it must not be
     * used after this point.
     */
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sets Title for fragment
        getActivity().setTitle("Expenses");
        //Start Date
        Calendar cal = Calendar.getInstance();
        // The range runs from six months back to twelve hours ahead. At 10:00 now, the stop is
        // 22:00 today, so entries made later today still show. The stop is counted from now again,
        // since going back a month clamps the day of month to a shorter month.
        cal.add(Calendar.MONTH, -6);
        startDate = cal.getTime();
        cal = Calendar.getInstance();
        //Stop Date
        cal.add(Calendar.HOUR_OF_DAY, 12);
        stopDate = cal.getTime();

        //Useable interface assests
        placeHolderView = view.findViewById(R.id.placeHolderTextView);
        placeHolderImageView = view.findViewById(R.id.placeHolderImageView);
        creditLabel = view.findViewById(R.id.creditLabel);
        expenseLabel = view.findViewById(R.id.expenseLabel);
        startDateButton = view.findViewById(R.id.fromDateButton);
        stopDateButton = view.findViewById(R.id.toDateButton);
        //Straight from the database: a list of vehicles
        realm = Realm.getDefaultInstance();
        // Plate order here decides the popup menu ids and which vehicle is selected first.
        vehicles = realm.where(Vehicle.class).findAllSorted("plate", Sort.ASCENDING);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Final so the anonymous listeners below can update its text and read it.
        final Button vehiclePlateButton = view.findViewById(R.id.vehiclePlateButton);

        //Sets conditions for clicks
        startDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the date-then-time flow for the start bound.
                getStartDate(startDateButton);
            }
        });
        stopDateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the same flow for the stop bound.
                getStopDate(stopDateButton);
            }
        });
        //Shows the initial dates
        stopDateButton.setText(dateToString(stopDate));
        // Both buttons show the range even when no vehicle exists and nothing is loaded.
        startDateButton.setText(dateToString(startDate));

        //Sets up the assets and event handlers
        if (vehicles.size() > 0) {
            selectedVehicle = vehicles.get(0);
            vehiclePlateButton.setText(selectedVehicle.getPlate());
            loadExpenses();
        } else {
            vehiclePlateButton.setVisibility(View.INVISIBLE);
        }

        //Vehicle select button
        vehiclePlateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A new menu is built on each click from the current vehicles results.
                PopupMenu popupMenu = new PopupMenu(getActivity().getApplicationContext(), v);
                Vehicle vehicle;
                for (int i = 0; i < vehicles.size(); i++) {
                    vehicle = vehicles.get(i);
                    Log.d("DataMap", "onClick: " + vehicle.getPlate());
                    // Item id and order are both the list index, so with plates AAA and BBB,
                    // tapping BBB gives id 1 and vehicles.get(1).
                    popupMenu.getMenu().add(0, i, i, vehicle.getPlate());
                }

                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // The id is the index the vehicle had when the menu was built.
                        Vehicle vehicle = vehicles.get(item.getItemId());
                        vehiclePlateButton.setText(vehicle.getPlate());
                        selectedVehicle = vehicle;
                        // Reloads using the new vehicle and the current date range.
                        loadExpenses();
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
        // Tints the icon to white if could not dynamically set in
        MenuItem menuItem = menu.findItem(R.id.addItem);
        Drawable drawable = menuItem.getIcon();
        drawable.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        menuItem.setIcon(drawable);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.addItem:
                // A non-empty vehicle list means onViewCreated has already set selectedVehicle.
                if (vehicles.size() > 0) {
                    Intent intent = new Intent(getActivity(), ExpenseDetailsActivity.class);
                    // The details activity receives the vehicle through this extra key, so the new
                    // expense is linked to the vehicle shown here.
                    intent.putExtra("com.valrivan.travellogs_vehiclelogbook.vehicleUID", selectedVehicle.getUniqueIdentifier());
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), "Please create a vehicle first.", Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.pdfExport:
                // When the permission is missing, this tap only asks for it; the export happens on
                // a later tap once it is granted.
                if (ActivityCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{WRITE_EXTERNAL_STORAGE}, 1);
                }else if (selectedVehicle == null) {
                    Toast.makeText(getActivity().getApplicationContext(), "Please create a vehicle first.", Toast.LENGTH_SHORT).show();
                }else{
                    // The HTML is built first, then rendered in a WebView and sent to the print
                    // service.
                    mailPDF(createHTMLString());
                }
                return true;
            case R.id.csvExport:
                if (ActivityCompat.checkSelfPermission(getActivity(), WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(getActivity(), new String[]{WRITE_EXTERNAL_STORAGE}, 1);
                }else if (selectedVehicle == null) {
                    Toast.makeText(getActivity().getApplicationContext(), "Please create a vehicle first.", Toast.LENGTH_SHORT).show();
                }else{
                    // The CSV text is built in memory, then written to a file that is shared.
                    mailCSV(createCSVString());
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Finds the selected vehicle's expenses dated between startDate and stopDate, matching on the
     * linked vehicle's uniqueIdentifier, newest first. It fills the totals once, then binds a new
     * adapter whose observer keeps the totals and placeholder current.
     */
    private void loadExpenses() {
        if (selectedVehicle != null) {
            RealmResults<Expense> expenses = realm.where(Expense.class).between("date", startDate, stopDate).equalTo("vehicle.uniqueIdentifier", selectedVehicle.getUniqueIdentifier()).findAllSorted("date", Sort.DESCENDING);
            updateStatistics(expenses);
            // Each call builds a new adapter, and the previous adapter and its observer are
            // dropped with it.
            adapter = new ExpensesViewAdapter(getActivity(), expenses);

            // Runs when the adapter reports changes to its items, such as an expense added or
            // deleted in another screen while these live results stay open.
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    super.onItemRangeInserted(positionStart, itemCount);
                    checkAdapterIsEmpty();
                    updateStatistics(expenses);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    super.onItemRangeRemoved(positionStart, itemCount);
                    checkAdapterIsEmpty();
                    updateStatistics(expenses);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // A change leaves the item count as it is, so only the totals need recomputing
                    // and the placeholder stays as it was.
                    super.onItemRangeChanged(positionStart, itemCount);
                    updateStatistics(expenses);
                }
            });

            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
            recyclerView.setAdapter(adapter);
            // Called once here because the observer only reacts to later changes.
            checkAdapterIsEmpty();
        }
    }

    //set dates
    public void getStartDate(View view) {
        gettingOrigin = true;
        //Date Picker dialog box
        datePicker();
    }

    //set stop dates
    public void getStopDate(View view) {
        gettingOrigin = false;
        datePicker();
    }

    /**
     * Seeds the dialog with the bound being edited, so the user adjusts the current value rather
     * than starting from today.
     */
    private void datePicker(){
        //set cal
        Calendar cal = Calendar.getInstance();

        if (gettingOrigin) {
            cal.setTime(startDate);
        } else {
            cal.setTime(stopDate);
        }

        //get Date parts
        mYear = cal.get(Calendar.YEAR);
        // Calendar months start at zero, matching what DatePickerDialog expects and returns, so
        // January is 0.
        mMonth = cal.get(Calendar.MONTH);
        mDay = cal.get(Calendar.DAY_OF_MONTH);

        //set Dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                mYear = year;
                mMonth = monthOfYear;
                mDay = dayOfMonth;
                // The time dialog opens only after a date is confirmed, so cancelling the date
                // dialog leaves both bounds unchanged.
                timePicker();
            }
        }, mYear, mMonth, mDay);

            datePickerDialog.show();
    }


    /**
     * Seeds the hour and minute from the existing bound, not from the newly picked date, so
     * picking a new day keeps the previous time of day.
     */
    private void timePicker(){
        //set cal
        Calendar cal = Calendar.getInstance();

        if (gettingOrigin) {
            cal.setTime(startDate);
        } else {
            cal.setTime(stopDate);
        }

        //Get time Parts
        mHour = cal.get(Calendar.HOUR_OF_DAY);
        mMinute = cal.get(Calendar.MINUTE);

        //set Dialog
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                mHour = hourOfDay;
                mMinute = minute;
                if (gettingOrigin) {
                    // Combines the stored date parts with the chosen time; month index 2, day 5,
                    // hour 14, minute 30 gives the 5th of March at 14:30:00.000.
                    startDate = getDate(mYear, mMonth, mDay, mHour, mMinute);
                    startDateButton.setText(dateToString(startDate));

                } else {
                    stopDate = getDate(mYear, mMonth, mDay, mHour, mMinute);
                    stopDateButton.setText(dateToString(stopDate));
                }

                // Requeries and rebinds the list with the updated range, which also refreshes the
                // totals.
                loadExpenses();
            }
        }, mHour, mMinute, false);

        //Show it
        timePickerDialog.show();
    }


    /**
     * Formats with the default locale as a two-digit day, abbreviated month, two-digit year and
     * 12-hour time with an AM/PM marker.
     */
    private String dateToString(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yy h:mma");
        return sdf.format(date);
    }

    /**
     * Starts from the current instant and overwrites every field from year to millisecond, so the
     * result does not depend on the time of the call.
     */
    private Date getDate(int year, int month, int day, int hour, int minutes) {
        //set cal
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, day);
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minutes);
        cal.set(Calendar.SECOND, 0);
        // Clearing seconds and milliseconds makes each picked bound fall exactly on a whole
        // minute.
        cal.set(Calendar.MILLISECOND, 0);

        return cal.getTime();
    }

    /**
     * Shows the placeholder text and image only when the adapter has no rows, and removes them
     * from the layout otherwise.
     */
    private void checkAdapterIsEmpty() {
        if (adapter.getItemCount() == 0) {
            placeHolderView.setVisibility(View.VISIBLE);
            placeHolderImageView.setVisibility(View.VISIBLE);
        } else {
            placeHolderView.setVisibility(View.GONE);
            placeHolderImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Splits the amounts by getDeduction: deductions of 20 and 5.5 plus one credit of 100 give an
     * expense total of 25.5 and a credit total of 100.0, each shown after the currency symbol.
     */
    private void updateStatistics(RealmResults<Expense> expenses) {
        double expenseSum = 0.0;
        double creditSum = 0.0;

        for (Expense expense: expenses) {
            if (expense.getDeduction()) {
                expenseSum += expense.getAmount();
            } else {
                creditSum += expense.getAmount();
            }
        }

        // Concatenating a double uses Java's default text form, so a whole amount shows as 100.0.
        expenseLabel.setText(getCurrenySymbol() + expenseSum);
        creditLabel.setText(getCurrenySymbol() + creditSum);
    }

    /**
     * The symbol comes from the device's default locale, not from anything stored with the
     * expenses.
     */
    public String getCurrenySymbol() {
        Currency currency = Currency.getInstance(Locale.getDefault());
        return currency.getSymbol();
    }

    //gets data and outputs string
    private String createCSVString() {
        //get expenses
        RealmResults<Expense> expenses = getExpenses();

        //create the dateformat
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy h:mma");
        //create the CSV string
        String CSV = "Expenses for Vehicle: " + selectedVehicle.getPlate() + " ("
                + sdf.format(startDate) + "-" + sdf.format(stopDate) + ")\n\n";
        //Add header seperated by commas
        CSV += "Date,Description,Type,Amount\n";

        // Add rows seperated by commas
        Expense expense;
        double expenseSum = 0.0;
        double creditSum = 0.0;
        double totalSum = 0.0;
        for (int i = 0; i < expenses.size(); i++) {
            // Gets the expense for each line
            expense = expenses.get(i);


            String description = expense.getExpenseDescription();
            String type = expense.getType();
            String date = sdf.format(expense.getDate());
            String amount = getCurrenySymbol() + String.valueOf(expense.getAmount());

            //Removing any commas for proper input
            description = description.replaceAll(",","");
            description = description.replaceAll("\n"," ");
            amount = amount.replaceAll("\n"," ");
            amount = amount.replaceAll(",","");

            //Add data to summary sums
            if (expense.getDeduction()) {
                expenseSum += expense.getAmount();
            } else {
                creditSum += expense.getAmount();
            }
            totalSum = creditSum - expenseSum;

            //Input into string
            CSV += date + "," + description + "," + type + "," + amount + "\n";

        }

        return CSV;
    }

    /**
     * Builds a full HTML page: a style block, a paragraph naming the range and plate, and a table
     * with one row per expense in the same order as the CSV.
     */
    private String createHTMLString() {
        //get expenses
        RealmResults<Expense> expenses = getExpenses();

        //create the dateformat
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy h:mma");
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(TravelLogsApplication.getContext());
        Boolean useMetric = sharedPrefs.getBoolean("PREF_USE_KM", true);

        //Create HTML string
        String html = "";
        // Load style and info date into html
        html = "<p id=minimalist_black >Date: " + sdf.format(startDate) + " - "
                + sdf.format(stopDate) + "<br>Plate: " + selectedVehicle.getPlate()
                + "</p>";
        html = "<html><head><style>#minimalist_black { font-family: \"Lucida Sans Unicode\", \"Lucida Grande\", Sans-Serif; font-size: 12px; background: #fff; margin: 45px; width: 950px; border-collapse: collapse; text-align: left;} #minimalist_black th { font-size: 14px; font-weight: normal; color: #00; padding: 10px 8px; border-bottom: 2px solid #1A1A1A;} #minimalist_black td { color: #00; padding: 9px 8px 0px 8px;} #minimalist_black tbody tr:hover td { color: #009;} #minimalist_black hr {border:0; width:80%}</style></head><body>"
                + html;
        //Set up table
        html += "<table id=minimalist_black width =\"950\" border=\"1\"> <tr><td>Date</td><td>Description</td><td>Type</td><td>Amount</td></tr>";

        // Add line for each
        Expense expense;
        double expenseSum = 0.0;
        double creditSum = 0.0;
        double totalSum = 0.0;
        for (int i = 0; i < expenses.size(); i++) {
            // Gets the expense for each line
            expense = expenses.get(i);


            String description = expense.getExpenseDescription();
            String type = expense.getType();
            String date = sdf.format(expense.getDate());
            String amount = getCurrenySymbol() + String.valueOf(expense.getAmount());

            //Removing any commas for proper input
            description = description.replaceAll(",","");
            description = description.replaceAll("\n"," ");
            // Encoding after the commas and newlines are replaced turns characters such as < and &
            // into entities, so a description shows as text and cannot change the table markup.
            description = TextUtils.htmlEncode(description);
            amount = amount.replaceAll("\n"," ");
            amount = amount.replaceAll(",","");

            //Add data to summary sums
            if (expense.getDeduction()) {
                expenseSum += expense.getAmount();
            } else {
                creditSum += expense.getAmount();
            }
            totalSum = creditSum - expenseSum;

            //Input into string
            html += "<tr><td>" + date + "</td><td>" + description + "</td><td>" + type + "</td><td>" + amount + "</td></tr>";
        }
        //close the table and html
        html += "</table>";
        html += "</body></html>";

        return html;
    }

    /**
     * Repeats the loadExpenses query with the current bounds and returns null when no vehicle is
     * selected; both export paths check selectedVehicle before calling it.
     */
    private RealmResults<Expense> getExpenses() {
        RealmResults<Expense> expenses = null;
        if (selectedVehicle != null) {
            expenses = realm.where(Expense.class).between("date", startDate, stopDate).equalTo("vehicle.uniqueIdentifier", selectedVehicle.getUniqueIdentifier()).findAllSorted("date", Sort.DESCENDING);
        }
        return expenses;
    }

    /**
     * Writes the CSV to Expense.csv in the app's external Documents folder and shares it through a
     * FileProvider content URI with an ACTION_SEND intent.
     */
    private void mailCSV(String inputString) {

        FileOutputStream outputStream = null;
        File file = null;
        String fileName = "Expense.csv";
        File directory = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (directory.canWrite()){
            file = new File(directory, fileName);
            try {
                // Opening a FileOutputStream this way truncates any earlier Expense.csv, so each
                // export replaces the previous file.
                outputStream = new FileOutputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }

            try {
                // getBytes uses the platform default charset.
                outputStream.write(inputString.getBytes());
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // FileProvider resolves this authority against a provider the app registers, and the file
        // must lie in a path that provider exposes.
        Uri contentUri = FileProvider.getUriForFile(getActivity().getApplicationContext(),"com.example.android.fileprovider", file);

        //Send email
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        String subject = "Vehicle Expenses";
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sendIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        // The text/csv type lets apps that accept CSV attachments handle the intent.
        sendIntent.setType("text/csv");
        startActivity(sendIntent);
    }


    /**
     * Loads the HTML into an off-screen WebView and starts printing only from onPageFinished,
     * because the print adapter prints whatever the WebView has loaded.
     */
    private void mailPDF(String inputString) {
        // Makes the WebView draw the whole document rather than just the visible part; Android
        // requires this call before any WebView is created in the process.
        WebView.enableSlowWholeDocumentDraw();
        WebView webView = new WebView(getActivity());
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView itself load any URL it is asked to open.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i("DataMap", "page finished loading " + inputString);
                createPDF();
            }
        });
        // With a base URL the data is not read as a URL, so a "#" in the styles doesn't end it.
        webView.loadDataWithBaseURL(null, inputString, "text/HTML", "UTF-8", null);
        // Stored after the load call but still in time, since onPageFinished arrives later on the
        // main thread.
        mWebView = webView;
    }

    /**
     * The job is named after the app, and the default attributes leave paper size and output, such
     * as saving as PDF, to the system print dialog.
     */
    private void createPDF(){
        PrintManager printManager = (PrintManager) getActivity().getSystemService( Context.PRINT_SERVICE );
        PrintDocumentAdapter printAdapter = mWebView.createPrintDocumentAdapter();
        printManager.print(getString(R.string.app_name) + " Document", printAdapter, new PrintAttributes.Builder().build());
    }



}
