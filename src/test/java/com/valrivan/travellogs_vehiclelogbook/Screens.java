/*
 * Tests use these static helpers to act on screens. Each helper fires a click or a menu item
 * through a Robolectric shadow, then drains the main looper so that posted work is done before the
 * test asserts anything. The nested LoadingWebView and PrintService shadows, with the Page
 * adapter, capture the HTML a screen loads and the print jobs it submits. They take effect only in
 * tests that register them as shadows.
 */
package com.valrivan.travellogs_vehiclelogbook;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;



import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

/** Drives the app's screens as a user would. */
public final class Screens {

    /**
     * The class is only a holder for static helpers, so it cannot be instantiated.
     */
    private Screens() {
    }

    /** Starts the activity that the given one asked Android to start. */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity consumes the intent, so each started activity can be taken once;
        // a second call sees the next one, or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        // The captured intent is passed in so the new activity gets its extras, and setup runs it
        // up to resume.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    public static void idle() {
        // Runs every task already queued on the main looper, such as work posted by a click,
        // before the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void menu(Activity activity, int itemId) {
        // The item is handed to the activity as if the user had tapped it, and anything that
        // handling posts is run before returning.
        shadowOf(activity).clickMenuItem(itemId);
        idle();
    }

    /** Answers the latest dialog with its positive button. */
    public static void confirm() {
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The cast fails if the latest dialog is not an AppCompat AlertDialog, for example a date
        // picker. idle then runs what the button's listener posted.
        idle();
    }

    /** Taps a view, then sets the date and the time in the dialogs it opened (month from 0). */
    public static void pickDate(View anchor, int year, int month, int day, int hour, int minute) {
        // The tap must open a DatePickerDialog, which then has to be the latest dialog.
        anchor.performClick();
        idle();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months count from 0, so 0 means January.
        date.updateDate(year, month, day);
        // Confirming the date is what opens the time dialog, as DateTimePicker chains them, so the
        // latest dialog is now the TimePickerDialog.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Taps a view, then the item of the popup it opened that has that title. */
    public static void pick(View anchor, String title) {
        anchor.performClick();
        idle();
        // Only the most recent popup is searched, so the tap must be what opened it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = find(popup.getContentView(), ListView.class);
        // Items are matched by toString, so the adapter's items must print as their titles; the
        // first match wins.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i).toString().equals(title)) {
                // getChildAt(i) counts shown rows, which match adapter positions only while the
                // list is scrolled to the top.
                list.performItemClick(list.getChildAt(i), i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no popup item " + title);
    }

    /** The visible texts of each shown row of a list, one string per row. */
    public static List<String> rows(ViewGroup list) {
        // A fixed 480 by 2000 pixel measure and layout makes the list create its rows even without
        // a window. Rows beyond 2000 pixels are not counted: with 100-pixel rows, at most 20 come
        // back.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i)));
        }
        return rows;
    }

    /**
     * Walks the view tree depth-first. A hidden view gives "", a TextView gives its text, and a
     * group joins its children's non-empty texts with " | ". A row holding "Office", an address,
     * and a hidden label gives "Office | address".
     */
    private static String text(View view) {
        // INVISIBLE and GONE both drop the view together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String child = text(((ViewGroup) view).getChildAt(i));
                if (!child.isEmpty()) {
                    // The separator is added only between non-empty parts, so empty texts never
                    // leave doubled or trailing separators.
                    text.append(text.length() > 0 ? " | " : "").append(child);
                }
            }
        }
        return text.toString();
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, Class<T> type) {
        // Searches depth-first, the root first, and returns the first view of the type, or null if
        // there is none.
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Robolectric's WebView never finishes loading and makes no print adapter; this one finishes
     * each load of data and prints it as a {@link Page}. Data loaded without a base URL is a data:
     * URL, which ends at its first "#", as in Android's WebView.
     */
    @Implements(WebView.class)
    public static class LoadingWebView extends ShadowWebView {
        /**
         * Holds the last HTML loaded; it stays null until a load, so an adapter made earlier has a
         * null html.
         */
        private String page;

        @Implementation
        protected void loadData(String data, String mimeType, String encoding) {
            // Everything from the first "#" onward is dropped: "<p>a#b</p>" is kept as "<p>a".
            page = data.split("#", 2)[0];
            // The page-finished callbacks run before loadData returns, so the client's code has
            // already run when the caller's next line executes.
            performSuccessfulPageLoadClientCallbacks();
            super.loadData(data, mimeType, encoding);
        }

        @Implementation
        protected void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
            // With a base URL the data is not a data: URL, so it is kept whole, "#" included.
            page = data;
            performSuccessfulPageLoadClientCallbacks();
            super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }

        @Implementation
        protected PrintDocumentAdapter createPrintDocumentAdapter() {
            // Each call makes a new Page from whatever page was loaded last.
            return new Page(page);
        }
    }

    /** The print adapter of a loaded page. */
    public static class Page extends PrintDocumentAdapter {
        /**
         * Public, so a test can read the HTML the screen would print.
         */
        public final String html;

        Page(String html) {
            this.html = html;
        }

        /**
         * onLayout and onWrite do nothing, since the PrintService shadow only stores the adapter
         * and never lays out or writes it.
         */
        @Override
        public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                             android.os.CancellationSignal cancel, LayoutResultCallback callback, android.os.Bundle extras) {
        }

        @Override
        public void onWrite(PageRange[] pages, android.os.ParcelFileDescriptor destination,
                            android.os.CancellationSignal cancel, WriteResultCallback callback) {
        }
    }

    /** Robolectric has no print service; this PrintManager keeps each job it is handed. */
    @Implements(PrintManager.class)
    public static class PrintService {
        /**
         * The two lists grow together: entry i of jobNames names the job whose adapter is entry i
         * of documents.
         */
        public final List<String> jobNames = new ArrayList<>();
        public final List<PrintDocumentAdapter> documents = new ArrayList<>();

        @Implementation
        protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
            jobNames.add(printJobName);
            documents.add(documentAdapter);
            // No PrintJob is returned.
            return null;
        }
    }
}
