/*
 * Maps the Trip model onto a Realm table. TripColumnInfo holds the column index of each property,
 * and the realmGet$/realmSet$ accessors read and write the proxy's current row through a shared
 * ProxyState. The static methods check an existing table against the expected 17-column schema,
 * and build or update rows from JSONObject input and JsonReader streams. They also copy unmanaged
 * object graphs in, insert them through native table calls and produce unmanaged detached copies.
 * Linked Expense, Driver, Vehicle, Route and TripLocation objects go to their own proxy classes. A
 * map passed down every call stops shared or cyclic objects from being processed twice.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TripRealmProxy extends com.valrivan.travellogs_vehiclelogbook.models.Trip
    implements RealmObjectProxy, TripRealmProxyInterface {

    /**
     * Caches, per Trip property, the index of its column in the table so accessors address columns
     * by number instead of by name. Adding a property means adding a field here, a lookup in the
     * first constructor, an assignment in copy(ColumnInfo, ColumnInfo), and raising the 17 passed
     * to super.
     */
    static final class TripColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key; validateTable requires table.getPrimaryKey() to equal this
         * index.
         */
        long uniqueIdentifierIndex;
        long startDateIndex;
        long endDateIndex;
        long lastEditedDateIndex;
        long destinationIndex;
        long originIndex;
        long purposeIndex;
        long typeIndex;
        long inProgressIndex;
        long odometerStartIndex;
        long odometerStopIndex;
        /**
         * Column of the LIST type; it is read as a LinkView of row indexes into the Expense table
         * rather than as a value.
         */
        long expenseIndex;
        /**
         * This and the four fields after it are OBJECT link columns, each storing at most one row
         * index in the linked table.
         */
        long driverIndex;
        long vehicleIndex;
        long routeIndex;
        long startLocationIndex;
        long stopLocationIndex;

        /**
         * Resolves each column by name and expected type through addColumnDetails, in the same
         * order as FIELD_NAMES. The 17 given to super is the count of lookups that follow, one per
         * property.
         */
        TripColumnInfo(SharedRealm realm, Table table) {
            super(17);
            this.uniqueIdentifierIndex = this.addColumnDetails(table, "uniqueIdentifier", RealmFieldType.STRING);
            this.startDateIndex = this.addColumnDetails(table, "startDate", RealmFieldType.DATE);
            this.endDateIndex = this.addColumnDetails(table, "endDate", RealmFieldType.DATE);
            this.lastEditedDateIndex = this.addColumnDetails(table, "lastEditedDate", RealmFieldType.DATE);
            this.destinationIndex = this.addColumnDetails(table, "destination", RealmFieldType.STRING);
            this.originIndex = this.addColumnDetails(table, "origin", RealmFieldType.STRING);
            this.purposeIndex = this.addColumnDetails(table, "purpose", RealmFieldType.STRING);
            this.typeIndex = this.addColumnDetails(table, "type", RealmFieldType.STRING);
            this.inProgressIndex = this.addColumnDetails(table, "inProgress", RealmFieldType.BOOLEAN);
            this.odometerStartIndex = this.addColumnDetails(table, "odometerStart", RealmFieldType.INTEGER);
            this.odometerStopIndex = this.addColumnDetails(table, "odometerStop", RealmFieldType.INTEGER);
            this.expenseIndex = this.addColumnDetails(table, "expense", RealmFieldType.LIST);
            this.driverIndex = this.addColumnDetails(table, "driver", RealmFieldType.OBJECT);
            this.vehicleIndex = this.addColumnDetails(table, "vehicle", RealmFieldType.OBJECT);
            this.routeIndex = this.addColumnDetails(table, "route", RealmFieldType.OBJECT);
            this.startLocationIndex = this.addColumnDetails(table, "startLocation", RealmFieldType.OBJECT);
            this.stopLocationIndex = this.addColumnDetails(table, "stopLocation", RealmFieldType.OBJECT);
        }

        /**
         * Copy constructor used by copy(boolean): the base class is built from src with the given
         * mutability, then copy(src, this) transfers the 17 Trip-specific indexes.
         */
        TripColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh TripColumnInfo carrying the same indexes; the mutable flag is passed on
         * to the copy unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new TripColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to TripColumnInfo, so passing any other ColumnInfo subclass
         * throws ClassCastException. A field left out of this list would keep its previous index
         * in dst and silently point at the wrong column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final TripColumnInfo src = (TripColumnInfo) rawSrc;
            final TripColumnInfo dst = (TripColumnInfo) rawDst;
            dst.uniqueIdentifierIndex = src.uniqueIdentifierIndex;
            dst.startDateIndex = src.startDateIndex;
            dst.endDateIndex = src.endDateIndex;
            dst.lastEditedDateIndex = src.lastEditedDateIndex;
            dst.destinationIndex = src.destinationIndex;
            dst.originIndex = src.originIndex;
            dst.purposeIndex = src.purposeIndex;
            dst.typeIndex = src.typeIndex;
            dst.inProgressIndex = src.inProgressIndex;
            dst.odometerStartIndex = src.odometerStartIndex;
            dst.odometerStopIndex = src.odometerStopIndex;
            dst.expenseIndex = src.expenseIndex;
            dst.driverIndex = src.driverIndex;
            dst.vehicleIndex = src.vehicleIndex;
            dst.routeIndex = src.routeIndex;
            dst.startLocationIndex = src.startLocationIndex;
            dst.stopLocationIndex = src.stopLocationIndex;
        }
    }

    /**
     * Property names in the same order as the TripColumnInfo lookups and the schema builder. The
     * list is wrapped as unmodifiable, so getFieldNames can return this one instance to every
     * caller without any of them changing it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uniqueIdentifier");
        fieldNames.add("startDate");
        fieldNames.add("endDate");
        fieldNames.add("lastEditedDate");
        fieldNames.add("destination");
        fieldNames.add("origin");
        fieldNames.add("purpose");
        fieldNames.add("type");
        fieldNames.add("inProgress");
        fieldNames.add("odometerStart");
        fieldNames.add("odometerStop");
        fieldNames.add("expense");
        fieldNames.add("driver");
        fieldNames.add("vehicle");
        fieldNames.add("route");
        fieldNames.add("startLocation");
        fieldNames.add("stopLocation");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Column indexes for this proxy, taken from the thread-local context in
     * realm$injectObjectContext; every accessor reads its column number from here.
     */
    private TripColumnInfo columnInfo;
    /**
     * Holds this proxy's Realm, its row, the under-construction flag, the default-value flag and
     * the excluded field names that the setters consult.
     */
    private ProxyState<com.valrivan.travellogs_vehiclelogbook.models.Trip> proxyState;
    /**
     * Lazily built wrapper around the expense link list. It is kept so repeated realmGet$expense
     * calls return the same RealmList object instead of a new wrapper each time.
     */
    private RealmList<com.valrivan.travellogs_vehiclelogbook.models.Expense> expenseRealmList;

    /**
     * Marks construction as finished, after which every setter takes its managed path. proxyState
     * is dereferenced here, so it must already be non-null when this body runs;
     * realm$injectObjectContext is the only method shown that assigns it.
     */
    TripRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls this proxy's Realm, row, column info, default-value flag and excluded fields from the
     * thread-local object context. The early return makes a second call a no-op, so state set by
     * the first call is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // copyOrUpdate and createOrUpdateUsingJsonObject set this context just before writing new
        // TripRealmProxy() and clear it in a finally block. The values read here therefore
        // describe the row that caller located.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (TripColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.valrivan.travellogs_vehiclelogbook.models.Trip>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values decide what the setters do while isUnderConstruction() is true: whether
        // an incoming value is written at all, and which link fields are skipped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$uniqueIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uniqueIdentifierIndex);
    }

    /**
     * Never writes the column, because the key is fixed when the row is created:
     * createObjectInternal and createRowWithPrimaryKey receive it directly. During construction
     * the call returns silently. Otherwise it throws RealmException after the validity check.
     * createDetachedCopy and createUsingJsonStream call this setter on a plain Trip rather than on
     * a proxy.
     */
    public void realmSet$uniqueIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field is ignored.
            return;
        }

        // This is the primary key, it can only be changed before object is attached to a Realm.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uniqueIdentifier' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$startDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.startDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.startDateIndex);
    }

    /**
     * Split used by every scalar setter in this class. While still under construction, a value is
     * stored only if acceptDefaultValue is true, and the write goes through the table with a
     * trailing true flag. Afterwards the write goes through the row, after checkIfValid. copy()
     * creates rows with acceptDefaultValue false, so during its construction phase these setters
     * do nothing.
     */
    public void realmSet$startDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            // False when the object was created for an existing row or by copy(); returning here
            // keeps a value passed during construction from overwriting what the row holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Null becomes setNull on the table at this row's index; the final true is the
                // flag that separates these construction-time writes from the managed ones below.
                row.getTable().setNull(columnInfo.startDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.startDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Past construction: the Realm is checked first, then a null value clears the cell and any
        // other value replaces it through the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.startDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.startDateIndex, (java.util.Date) value);
        }
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$endDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.endDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.endDateIndex);
    }

    /**
     * Same construction/managed split as realmSet$startDate, writing the endDate column.
     */
    public void realmSet$endDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.endDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.endDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.endDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.endDateIndex, (java.util.Date) value);
        }
    }

    @SuppressWarnings("cast")
    public java.util.Date realmGet$lastEditedDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastEditedDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastEditedDateIndex);
    }

    /**
     * Same split as realmSet$startDate for lastEditedDate. createOrUpdateUsingJsonObject and
     * update() reach it after construction, so their writes take the managed branch.
     */
    public void realmSet$lastEditedDate(java.util.Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastEditedDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.lastEditedDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastEditedDateIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.lastEditedDateIndex, (java.util.Date) value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$destination() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.destinationIndex);
    }

    /**
     * String variant of the setter split: null maps to setNull, anything else to setString, at
     * construction time through the table and afterwards through the row.
     */
    public void realmSet$destination(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.destinationIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.destinationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.destinationIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.destinationIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$origin() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.originIndex);
    }

    /**
     * Same string setter pattern as realmSet$destination, targeting the origin column.
     */
    public void realmSet$origin(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.originIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.originIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$purpose() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.purposeIndex);
    }

    /**
     * Same string setter pattern, writing the purpose column.
     */
    public void realmSet$purpose(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.purposeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.purposeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.purposeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.purposeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * Same string setter pattern, writing the type column.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$inProgress() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.inProgressIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.inProgressIndex);
    }

    /**
     * Accepts a boxed Boolean so null can reach the column; a non-null value is unboxed when
     * handed to setBoolean.
     */
    public void realmSet$inProgress(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.inProgressIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.inProgressIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inProgressIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.inProgressIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public int realmGet$odometerStart() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.odometerStartIndex);
    }

    /**
     * No null branch: the int parameter cannot be null, and validateTable requires this column to
     * be non-nullable. The value is widened to long for storage.
     */
    public void realmSet$odometerStart(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // Construction-time write through the table with the default flag, matching the other
            // setters.
            row.getTable().setLong(columnInfo.odometerStartIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.odometerStartIndex, (long) value);
    }

    @SuppressWarnings("cast")
    public int realmGet$odometerStop() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.odometerStopIndex);
    }

    /**
     * Same non-null integer write as realmSet$odometerStart, targeting odometerStop.
     */
    public void realmSet$odometerStop(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.odometerStopIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.odometerStopIndex, (long) value);
    }

    /**
     * Returns a live RealmList over this row's link list. The wrapper is built once from the
     * LinkView and then reused, so two calls return the same object and edits made through either
     * one affect the stored links.
     */
    public RealmList<com.valrivan.travellogs_vehiclelogbook.models.Expense> realmGet$expense() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (expenseRealmList != null) {
            return expenseRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.expenseIndex);
            expenseRealmList = new RealmList<com.valrivan.travellogs_vehiclelogbook.models.Expense>(com.valrivan.travellogs_vehiclelogbook.models.Expense.class, linkView, proxyState.getRealm$realm());
            return expenseRealmList;
        }
    }

    /**
     * Replaces every link in the expense list. During construction, excluded or non-default writes
     * return early, and an unmanaged list is first rebuilt with managed items. The construction
     * branch has no return, so control then falls through to the managed code, which clears the
     * LinkView and re-adds each element's row index.
     */
    public void realmSet$expense(RealmList<com.valrivan.travellogs_vehiclelogbook.models.Expense> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds "expense" to the excluded fields when the JSON
            // carries that key. In that case the value passed during construction is ignored and
            // the JSON value is written afterwards.
            if (proxyState.getExcludeFields$realm().contains("expense")) {
                return;
            }
            // Items already managed, or null, are kept as they are; each unmanaged item is
            // replaced by the result of copyToRealm. For example, [managed A, unmanaged B] becomes
            // [A, managed copy of B].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.valrivan.travellogs_vehiclelogbook.models.Expense> original = value;
                value = new RealmList<com.valrivan.travellogs_vehiclelogbook.models.Expense>();
                for (com.valrivan.travellogs_vehiclelogbook.models.Expense item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.expenseIndex);
        // Clearing first makes the stored list equal the new value exactly, not a merge; a null
        // value therefore leaves the list empty.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Each element must be managed and still valid, because only its row index is stored;
            // an unmanaged element has no row to link to.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // Compares Realm instances by reference, so an element from another instance is
            // rejected even when that instance opened the same file.
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Appends in iteration order, so the stored order follows value's order and an element
            // listed twice is linked twice.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    @SuppressWarnings("cast")
    public com.valrivan.travellogs_vehiclelogbook.models.Driver realmGet$driver() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.driverIndex)) {
            return null;
        }
        return (com.valrivan.travellogs_vehiclelogbook.models.Driver) proxyState.getRealm$realm().get(com.valrivan.travellogs_vehiclelogbook.models.Driver.class, proxyState.getRow$realm().getLink(columnInfo.driverIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction, returns if default values are not accepted or "driver" is excluded. An
     * unmanaged value is copied in with copyToRealm, then linked with the default flag, or the
     * link is cleared for null. After construction the value must already be managed, valid and
     * from this Realm instance, or IllegalArgumentException is thrown.
     */
    public void realmSet$driver(com.valrivan.travellogs_vehiclelogbook.models.Driver value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("driver")) {
                return;
            }
            // Only during construction is an unmanaged Driver copied in automatically; the managed
            // path below rejects one instead.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.driverIndex);
                return;
            }
            // No isManaged test here, because an unmanaged value was replaced with a managed copy
            // just above.
            if (!RealmObject.isValid(value))  {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            // The link cell stores the Driver's row index, so the Driver must live in this Realm;
            // the check above enforces that.
            row.getTable().setLink(columnInfo.driverIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.driverIndex);
            return;
        }
        // After construction nothing is copied, so an unmanaged Driver fails here instead of being
        // added to the Realm.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.driverIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public com.valrivan.travellogs_vehiclelogbook.models.Vehicle realmGet$vehicle() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.vehicleIndex)) {
            return null;
        }
        return (com.valrivan.travellogs_vehiclelogbook.models.Vehicle) proxyState.getRealm$realm().get(com.valrivan.travellogs_vehiclelogbook.models.Vehicle.class, proxyState.getRow$realm().getLink(columnInfo.vehicleIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$driver for the vehicle link: construction copies an unmanaged value
     * in, while the managed path requires a valid, managed object from this same Realm instance.
     */
    public void realmSet$vehicle(com.valrivan.travellogs_vehiclelogbook.models.Vehicle value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("vehicle")) {
                return;
            }
            // Unmanaged Vehicle turned into a managed one before its row index can be linked.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.vehicleIndex);
                return;
            }
            if (!RealmObject.isValid(value))  {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.vehicleIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.vehicleIndex);
            return;
        }
        // Unmanaged or invalid values are refused here, because only a row index can be stored.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.vehicleIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public com.valrivan.travellogs_vehiclelogbook.models.Route realmGet$route() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.routeIndex)) {
            return null;
        }
        return (com.valrivan.travellogs_vehiclelogbook.models.Route) proxyState.getRealm$realm().get(com.valrivan.travellogs_vehiclelogbook.models.Route.class, proxyState.getRow$realm().getLink(columnInfo.routeIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$driver for the route link; "route" in the excluded fields skips the
     * construction-time write.
     */
    public void realmSet$route(com.valrivan.travellogs_vehiclelogbook.models.Route value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("route")) {
                return;
            }
            // An unmanaged Route is copied into the Realm so there is a row index to store.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.routeIndex);
                return;
            }
            if (!RealmObject.isValid(value))  {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.routeIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.routeIndex);
            return;
        }
        // After construction, only valid managed Routes are accepted.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.routeIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public com.valrivan.travellogs_vehiclelogbook.models.TripLocation realmGet$startLocation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.startLocationIndex)) {
            return null;
        }
        return (com.valrivan.travellogs_vehiclelogbook.models.TripLocation) proxyState.getRealm$realm().get(com.valrivan.travellogs_vehiclelogbook.models.TripLocation.class, proxyState.getRow$realm().getLink(columnInfo.startLocationIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$driver. startLocation and stopLocation both target TripLocation, but
     * they are separate columns with separate exclusion names.
     */
    public void realmSet$startLocation(com.valrivan.travellogs_vehiclelogbook.models.TripLocation value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("startLocation")) {
                return;
            }
            // An unmanaged TripLocation is copied in before linking, so the copy gets its own row.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.startLocationIndex);
                return;
            }
            if (!RealmObject.isValid(value))  {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.startLocationIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.startLocationIndex);
            return;
        }
        // Managed path: the value must already be a valid managed TripLocation from this Realm
        // instance.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.startLocationIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    @SuppressWarnings("cast")
    public com.valrivan.travellogs_vehiclelogbook.models.TripLocation realmGet$stopLocation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.stopLocationIndex)) {
            return null;
        }
        return (com.valrivan.travellogs_vehiclelogbook.models.TripLocation) proxyState.getRealm$realm().get(com.valrivan.travellogs_vehiclelogbook.models.TripLocation.class, proxyState.getRow$realm().getLink(columnInfo.stopLocationIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$startLocation, writing the stopLocation column.
     */
    public void realmSet$stopLocation(com.valrivan.travellogs_vehiclelogbook.models.TripLocation value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("stopLocation")) {
                return;
            }
            // Copies an unmanaged TripLocation in before linking. Passing one unmanaged object to
            // both location setters would copy it twice, because copyToRealm is called once per
            // setter.
            if (value != null && !RealmObject.isManaged(value)) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.stopLocationIndex);
                return;
            }
            if (!RealmObject.isValid(value))  {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.stopLocationIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.stopLocationIndex);
            return;
        }
        // After construction, an invalid or unmanaged TripLocation is rejected with
        // IllegalArgumentException.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.stopLocationIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Describes the Trip class as the schema expects it. uniqueIdentifier is the only property
     * with its first two flags set, matching validateTable's demand that it be the primary key and
     * carry a search index. odometerStart and odometerStop are the only ones with the last flag
     * set, matching the checks that those columns reject null. Link properties name their target
     * class instead of flags.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Trip");
        builder.addProperty("uniqueIdentifier", RealmFieldType.STRING, true, true, false);
        builder.addProperty("startDate", RealmFieldType.DATE, false, false, false);
        builder.addProperty("endDate", RealmFieldType.DATE, false, false, false);
        builder.addProperty("lastEditedDate", RealmFieldType.DATE, false, false, false);
        builder.addProperty("destination", RealmFieldType.STRING, false, false, false);
        builder.addProperty("origin", RealmFieldType.STRING, false, false, false);
        builder.addProperty("purpose", RealmFieldType.STRING, false, false, false);
        builder.addProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addProperty("inProgress", RealmFieldType.BOOLEAN, false, false, false);
        builder.addProperty("odometerStart", RealmFieldType.INTEGER, false, false, true);
        builder.addProperty("odometerStop", RealmFieldType.INTEGER, false, false, true);
        builder.addLinkedProperty("expense", RealmFieldType.LIST, "Expense");
        builder.addLinkedProperty("driver", RealmFieldType.OBJECT, "Driver");
        builder.addLinkedProperty("vehicle", RealmFieldType.OBJECT, "Vehicle");
        builder.addLinkedProperty("route", RealmFieldType.OBJECT, "Route");
        builder.addLinkedProperty("startLocation", RealmFieldType.OBJECT, "TripLocation");
        builder.addLinkedProperty("stopLocation", RealmFieldType.OBJECT, "TripLocation");
        return builder.build();
    }

    /**
     * Built once during static initialisation, so every getExpectedObjectSchemaInfo call returns
     * this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Compares the stored Trip table against what this class expects, and throws
     * RealmMigrationNeededException at the first mismatch. The order is: table exists, column
     * count, primary key, then each field's presence, type and nullability. Link fields also
     * require their target table and a matching link target. On success it returns the column
     * indexes that accessors use.
     */
    public static TripColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Trip")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Trip' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Trip");
        final long columnCount = table.getColumnCount();
        // Fewer than 17 columns always fails. More than 17 is only logged when allowExtraColumns
        // is true: 18 columns with the flag set logs and continues, while 18 without it throws.
        if (columnCount != 17) {
            if (columnCount < 17) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 17 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 17 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 17 but was " + columnCount);
            }
        }
        // Name-to-type map of every stored column, including any extra ones, used by the presence
        // and type checks below.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the field checks so nullability, primary-key and link checks can address
        // columns by index.
        final TripColumnInfo columnInfo = new TripColumnInfo(sharedRealm, table);

        // A table without any primary key fails, as does one whose key sits on a column other than
        // uniqueIdentifier's; the message names the stored key column.
        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'uniqueIdentifier' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.getPrimaryKey() != columnInfo.uniqueIdentifierIndex) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary Key annotation definition was changed, from field " + table.getColumnName(table.getPrimaryKey()) + " to field uniqueIdentifier");
            }
        }

        if (!columnTypes.containsKey("uniqueIdentifier")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'uniqueIdentifier' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("uniqueIdentifier") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'uniqueIdentifier' in existing Realm file.");
        }
        // The primary-key column must accept null; a non-nullable uniqueIdentifier column throws
        // here.
        if (!table.isColumnNullable(columnInfo.uniqueIdentifierIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'uniqueIdentifier' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // A search index on uniqueIdentifier is required; without it validation stops here.
        if (!table.hasSearchIndex(table.getColumnIndex("uniqueIdentifier"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'uniqueIdentifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("startDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'startDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'startDate' in existing Realm file.");
        }
        // Date columns must be nullable, consistent with the getters that return null for a null
        // cell.
        if (!table.isColumnNullable(columnInfo.startDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'startDate' is required. Either set @Required to field 'startDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("endDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'endDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("endDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'endDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.endDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'endDate' is required. Either set @Required to field 'endDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("lastEditedDate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'lastEditedDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("lastEditedDate") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'lastEditedDate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.lastEditedDateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'lastEditedDate' is required. Either set @Required to field 'lastEditedDate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("destination")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'destination' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("destination") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'destination' in existing Realm file.");
        }
        // Each of the four String properties is checked the same way: present, typed STRING, and
        // nullable.
        if (!table.isColumnNullable(columnInfo.destinationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'destination' is required. Either set @Required to field 'destination' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("origin")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'origin' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("origin") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'origin' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.originIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'origin' is required. Either set @Required to field 'origin' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("purpose")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'purpose' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("purpose") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'purpose' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.purposeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'purpose' is required. Either set @Required to field 'purpose' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("inProgress")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'inProgress' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("inProgress") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'inProgress' in existing Realm file.");
        }
        // inProgress is a boxed Boolean in the accessors, so its column must allow null.
        if (!table.isColumnNullable(columnInfo.inProgressIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'inProgress' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'inProgress' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("odometerStart")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'odometerStart' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("odometerStart") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'odometerStart' in existing Realm file.");
        }
        // The reverse rule for int properties: a nullable odometerStart column fails, because the
        // int accessor cannot represent null.
        if (table.isColumnNullable(columnInfo.odometerStartIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'odometerStart' does support null values in the existing Realm file. Use corresponding boxed type for field 'odometerStart' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("odometerStop")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'odometerStop' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("odometerStop") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'odometerStop' in existing Realm file.");
        }
        // Same non-nullable requirement for odometerStop.
        if (table.isColumnNullable(columnInfo.odometerStopIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'odometerStop' does support null values in the existing Realm file. Use corresponding boxed type for field 'odometerStop' or migrate using RealmObjectSchema.setNullable().");
        }
        // The expense column must exist and be a LIST; these messages are shorter than the scalar
        // ones but thrown the same way.
        if (!columnTypes.containsKey("expense")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'expense'");
        }
        if (columnTypes.get("expense") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Expense' for field 'expense'");
        }
        // The list's target table must exist before its layout can be compared.
        if (!sharedRealm.hasTable("class_Expense")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Expense' for field 'expense'");
        }
        Table table_30 = sharedRealm.getTable("class_Expense");
        // The column's link target must have the same schema as the Expense table; otherwise the
        // message reports both table names.
        if (!table.getLinkTarget(columnInfo.expenseIndex).hasSameSchema(table_30)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'expense': '" + table.getLinkTarget(columnInfo.expenseIndex).getName() + "' expected - was '" + table_30.getName() + "'");
        }
        // Each OBJECT link repeats the same three steps: column present and typed OBJECT, target
        // table present, link target matching that table.
        if (!columnTypes.containsKey("driver")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'driver' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("driver") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Driver' for field 'driver'");
        }
        if (!sharedRealm.hasTable("class_Driver")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Driver' for field 'driver'");
        }
        Table table_31 = sharedRealm.getTable("class_Driver");
        if (!table.getLinkTarget(columnInfo.driverIndex).hasSameSchema(table_31)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'driver': '" + table.getLinkTarget(columnInfo.driverIndex).getName() + "' expected - was '" + table_31.getName() + "'");
        }
        if (!columnTypes.containsKey("vehicle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'vehicle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("vehicle") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Vehicle' for field 'vehicle'");
        }
        if (!sharedRealm.hasTable("class_Vehicle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Vehicle' for field 'vehicle'");
        }
        Table table_32 = sharedRealm.getTable("class_Vehicle");
        if (!table.getLinkTarget(columnInfo.vehicleIndex).hasSameSchema(table_32)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'vehicle': '" + table.getLinkTarget(columnInfo.vehicleIndex).getName() + "' expected - was '" + table_32.getName() + "'");
        }
        if (!columnTypes.containsKey("route")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'route' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("route") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Route' for field 'route'");
        }
        if (!sharedRealm.hasTable("class_Route")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Route' for field 'route'");
        }
        Table table_33 = sharedRealm.getTable("class_Route");
        if (!table.getLinkTarget(columnInfo.routeIndex).hasSameSchema(table_33)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'route': '" + table.getLinkTarget(columnInfo.routeIndex).getName() + "' expected - was '" + table_33.getName() + "'");
        }
        if (!columnTypes.containsKey("startLocation")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'startLocation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("startLocation") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'TripLocation' for field 'startLocation'");
        }
        if (!sharedRealm.hasTable("class_TripLocation")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_TripLocation' for field 'startLocation'");
        }
        Table table_34 = sharedRealm.getTable("class_TripLocation");
        if (!table.getLinkTarget(columnInfo.startLocationIndex).hasSameSchema(table_34)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'startLocation': '" + table.getLinkTarget(columnInfo.startLocationIndex).getName() + "' expected - was '" + table_34.getName() + "'");
        }
        if (!columnTypes.containsKey("stopLocation")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'stopLocation' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("stopLocation") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'TripLocation' for field 'stopLocation'");
        }
        // TripLocation is looked up a second time for stopLocation, because each link column's own
        // target is checked separately.
        if (!sharedRealm.hasTable("class_TripLocation")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_TripLocation' for field 'stopLocation'");
        }
        Table table_35 = sharedRealm.getTable("class_TripLocation");
        if (!table.getLinkTarget(columnInfo.stopLocationIndex).hasSameSchema(table_35)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'stopLocation': '" + table.getLinkTarget(columnInfo.stopLocationIndex).getName() + "' expected - was '" + table_35.getName() + "'");
        }
        // Reached only when every check passed; callers keep these indexes for the accessors.
        return columnInfo;
    }

    /**
     * Storage name of the Trip table: the class name after a "class_" prefix, the same string
     * validateTable looks up.
     */
    public static java.lang.String getTableName() {
        return "class_Trip";
    }

    /**
     * Returns the shared unmodifiable list, so callers cannot change the field order.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * When update is true, first looks for an existing row by uniqueIdentifier and wraps it in a
     * proxy. Otherwise, or when none is found, it creates a row with that key, which must be
     * present in the JSON. It then copies each key that is present. A missing key leaves the field
     * unchanged, JSON null clears it, and nested objects go through the linked proxies' own
     * createOrUpdateUsingJsonObject with the same update flag.
     */
    @SuppressWarnings("cast")
    public static com.valrivan.travellogs_vehiclelogbook.models.Trip createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Room for the six link fields that may be excluded from default values.
        final List<String> excludeFields = new ArrayList<String>(6);
        com.valrivan.travellogs_vehiclelogbook.models.Trip obj = null;
        if (update) {
            Table table = realm.getTable(com.valrivan.travellogs_vehiclelogbook.models.Trip.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // isNull is also true when the key is absent. So with update true and no
            // uniqueIdentifier key, a row whose key is null is searched for; if none exists, the
            // creation branch below throws for the missing key.
            if (json.isNull("uniqueIdentifier")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("uniqueIdentifier"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false and nothing is excluded, so wrapping the
                    // existing row cannot overwrite any of its columns while the proxy is built.
                    // The finally block clears the context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.valrivan.travellogs_vehiclelogbook.models.Trip.class), false, Collections.<String> emptyList());
                    obj = new io.realm.TripRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Every link key present in the JSON is excluded, so values passed during construction are
        // not written for links the JSON sets below. For example, JSON with "driver" and "route"
        // excludes exactly those two.
        if (obj == null) {
            if (json.has("expense")) {
                excludeFields.add("expense");
            }
            if (json.has("driver")) {
                excludeFields.add("driver");
            }
            if (json.has("vehicle")) {
                excludeFields.add("vehicle");
            }
            if (json.has("route")) {
                excludeFields.add("route");
            }
            if (json.has("startLocation")) {
                excludeFields.add("startLocation");
            }
            if (json.has("stopLocation")) {
                excludeFields.add("stopLocation");
            }
            // A new row needs its key up front, because realmSet$uniqueIdentifier refuses changes
            // once construction is over. JSON null creates a row with a null key.
            if (json.has("uniqueIdentifier")) {
                if (json.isNull("uniqueIdentifier")) {
                    obj = (io.realm.TripRealmProxy) realm.createObjectInternal(com.valrivan.travellogs_vehiclelogbook.models.Trip.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.TripRealmProxy) realm.createObjectInternal(com.valrivan.travellogs_vehiclelogbook.models.Trip.class, json.getString("uniqueIdentifier"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueIdentifier'.");
            }
        }
        // startDate accepts null, a date string parsed by JsonUtils.stringToDate, or a number read
        // with getLong and used as epoch milliseconds.
        if (json.has("startDate")) {
            if (json.isNull("startDate")) {
                ((TripRealmProxyInterface) obj).realmSet$startDate(null);
            } else {
                Object timestamp = json.get("startDate");
                // The raw value is inspected first: a String goes to the parser, anything else is
                // read as a long. For example, 0 becomes the epoch instant.
                if (timestamp instanceof String) {
                    ((TripRealmProxyInterface) obj).realmSet$startDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((TripRealmProxyInterface) obj).realmSet$startDate(new Date(json.getLong("startDate")));
                }
            }
        }
        if (json.has("endDate")) {
            if (json.isNull("endDate")) {
                ((TripRealmProxyInterface) obj).realmSet$endDate(null);
            } else {
                // Same String-or-number handling for endDate.
                Object timestamp = json.get("endDate");
                if (timestamp instanceof String) {
                    ((TripRealmProxyInterface) obj).realmSet$endDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((TripRealmProxyInterface) obj).realmSet$endDate(new Date(json.getLong("endDate")));
                }
            }
        }
        if (json.has("lastEditedDate")) {
            if (json.isNull("lastEditedDate")) {
                ((TripRealmProxyInterface) obj).realmSet$lastEditedDate(null);
            } else {
                // Same String-or-number handling for lastEditedDate.
                Object timestamp = json.get("lastEditedDate");
                if (timestamp instanceof String) {
                    ((TripRealmProxyInterface) obj).realmSet$lastEditedDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((TripRealmProxyInterface) obj).realmSet$lastEditedDate(new Date(json.getLong("lastEditedDate")));
                }
            }
        }
        // String fields are copied verbatim when present; JSON null clears the column.
        if (json.has("destination")) {
            if (json.isNull("destination")) {
                ((TripRealmProxyInterface) obj).realmSet$destination(null);
            } else {
                ((TripRealmProxyInterface) obj).realmSet$destination((String) json.getString("destination"));
            }
        }
        if (json.has("origin")) {
            if (json.isNull("origin")) {
                ((TripRealmProxyInterface) obj).realmSet$origin(null);
            } else {
                ((TripRealmProxyInterface) obj).realmSet$origin((String) json.getString("origin"));
            }
        }
        if (json.has("purpose")) {
            if (json.isNull("purpose")) {
                ((TripRealmProxyInterface) obj).realmSet$purpose(null);
            } else {
                ((TripRealmProxyInterface) obj).realmSet$purpose((String) json.getString("purpose"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((TripRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((TripRealmProxyInterface) obj).realmSet$type((String) json.getString("type"));
            }
        }
        // getBoolean reads the value; a null in JSON clears the nullable inProgress column.
        if (json.has("inProgress")) {
            if (json.isNull("inProgress")) {
                ((TripRealmProxyInterface) obj).realmSet$inProgress(null);
            } else {
                ((TripRealmProxyInterface) obj).realmSet$inProgress((boolean) json.getBoolean("inProgress"));
            }
        }
        // The int column cannot hold null, so JSON null is an error. The row created or found
        // above is not removed by this method when it throws.
        if (json.has("odometerStart")) {
            if (json.isNull("odometerStart")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'odometerStart' to null.");
            } else {
                ((TripRealmProxyInterface) obj).realmSet$odometerStart((int) json.getInt("odometerStart"));
            }
        }
        // Same null rule for odometerStop; a present number is read with getInt.
        if (json.has("odometerStop")) {
            if (json.isNull("odometerStop")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'odometerStop' to null.");
            } else {
                ((TripRealmProxyInterface) obj).realmSet$odometerStop((int) json.getInt("odometerStop"));
            }
        }
        // A present array replaces the list. It is cleared first, then each element is built or
        // updated with the same update flag and appended in array order; JSON null sets the list
        // to null, which empties it.
        if (json.has("expense")) {
            if (json.isNull("expense")) {
                ((TripRealmProxyInterface) obj).realmSet$expense(null);
            } else {
                ((TripRealmProxyInterface) obj).realmGet$expense().clear();
                JSONArray array = json.getJSONArray("expense");
                for (int i = 0; i < array.length(); i++) {
                    com.valrivan.travellogs_vehiclelogbook.models.Expense item = ExpenseRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((TripRealmProxyInterface) obj).realmGet$expense().add(item);
                }
            }
        }
        // A nested object is built or updated through DriverRealmProxy and then linked; JSON null
        // clears the link.
        if (json.has("driver")) {
            if (json.isNull("driver")) {
                ((TripRealmProxyInterface) obj).realmSet$driver(null);
            } else {
                com.valrivan.travellogs_vehiclelogbook.models.Driver driverObj = DriverRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("driver"), update);
                ((TripRealmProxyInterface) obj).realmSet$driver(driverObj);
            }
        }
        // Same nested handling for vehicle through VehicleRealmProxy.
        if (json.has("vehicle")) {
            if (json.isNull("vehicle")) {
                ((TripRealmProxyInterface) obj).realmSet$vehicle(null);
            } else {
                com.valrivan.travellogs_vehiclelogbook.models.Vehicle vehicleObj = VehicleRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("vehicle"), update);
                ((TripRealmProxyInterface) obj).realmSet$vehicle(vehicleObj);
            }
        }
        // Same nested handling for route through RouteRealmProxy.
        if (json.has("route")) {
            if (json.isNull("route")) {
                ((TripRealmProxyInterface) obj).realmSet$route(null);
            } else {
                com.valrivan.travellogs_vehiclelogbook.models.Route routeObj = RouteRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("route"), update);
                ((TripRealmProxyInterface) obj).realmSet$route(routeObj);
            }
        }
        // Same nested handling for startLocation through TripLocationRealmProxy.
        if (json.has("startLocation")) {
            if (json.isNull("startLocation")) {
                ((TripRealmProxyInterface) obj).realmSet$startLocation(null);
            } else {
                com.valrivan.travellogs_vehiclelogbook.models.TripLocation startLocationObj = TripLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("startLocation"), update);
                ((TripRealmProxyInterface) obj).realmSet$startLocation(startLocationObj);
            }
        }
        // Same nested handling for stopLocation; it is a separate TripLocation from startLocation
        // even when the JSON content is identical.
        if (json.has("stopLocation")) {
            if (json.isNull("stopLocation")) {
                ((TripRealmProxyInterface) obj).realmSet$stopLocation(null);
            } else {
                com.valrivan.travellogs_vehiclelogbook.models.TripLocation stopLocationObj = TripLocationRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("stopLocation"), update);
                ((TripRealmProxyInterface) obj).realmSet$stopLocation(stopLocationObj);
            }
        }
        // Returns the managed Trip; when update matched an existing row it is a proxy for that
        // row.
        return obj;
    }

    /**
     * Reads one JSON object token by token into a plain Trip, then copies the finished object into
     * the Realm. Unlike createOrUpdateUsingJsonObject it never looks up an existing row, so any
     * existing-key handling is left to copyToRealm.
     */
    @SuppressWarnings("cast")
    public static com.valrivan.travellogs_vehiclelogbook.models.Trip createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged Trip collects the values so nothing touches the Realm until the whole
        // object has been read.
        com.valrivan.travellogs_vehiclelogbook.models.Trip obj = new com.valrivan.travellogs_vehiclelogbook.models.Trip();
        reader.beginObject();
        // Records whether the key appeared at all, because the check can only run after the
        // object's last field.
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uniqueIdentifier")) {
                if (reader.peek() == JsonToken.NULL) {
                    // A null token must still be consumed with skipValue so the reader moves to
                    // the next name.
                    reader.skipValue();
                    ((TripRealmProxyInterface) obj).realmSet$uniqueIdentifier(null);
                } else {
                    ((TripRealmProxyInterface) obj).realmSet$uniqueIdentifier((String) reader.nextString());
                }
                // Set for both null and non-null keys: presence is what counts, not value.
                jsonHasPrimaryKey = true;
            } else if (name.equals("startDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TripRealmProxyInterface) obj).realmSet$startDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numeric timestamps are epoch milliseconds. Only values above -1 are stored,
                    // so -1 or -5 leave startDate unset while 0 stores the epoch instant.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((TripRealmProxyInterface) obj).realmSet$startDate(new Date(timestamp));
                    }
                } else {
                    ((TripRealmProxyInterface) obj).realmSet$startDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("endDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TripRealmProxyInterface) obj).realmSet$endDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule for endDate: a negative number is read and discarded.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((TripRealmProxyInterface) obj).realmSet$endDate(new Date(timestamp));
                    }
                } else {
                    ((TripRealmProxyInterface) obj).realmSet$endDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("lastEditedDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TripRealmProxyInterface) obj).realmSet$lastEditedDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Same rule for lastEditedDate.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((TripRealmProxyInterface) obj).realmSet$lastEditedDate(new Date(timestamp));
                    }
                } else {
                    ((TripRealmProxyInterface) obj).realmSet$lastEditedDate(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("destination")) {
                // Strings and nulls are taken as they come; each null token is consumed before the
                // null is set.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TripRealmProxyInterface) obj).realmSet$destination(null);
                } else {
                    ((TripRealmProxyInterface) obj).realmSet$destination((String) reader.nextString());
                }
            } else if (name.equals("origin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TripRealmProxyInterface) obj).realmSet$origin(null);
                } else {
                    ((TripRealmProxyInterface) obj).realmSet$origin((String) reader.nextString());
                }
            } else if (name.equals("purpose")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TripRealmProxyInterface) obj).realmSet$purpose(null);
                } else {
                    ((TripRealmProxyInterface) obj).realmSet$purpose((String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TripRealmProxyInterface) obj).realmSet$type(null);
                } else {
                    ((TripRealmProxyInterface) obj).realmSet$type((String) reader.nextString());
                }
            } else if (name.equals("inProgress")) {
                // nextBoolean reads the token; null clears the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TripRealmProxyInterface) obj).realmSet$inProgress(null);
                } else {
                    ((TripRealmProxyInterface) obj).realmSet$inProgress((boolean) reader.nextBoolean());
                }
            } else if (name.equals("odometerStart")) {
                // The null token is consumed before the exception, but reading stops there because
                // the error propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'odometerStart' to null.");
                } else {
                    ((TripRealmProxyInterface) obj).realmSet$odometerStart((int) reader.nextInt());
                }
            } else if (name.equals("odometerStop")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'odometerStop' to null.");
                } else {
                    ((TripRealmProxyInterface) obj).realmSet$odometerStop((int) reader.nextInt());
                }
            } else if (name.equals("expense")) {
                // A non-null value must be an array. A new empty list is set first, then each
                // element is parsed by ExpenseRealmProxy and appended, and endArray closes it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TripRealmProxyInterface) obj).realmSet$expense(null);
                } else {
                    ((TripRealmProxyInterface) obj).realmSet$expense(new RealmList<com.valrivan.travellogs_vehiclelogbook.models.Expense>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.valrivan.travellogs_vehiclelogbook.models.Expense item = ExpenseRealmProxy.createUsingJsonStream(realm, reader);
                        ((TripRealmProxyInterface) obj).realmGet$expense().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("driver")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TripRealmProxyInterface) obj).realmSet$driver(null);
                } else {
                    // The nested object is read from the same reader, so the reader ends up after
                    // that object before the loop asks for the next name.
                    com.valrivan.travellogs_vehiclelogbook.models.Driver driverObj = DriverRealmProxy.createUsingJsonStream(realm, reader);
                    ((TripRealmProxyInterface) obj).realmSet$driver(driverObj);
                }
            } else if (name.equals("vehicle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TripRealmProxyInterface) obj).realmSet$vehicle(null);
                } else {
                    // Same nested read for vehicle through VehicleRealmProxy.
                    com.valrivan.travellogs_vehiclelogbook.models.Vehicle vehicleObj = VehicleRealmProxy.createUsingJsonStream(realm, reader);
                    ((TripRealmProxyInterface) obj).realmSet$vehicle(vehicleObj);
                }
            } else if (name.equals("route")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TripRealmProxyInterface) obj).realmSet$route(null);
                } else {
                    // Same nested read for route through RouteRealmProxy.
                    com.valrivan.travellogs_vehiclelogbook.models.Route routeObj = RouteRealmProxy.createUsingJsonStream(realm, reader);
                    ((TripRealmProxyInterface) obj).realmSet$route(routeObj);
                }
            } else if (name.equals("startLocation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TripRealmProxyInterface) obj).realmSet$startLocation(null);
                } else {
                    // Same nested read for startLocation through TripLocationRealmProxy.
                    com.valrivan.travellogs_vehiclelogbook.models.TripLocation startLocationObj = TripLocationRealmProxy.createUsingJsonStream(realm, reader);
                    ((TripRealmProxyInterface) obj).realmSet$startLocation(startLocationObj);
                }
            } else if (name.equals("stopLocation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((TripRealmProxyInterface) obj).realmSet$stopLocation(null);
                } else {
                    // Same nested read for stopLocation through TripLocationRealmProxy.
                    com.valrivan.travellogs_vehiclelogbook.models.TripLocation stopLocationObj = TripLocationRealmProxy.createUsingJsonStream(realm, reader);
                    ((TripRealmProxyInterface) obj).realmSet$stopLocation(stopLocationObj);
                }
            } else {
                // Unknown names are skipped whole, nested values included, so extra JSON
                // properties are ignored.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Thrown only after the entire object was consumed; a stream without uniqueIdentifier
        // never reaches the Realm.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueIdentifier'.");
        }
        // copyToRealm turns the collected plain object into a managed one, and that managed object
        // is what the caller gets back.
        return realm.copyToRealm(obj);
    }

    /**
     * A proxy whose Realm is on another thread is rejected. A proxy from a Realm with the same
     * path is returned as it is. Otherwise the map is consulted so each source object is copied
     * only once. With update true, an existing row with the same key is updated in place; with no
     * match or update false, a new row is created via copy().
     */
    public static com.valrivan.travellogs_vehiclelogbook.models.Trip copyOrUpdate(Realm realm, com.valrivan.travellogs_vehiclelogbook.models.Trip object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared before anything else; a managed object from another
                // thread's Realm throws IllegalArgumentException.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path: the object is already stored here, so it is returned without
                // copying.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source object met earlier in this same call tree gets the object already produced for
        // it, which keeps shared and cyclic references intact.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.valrivan.travellogs_vehiclelogbook.models.Trip) cachedRealmObject;
        } else {
            com.valrivan.travellogs_vehiclelogbook.models.Trip realmObject = null;
            boolean canUpdate = update;
            // Looks for a row with the same key; a null key searches for a row whose key is null.
            if (canUpdate) {
                Table table = realm.getTable(com.valrivan.travellogs_vehiclelogbook.models.Trip.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = Table.NO_MATCH;
                Object value = ((TripRealmProxyInterface) object).realmGet$uniqueIdentifier();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, (String) value);
                }
                // No row with this key exists, so the object is copied instead of updated.
                if (rowIndex == Table.NO_MATCH) {
                    canUpdate = false;
                } else {
                    try {
                        // Context set so the new proxy binds to the found row; acceptDefaultValue
                        // false keeps construction from overwriting its columns, and finally
                        // always clears the context.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(com.valrivan.travellogs_vehiclelogbook.models.Trip.class), false, Collections.<String> emptyList());
                        realmObject = new io.realm.TripRealmProxy();
                        // Stored in the map before update runs, so a link that leads back to this
                        // object reuses this proxy instead of recursing.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            // update overwrites the found row's fields; copy creates a new row.
            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a row with the source's key, then copies each field. Links go through the map or the
     * linked proxy's copyOrUpdate with the same update flag. The result is put in the map before
     * any link is followed, so a cycle back to this object resolves to the new row.
     */
    public static com.valrivan.travellogs_vehiclelogbook.models.Trip copy(Realm realm, com.valrivan.travellogs_vehiclelogbook.models.Trip newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.valrivan.travellogs_vehiclelogbook.models.Trip) cachedRealmObject;
        } else {
            // acceptDefaultValue is false here, so values passed while the proxy is constructed
            // are not written; the copies below fill every column after construction.
            com.valrivan.travellogs_vehiclelogbook.models.Trip realmObject = realm.createObjectInternal(com.valrivan.travellogs_vehiclelogbook.models.Trip.class, ((TripRealmProxyInterface) newObject).realmGet$uniqueIdentifier(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((TripRealmProxyInterface) realmObject).realmSet$startDate(((TripRealmProxyInterface) newObject).realmGet$startDate());
            ((TripRealmProxyInterface) realmObject).realmSet$endDate(((TripRealmProxyInterface) newObject).realmGet$endDate());
            ((TripRealmProxyInterface) realmObject).realmSet$lastEditedDate(((TripRealmProxyInterface) newObject).realmGet$lastEditedDate());
            ((TripRealmProxyInterface) realmObject).realmSet$destination(((TripRealmProxyInterface) newObject).realmGet$destination());
            ((TripRealmProxyInterface) realmObject).realmSet$origin(((TripRealmProxyInterface) newObject).realmGet$origin());
            ((TripRealmProxyInterface) realmObject).realmSet$purpose(((TripRealmProxyInterface) newObject).realmGet$purpose());
            ((TripRealmProxyInterface) realmObject).realmSet$type(((TripRealmProxyInterface) newObject).realmGet$type());
            ((TripRealmProxyInterface) realmObject).realmSet$inProgress(((TripRealmProxyInterface) newObject).realmGet$inProgress());
            ((TripRealmProxyInterface) realmObject).realmSet$odometerStart(((TripRealmProxyInterface) newObject).realmGet$odometerStart());
            ((TripRealmProxyInterface) realmObject).realmSet$odometerStop(((TripRealmProxyInterface) newObject).realmGet$odometerStop());
            // The source list's items are appended to the new row's initially empty list. A null
            // source list leaves it empty, and each item goes through the map first.
            RealmList<com.valrivan.travellogs_vehiclelogbook.models.Expense> expenseRealmList = ((TripRealmProxyInterface) newObject).realmGet$expense();
            if (expenseRealmList != null) {
                RealmList<com.valrivan.travellogs_vehiclelogbook.models.Expense> expenseRealmList_1 = ((TripRealmProxyInterface) realmObject).realmGet$expense();
                for (int i_2 = 0; i_2 < expenseRealmList.size(); i_2++) {
                    com.valrivan.travellogs_vehiclelogbook.models.Expense expenseItem = expenseRealmList.get(i_2);
                    // An Expense already handled in this call tree is linked again instead of
                    // copied a second time.
                    com.valrivan.travellogs_vehiclelogbook.models.Expense cacheexpense = (com.valrivan.travellogs_vehiclelogbook.models.Expense) cache.get(expenseItem);
                    if (cacheexpense != null) {
                        expenseRealmList_1.add(cacheexpense);
                    } else {
                        expenseRealmList_1.add(ExpenseRealmProxy.copyOrUpdate(realm, expenseItem, update, cache));
                    }
                }
            }
            // A null link stays null; otherwise the mapped object or a fresh copyOrUpdate result
            // is linked.
            com.valrivan.travellogs_vehiclelogbook.models.Driver driverObj = ((TripRealmProxyInterface) newObject).realmGet$driver();
            if (driverObj == null) {
                ((TripRealmProxyInterface) realmObject).realmSet$driver(null);
            } else {
                com.valrivan.travellogs_vehiclelogbook.models.Driver cachedriver = (com.valrivan.travellogs_vehiclelogbook.models.Driver) cache.get(driverObj);
                if (cachedriver != null) {
                    ((TripRealmProxyInterface) realmObject).realmSet$driver(cachedriver);
                } else {
                    ((TripRealmProxyInterface) realmObject).realmSet$driver(DriverRealmProxy.copyOrUpdate(realm, driverObj, update, cache));
                }
            }
            // Same link handling for vehicle.
            com.valrivan.travellogs_vehiclelogbook.models.Vehicle vehicleObj = ((TripRealmProxyInterface) newObject).realmGet$vehicle();
            if (vehicleObj == null) {
                ((TripRealmProxyInterface) realmObject).realmSet$vehicle(null);
            } else {
                com.valrivan.travellogs_vehiclelogbook.models.Vehicle cachevehicle = (com.valrivan.travellogs_vehiclelogbook.models.Vehicle) cache.get(vehicleObj);
                if (cachevehicle != null) {
                    ((TripRealmProxyInterface) realmObject).realmSet$vehicle(cachevehicle);
                } else {
                    ((TripRealmProxyInterface) realmObject).realmSet$vehicle(VehicleRealmProxy.copyOrUpdate(realm, vehicleObj, update, cache));
                }
            }
            // Same link handling for route.
            com.valrivan.travellogs_vehiclelogbook.models.Route routeObj = ((TripRealmProxyInterface) newObject).realmGet$route();
            if (routeObj == null) {
                ((TripRealmProxyInterface) realmObject).realmSet$route(null);
            } else {
                com.valrivan.travellogs_vehiclelogbook.models.Route cacheroute = (com.valrivan.travellogs_vehiclelogbook.models.Route) cache.get(routeObj);
                if (cacheroute != null) {
                    ((TripRealmProxyInterface) realmObject).realmSet$route(cacheroute);
                } else {
                    ((TripRealmProxyInterface) realmObject).realmSet$route(RouteRealmProxy.copyOrUpdate(realm, routeObj, update, cache));
                }
            }
            // Same link handling for startLocation.
            com.valrivan.travellogs_vehiclelogbook.models.TripLocation startLocationObj = ((TripRealmProxyInterface) newObject).realmGet$startLocation();
            if (startLocationObj == null) {
                ((TripRealmProxyInterface) realmObject).realmSet$startLocation(null);
            } else {
                com.valrivan.travellogs_vehiclelogbook.models.TripLocation cachestartLocation = (com.valrivan.travellogs_vehiclelogbook.models.TripLocation) cache.get(startLocationObj);
                if (cachestartLocation != null) {
                    ((TripRealmProxyInterface) realmObject).realmSet$startLocation(cachestartLocation);
                } else {
                    ((TripRealmProxyInterface) realmObject).realmSet$startLocation(TripLocationRealmProxy.copyOrUpdate(realm, startLocationObj, update, cache));
                }
            }
            // Same link handling for stopLocation. If it is the same object as startLocation, the
            // map returns the row produced for startLocation.
            com.valrivan.travellogs_vehiclelogbook.models.TripLocation stopLocationObj = ((TripRealmProxyInterface) newObject).realmGet$stopLocation();
            if (stopLocationObj == null) {
                ((TripRealmProxyInterface) realmObject).realmSet$stopLocation(null);
            } else {
                com.valrivan.travellogs_vehiclelogbook.models.TripLocation cachestopLocation = (com.valrivan.travellogs_vehiclelogbook.models.TripLocation) cache.get(stopLocationObj);
                if (cachestopLocation != null) {
                    ((TripRealmProxyInterface) realmObject).realmSet$stopLocation(cachestopLocation);
                } else {
                    ((TripRealmProxyInterface) realmObject).realmSet$stopLocation(TripLocationRealmProxy.copyOrUpdate(realm, stopLocationObj, update, cache));
                }
            }
            // The map entry for newObject points to this same object.
            return realmObject;
        }
    }

    /**
     * Writes one Trip and its linked objects straight into the table through native calls,
     * returning the new row index. An object already stored in a Realm with the same path is not
     * written; its row index is returned. A key that already exists makes the insert fail rather
     * than update.
     */
    public static long insert(Realm realm, com.valrivan.travellogs_vehiclelogbook.models.Trip object, Map<RealmModel, Long> cache) {
        // Matched by path alone, so a managed object from another instance on the same file counts
        // as already stored.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.valrivan.travellogs_vehiclelogbook.models.Trip.class);
        // The native table pointer lets the setters below write cells without going through
        // proxies.
        long tableNativePtr = table.getNativePtr();
        TripColumnInfo columnInfo = (TripColumnInfo) realm.schema.getColumnInfo(com.valrivan.travellogs_vehiclelogbook.models.Trip.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((TripRealmProxyInterface) object).realmGet$uniqueIdentifier();
        // Looks for an existing row with the key, or with a null key when the key is null.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            // No match: a new row is created holding the key; its other columns are filled below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            // A matching row means the key is already used; throwDuplicatePrimaryKeyException
            // raises the error and nothing more is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the links are followed, so a linked object that points back to this Trip
        // gets this row index.
        cache.put(object, rowIndex);
        java.util.Date realmGet$startDate = ((TripRealmProxyInterface)object).realmGet$startDate();
        // Null values are skipped because the row was just created; getTime gives the epoch
        // milliseconds stored as the timestamp.
        if (realmGet$startDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime(), false);
        }
        java.util.Date realmGet$endDate = ((TripRealmProxyInterface)object).realmGet$endDate();
        if (realmGet$endDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime(), false);
        }
        java.util.Date realmGet$lastEditedDate = ((TripRealmProxyInterface)object).realmGet$lastEditedDate();
        if (realmGet$lastEditedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastEditedDateIndex, rowIndex, realmGet$lastEditedDate.getTime(), false);
        }
        String realmGet$destination = ((TripRealmProxyInterface)object).realmGet$destination();
        if (realmGet$destination != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destinationIndex, rowIndex, realmGet$destination, false);
        }
        String realmGet$origin = ((TripRealmProxyInterface)object).realmGet$origin();
        if (realmGet$origin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originIndex, rowIndex, realmGet$origin, false);
        }
        String realmGet$purpose = ((TripRealmProxyInterface)object).realmGet$purpose();
        if (realmGet$purpose != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purposeIndex, rowIndex, realmGet$purpose, false);
        }
        String realmGet$type = ((TripRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        Boolean realmGet$inProgress = ((TripRealmProxyInterface)object).realmGet$inProgress();
        if (realmGet$inProgress != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.inProgressIndex, rowIndex, realmGet$inProgress, false);
        }
        // The int values are always written, because they cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.odometerStartIndex, rowIndex, ((TripRealmProxyInterface)object).realmGet$odometerStart(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.odometerStopIndex, rowIndex, ((TripRealmProxyInterface)object).realmGet$odometerStop(), false);
        RealmList<com.valrivan.travellogs_vehiclelogbook.models.Expense> realmGet$expense = ((TripRealmProxyInterface)object).realmGet$expense();
        if (realmGet$expense != null) {
            // The expense link list of the new row. Each item is inserted on first sight, or
            // looked up in the map when already inserted, then appended in order.
            long _expenseNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.expenseIndex, rowIndex);
            for (com.valrivan.travellogs_vehiclelogbook.models.Expense expenseItem : realmGet$expense) {
                Long cacheItemIndexexpense = cache.get(expenseItem);
                if (cacheItemIndexexpense == null) {
                    cacheItemIndexexpense = ExpenseRealmProxy.insert(realm, expenseItem, cache);
                }
                LinkView.nativeAdd(_expenseNativeLinkViewPtr, cacheItemIndexexpense);
            }
        }
        // A linked Driver is inserted on first sight or taken from the map, then linked by its row
        // index; a null link is left unwritten.
        com.valrivan.travellogs_vehiclelogbook.models.Driver driverObj = ((TripRealmProxyInterface)object).realmGet$driver();
        if (driverObj != null) {
            Long cacheiddriver = cache.get(driverObj);
            if (cacheiddriver == null) {
                cacheiddriver = DriverRealmProxy.insert(realm, driverObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.driverIndex, rowIndex, cacheiddriver, false);
        }
        // Same insert-or-reuse linking for vehicle.
        com.valrivan.travellogs_vehiclelogbook.models.Vehicle vehicleObj = ((TripRealmProxyInterface)object).realmGet$vehicle();
        if (vehicleObj != null) {
            Long cacheidvehicle = cache.get(vehicleObj);
            if (cacheidvehicle == null) {
                cacheidvehicle = VehicleRealmProxy.insert(realm, vehicleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vehicleIndex, rowIndex, cacheidvehicle, false);
        }
        // Same insert-or-reuse linking for route.
        com.valrivan.travellogs_vehiclelogbook.models.Route routeObj = ((TripRealmProxyInterface)object).realmGet$route();
        if (routeObj != null) {
            Long cacheidroute = cache.get(routeObj);
            if (cacheidroute == null) {
                cacheidroute = RouteRealmProxy.insert(realm, routeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.routeIndex, rowIndex, cacheidroute, false);
        }
        // Same insert-or-reuse linking for startLocation.
        com.valrivan.travellogs_vehiclelogbook.models.TripLocation startLocationObj = ((TripRealmProxyInterface)object).realmGet$startLocation();
        if (startLocationObj != null) {
            Long cacheidstartLocation = cache.get(startLocationObj);
            if (cacheidstartLocation == null) {
                cacheidstartLocation = TripLocationRealmProxy.insert(realm, startLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.startLocationIndex, rowIndex, cacheidstartLocation, false);
        }
        // Same insert-or-reuse linking for stopLocation.
        com.valrivan.travellogs_vehiclelogbook.models.TripLocation stopLocationObj = ((TripRealmProxyInterface)object).realmGet$stopLocation();
        if (stopLocationObj != null) {
            Long cacheidstopLocation = cache.get(stopLocationObj);
            if (cacheidstopLocation == null) {
                cacheidstopLocation = TripLocationRealmProxy.insert(realm, stopLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.stopLocationIndex, rowIndex, cacheidstopLocation, false);
        }
        // Row index of the new Trip; the same value is also in the map.
        return rowIndex;
    }

    /**
     * Batch form of insert. Table, pointer, column info and key column are looked up once for all
     * objects. Each Trip not yet in the map is written the way the single-object insert writes it.
     * Links use table.setLink rather than the native call.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.valrivan.travellogs_vehiclelogbook.models.Trip.class);
        long tableNativePtr = table.getNativePtr();
        TripColumnInfo columnInfo = (TripColumnInfo) realm.schema.getColumnInfo(com.valrivan.travellogs_vehiclelogbook.models.Trip.class);
        long pkColumnIndex = table.getPrimaryKey();
        // Declared outside the loop and reassigned for every object that is actually written.
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = null;
        while (objects.hasNext()) {
            com.valrivan.travellogs_vehiclelogbook.models.Trip object = (com.valrivan.travellogs_vehiclelogbook.models.Trip) objects.next();
            // An object already in the map, for example one reached as a link of an earlier Trip,
            // is skipped entirely.
            if(!cache.containsKey(object)) {
                // A Trip already stored in a Realm with the same path just has its row index
                // recorded, with nothing written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                primaryKeyValue = ((TripRealmProxyInterface) object).realmGet$uniqueIdentifier();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                } else {
                    // As in single insert, a key already in the table raises the duplicate-key
                    // error. Objects written earlier in the batch stay written.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                java.util.Date realmGet$startDate = ((TripRealmProxyInterface)object).realmGet$startDate();
                if (realmGet$startDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime(), false);
                }
                java.util.Date realmGet$endDate = ((TripRealmProxyInterface)object).realmGet$endDate();
                if (realmGet$endDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime(), false);
                }
                java.util.Date realmGet$lastEditedDate = ((TripRealmProxyInterface)object).realmGet$lastEditedDate();
                if (realmGet$lastEditedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastEditedDateIndex, rowIndex, realmGet$lastEditedDate.getTime(), false);
                }
                String realmGet$destination = ((TripRealmProxyInterface)object).realmGet$destination();
                if (realmGet$destination != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.destinationIndex, rowIndex, realmGet$destination, false);
                }
                String realmGet$origin = ((TripRealmProxyInterface)object).realmGet$origin();
                if (realmGet$origin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originIndex, rowIndex, realmGet$origin, false);
                }
                String realmGet$purpose = ((TripRealmProxyInterface)object).realmGet$purpose();
                if (realmGet$purpose != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.purposeIndex, rowIndex, realmGet$purpose, false);
                }
                String realmGet$type = ((TripRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                }
                Boolean realmGet$inProgress = ((TripRealmProxyInterface)object).realmGet$inProgress();
                if (realmGet$inProgress != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.inProgressIndex, rowIndex, realmGet$inProgress, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.odometerStartIndex, rowIndex, ((TripRealmProxyInterface)object).realmGet$odometerStart(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.odometerStopIndex, rowIndex, ((TripRealmProxyInterface)object).realmGet$odometerStop(), false);
                RealmList<com.valrivan.travellogs_vehiclelogbook.models.Expense> realmGet$expense = ((TripRealmProxyInterface)object).realmGet$expense();
                if (realmGet$expense != null) {
                    // Link list of the new row; items are inserted or reused through the map and
                    // appended in order.
                    long _expenseNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.expenseIndex, rowIndex);
                    for (com.valrivan.travellogs_vehiclelogbook.models.Expense expenseItem : realmGet$expense) {
                        Long cacheItemIndexexpense = cache.get(expenseItem);
                        if (cacheItemIndexexpense == null) {
                            cacheItemIndexexpense = ExpenseRealmProxy.insert(realm, expenseItem, cache);
                        }
                        LinkView.nativeAdd(_expenseNativeLinkViewPtr, cacheItemIndexexpense);
                    }
                }
                com.valrivan.travellogs_vehiclelogbook.models.Driver driverObj = ((TripRealmProxyInterface)object).realmGet$driver();
                if (driverObj != null) {
                    Long cacheiddriver = cache.get(driverObj);
                    if (cacheiddriver == null) {
                        cacheiddriver = DriverRealmProxy.insert(realm, driverObj, cache);
                    }
                    // Link set through the Table object with the default flag false; a null driver
                    // leaves the link unwritten.
                    table.setLink(columnInfo.driverIndex, rowIndex, cacheiddriver, false);
                }
                com.valrivan.travellogs_vehiclelogbook.models.Vehicle vehicleObj = ((TripRealmProxyInterface)object).realmGet$vehicle();
                if (vehicleObj != null) {
                    Long cacheidvehicle = cache.get(vehicleObj);
                    if (cacheidvehicle == null) {
                        cacheidvehicle = VehicleRealmProxy.insert(realm, vehicleObj, cache);
                    }
                    table.setLink(columnInfo.vehicleIndex, rowIndex, cacheidvehicle, false);
                }
                com.valrivan.travellogs_vehiclelogbook.models.Route routeObj = ((TripRealmProxyInterface)object).realmGet$route();
                if (routeObj != null) {
                    Long cacheidroute = cache.get(routeObj);
                    if (cacheidroute == null) {
                        cacheidroute = RouteRealmProxy.insert(realm, routeObj, cache);
                    }
                    table.setLink(columnInfo.routeIndex, rowIndex, cacheidroute, false);
                }
                com.valrivan.travellogs_vehiclelogbook.models.TripLocation startLocationObj = ((TripRealmProxyInterface)object).realmGet$startLocation();
                if (startLocationObj != null) {
                    Long cacheidstartLocation = cache.get(startLocationObj);
                    if (cacheidstartLocation == null) {
                        cacheidstartLocation = TripLocationRealmProxy.insert(realm, startLocationObj, cache);
                    }
                    table.setLink(columnInfo.startLocationIndex, rowIndex, cacheidstartLocation, false);
                }
                com.valrivan.travellogs_vehiclelogbook.models.TripLocation stopLocationObj = ((TripRealmProxyInterface)object).realmGet$stopLocation();
                if (stopLocationObj != null) {
                    Long cacheidstopLocation = cache.get(stopLocationObj);
                    if (cacheidstopLocation == null) {
                        cacheidstopLocation = TripLocationRealmProxy.insert(realm, stopLocationObj, cache);
                    }
                    table.setLink(columnInfo.stopLocationIndex, rowIndex, cacheidstopLocation, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is overwritten instead of rejected. Every
     * column is written, with nulls written explicitly. The expense list is cleared before being
     * refilled, and a null link is cleared, because the reused row may hold old values.
     */
    public static long insertOrUpdate(Realm realm, com.valrivan.travellogs_vehiclelogbook.models.Trip object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.valrivan.travellogs_vehiclelogbook.models.Trip.class);
        long tableNativePtr = table.getNativePtr();
        TripColumnInfo columnInfo = (TripColumnInfo) realm.schema.getColumnInfo(com.valrivan.travellogs_vehiclelogbook.models.Trip.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((TripRealmProxyInterface) object).realmGet$uniqueIdentifier();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
        }
        // Only a missing key creates a row; a found row is reused as is.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        java.util.Date realmGet$startDate = ((TripRealmProxyInterface)object).realmGet$startDate();
        if (realmGet$startDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime(), false);
        } else {
            // Explicit null, since a reused row may still hold an earlier date here.
            Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$endDate = ((TripRealmProxyInterface)object).realmGet$endDate();
        if (realmGet$endDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
        }
        java.util.Date realmGet$lastEditedDate = ((TripRealmProxyInterface)object).realmGet$lastEditedDate();
        if (realmGet$lastEditedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastEditedDateIndex, rowIndex, realmGet$lastEditedDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastEditedDateIndex, rowIndex, false);
        }
        String realmGet$destination = ((TripRealmProxyInterface)object).realmGet$destination();
        if (realmGet$destination != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.destinationIndex, rowIndex, realmGet$destination, false);
        } else {
            // Same explicit null for a string column of a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.destinationIndex, rowIndex, false);
        }
        String realmGet$origin = ((TripRealmProxyInterface)object).realmGet$origin();
        if (realmGet$origin != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.originIndex, rowIndex, realmGet$origin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originIndex, rowIndex, false);
        }
        String realmGet$purpose = ((TripRealmProxyInterface)object).realmGet$purpose();
        if (realmGet$purpose != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.purposeIndex, rowIndex, realmGet$purpose, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.purposeIndex, rowIndex, false);
        }
        String realmGet$type = ((TripRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        Boolean realmGet$inProgress = ((TripRealmProxyInterface)object).realmGet$inProgress();
        if (realmGet$inProgress != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.inProgressIndex, rowIndex, realmGet$inProgress, false);
        } else {
            // A null inProgress clears any Boolean left in a reused row.
            Table.nativeSetNull(tableNativePtr, columnInfo.inProgressIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.odometerStartIndex, rowIndex, ((TripRealmProxyInterface)object).realmGet$odometerStart(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.odometerStopIndex, rowIndex, ((TripRealmProxyInterface)object).realmGet$odometerStop(), false);
        // Cleared before refilling, so the list ends up matching the object. For example, a row
        // linking three Expenses updated from an object with one ends with one link.
        long _expenseNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.expenseIndex, rowIndex);
        LinkView.nativeClear(_expenseNativeLinkViewPtr);
        RealmList<com.valrivan.travellogs_vehiclelogbook.models.Expense> realmGet$expense = ((TripRealmProxyInterface)object).realmGet$expense();
        if (realmGet$expense != null) {
            for (com.valrivan.travellogs_vehiclelogbook.models.Expense expenseItem : realmGet$expense) {
                Long cacheItemIndexexpense = cache.get(expenseItem);
                if (cacheItemIndexexpense == null) {
                    // Linked Expenses also go through insertOrUpdate, so items with existing keys
                    // are updated rather than rejected.
                    cacheItemIndexexpense = ExpenseRealmProxy.insertOrUpdate(realm, expenseItem, cache);
                }
                LinkView.nativeAdd(_expenseNativeLinkViewPtr, cacheItemIndexexpense);
            }
        }
        com.valrivan.travellogs_vehiclelogbook.models.Driver driverObj = ((TripRealmProxyInterface)object).realmGet$driver();
        if (driverObj != null) {
            Long cacheiddriver = cache.get(driverObj);
            if (cacheiddriver == null) {
                cacheiddriver = DriverRealmProxy.insertOrUpdate(realm, driverObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.driverIndex, rowIndex, cacheiddriver, false);
        } else {
            // Null Driver clears any link the reused row had.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.driverIndex, rowIndex);
        }
        com.valrivan.travellogs_vehiclelogbook.models.Vehicle vehicleObj = ((TripRealmProxyInterface)object).realmGet$vehicle();
        if (vehicleObj != null) {
            Long cacheidvehicle = cache.get(vehicleObj);
            if (cacheidvehicle == null) {
                cacheidvehicle = VehicleRealmProxy.insertOrUpdate(realm, vehicleObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.vehicleIndex, rowIndex, cacheidvehicle, false);
        } else {
            // Same clearing for vehicle.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.vehicleIndex, rowIndex);
        }
        com.valrivan.travellogs_vehiclelogbook.models.Route routeObj = ((TripRealmProxyInterface)object).realmGet$route();
        if (routeObj != null) {
            Long cacheidroute = cache.get(routeObj);
            if (cacheidroute == null) {
                cacheidroute = RouteRealmProxy.insertOrUpdate(realm, routeObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.routeIndex, rowIndex, cacheidroute, false);
        } else {
            // Same clearing for route.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.routeIndex, rowIndex);
        }
        com.valrivan.travellogs_vehiclelogbook.models.TripLocation startLocationObj = ((TripRealmProxyInterface)object).realmGet$startLocation();
        if (startLocationObj != null) {
            Long cacheidstartLocation = cache.get(startLocationObj);
            if (cacheidstartLocation == null) {
                cacheidstartLocation = TripLocationRealmProxy.insertOrUpdate(realm, startLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.startLocationIndex, rowIndex, cacheidstartLocation, false);
        } else {
            // Same clearing for startLocation.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.startLocationIndex, rowIndex);
        }
        com.valrivan.travellogs_vehiclelogbook.models.TripLocation stopLocationObj = ((TripRealmProxyInterface)object).realmGet$stopLocation();
        if (stopLocationObj != null) {
            Long cacheidstopLocation = cache.get(stopLocationObj);
            if (cacheidstopLocation == null) {
                cacheidstopLocation = TripLocationRealmProxy.insertOrUpdate(realm, stopLocationObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.stopLocationIndex, rowIndex, cacheidstopLocation, false);
        } else {
            // Same clearing for stopLocation.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.stopLocationIndex, rowIndex);
        }
        // Index of the created or reused row.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. Objects already in the map are skipped, and same-path managed
     * objects only record their row. Every other Trip creates or reuses the row for its key and
     * has every column rewritten, including nulls, the cleared list and cleared links.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.valrivan.travellogs_vehiclelogbook.models.Trip.class);
        long tableNativePtr = table.getNativePtr();
        TripColumnInfo columnInfo = (TripColumnInfo) realm.schema.getColumnInfo(com.valrivan.travellogs_vehiclelogbook.models.Trip.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = null;
        while (objects.hasNext()) {
            com.valrivan.travellogs_vehiclelogbook.models.Trip object = (com.valrivan.travellogs_vehiclelogbook.models.Trip) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                primaryKeyValue = ((TripRealmProxyInterface) object).realmGet$uniqueIdentifier();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String)primaryKeyValue);
                }
                // No duplicate-key error in this variant; an existing row is simply reused.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                java.util.Date realmGet$startDate = ((TripRealmProxyInterface)object).realmGet$startDate();
                if (realmGet$startDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.startDateIndex, rowIndex, realmGet$startDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.startDateIndex, rowIndex, false);
                }
                java.util.Date realmGet$endDate = ((TripRealmProxyInterface)object).realmGet$endDate();
                if (realmGet$endDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.endDateIndex, rowIndex, realmGet$endDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.endDateIndex, rowIndex, false);
                }
                java.util.Date realmGet$lastEditedDate = ((TripRealmProxyInterface)object).realmGet$lastEditedDate();
                if (realmGet$lastEditedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastEditedDateIndex, rowIndex, realmGet$lastEditedDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastEditedDateIndex, rowIndex, false);
                }
                String realmGet$destination = ((TripRealmProxyInterface)object).realmGet$destination();
                if (realmGet$destination != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.destinationIndex, rowIndex, realmGet$destination, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.destinationIndex, rowIndex, false);
                }
                String realmGet$origin = ((TripRealmProxyInterface)object).realmGet$origin();
                if (realmGet$origin != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.originIndex, rowIndex, realmGet$origin, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.originIndex, rowIndex, false);
                }
                String realmGet$purpose = ((TripRealmProxyInterface)object).realmGet$purpose();
                if (realmGet$purpose != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.purposeIndex, rowIndex, realmGet$purpose, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.purposeIndex, rowIndex, false);
                }
                String realmGet$type = ((TripRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                Boolean realmGet$inProgress = ((TripRealmProxyInterface)object).realmGet$inProgress();
                if (realmGet$inProgress != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.inProgressIndex, rowIndex, realmGet$inProgress, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.inProgressIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.odometerStartIndex, rowIndex, ((TripRealmProxyInterface)object).realmGet$odometerStart(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.odometerStopIndex, rowIndex, ((TripRealmProxyInterface)object).realmGet$odometerStop(), false);
                // Each reused row's expense list is emptied and refilled from its own object.
                long _expenseNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.expenseIndex, rowIndex);
                LinkView.nativeClear(_expenseNativeLinkViewPtr);
                RealmList<com.valrivan.travellogs_vehiclelogbook.models.Expense> realmGet$expense = ((TripRealmProxyInterface)object).realmGet$expense();
                if (realmGet$expense != null) {
                    for (com.valrivan.travellogs_vehiclelogbook.models.Expense expenseItem : realmGet$expense) {
                        Long cacheItemIndexexpense = cache.get(expenseItem);
                        if (cacheItemIndexexpense == null) {
                            cacheItemIndexexpense = ExpenseRealmProxy.insertOrUpdate(realm, expenseItem, cache);
                        }
                        LinkView.nativeAdd(_expenseNativeLinkViewPtr, cacheItemIndexexpense);
                    }
                }
                com.valrivan.travellogs_vehiclelogbook.models.Driver driverObj = ((TripRealmProxyInterface)object).realmGet$driver();
                if (driverObj != null) {
                    Long cacheiddriver = cache.get(driverObj);
                    if (cacheiddriver == null) {
                        cacheiddriver = DriverRealmProxy.insertOrUpdate(realm, driverObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.driverIndex, rowIndex, cacheiddriver, false);
                } else {
                    // Clears an old Driver link when the object has none.
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.driverIndex, rowIndex);
                }
                com.valrivan.travellogs_vehiclelogbook.models.Vehicle vehicleObj = ((TripRealmProxyInterface)object).realmGet$vehicle();
                if (vehicleObj != null) {
                    Long cacheidvehicle = cache.get(vehicleObj);
                    if (cacheidvehicle == null) {
                        cacheidvehicle = VehicleRealmProxy.insertOrUpdate(realm, vehicleObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.vehicleIndex, rowIndex, cacheidvehicle, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.vehicleIndex, rowIndex);
                }
                com.valrivan.travellogs_vehiclelogbook.models.Route routeObj = ((TripRealmProxyInterface)object).realmGet$route();
                if (routeObj != null) {
                    Long cacheidroute = cache.get(routeObj);
                    if (cacheidroute == null) {
                        cacheidroute = RouteRealmProxy.insertOrUpdate(realm, routeObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.routeIndex, rowIndex, cacheidroute, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.routeIndex, rowIndex);
                }
                com.valrivan.travellogs_vehiclelogbook.models.TripLocation startLocationObj = ((TripRealmProxyInterface)object).realmGet$startLocation();
                if (startLocationObj != null) {
                    Long cacheidstartLocation = cache.get(startLocationObj);
                    if (cacheidstartLocation == null) {
                        cacheidstartLocation = TripLocationRealmProxy.insertOrUpdate(realm, startLocationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.startLocationIndex, rowIndex, cacheidstartLocation, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.startLocationIndex, rowIndex);
                }
                com.valrivan.travellogs_vehiclelogbook.models.TripLocation stopLocationObj = ((TripRealmProxyInterface)object).realmGet$stopLocation();
                if (stopLocationObj != null) {
                    Long cacheidstopLocation = cache.get(stopLocationObj);
                    if (cacheidstopLocation == null) {
                        cacheidstopLocation = TripLocationRealmProxy.insertOrUpdate(realm, stopLocationObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.stopLocationIndex, rowIndex, cacheidstopLocation, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.stopLocationIndex, rowIndex);
                }
            }
        }
    }

    /**
     * Builds an unmanaged Trip from a managed one, following links until maxDepth. Past maxDepth,
     * or for a null input, it returns null. The map holds each copy with the smallest depth at
     * which it was filled. A later visit at the same or greater depth reuses the copy; a visit
     * from shallower depth refills it so deeper links are included.
     */
    public static com.valrivan.travellogs_vehiclelogbook.models.Trip createDetachedCopy(com.valrivan.travellogs_vehiclelogbook.models.Trip realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // For example, maxDepth 1 gives the root at depth 0 its expense list and links, but each
        // linked copy at depth 1 gets null for its own lists and links.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.valrivan.travellogs_vehiclelogbook.models.Trip unmanagedObject;
        // First visit: a new Trip is registered before any field is filled, so a link cycle back
        // to this object returns it instead of recursing forever.
        if (cachedObject == null) {
            unmanagedObject = new com.valrivan.travellogs_vehiclelogbook.models.Trip();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Cached at depth 2 and reached now at depth 2 or 3: the copy is returned. Reached at
            // depth 1: it is refilled and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.valrivan.travellogs_vehiclelogbook.models.Trip)cachedObject.object;
            }
            unmanagedObject = (com.valrivan.travellogs_vehiclelogbook.models.Trip)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((TripRealmProxyInterface) unmanagedObject).realmSet$uniqueIdentifier(((TripRealmProxyInterface) realmObject).realmGet$uniqueIdentifier());
        ((TripRealmProxyInterface) unmanagedObject).realmSet$startDate(((TripRealmProxyInterface) realmObject).realmGet$startDate());
        ((TripRealmProxyInterface) unmanagedObject).realmSet$endDate(((TripRealmProxyInterface) realmObject).realmGet$endDate());
        ((TripRealmProxyInterface) unmanagedObject).realmSet$lastEditedDate(((TripRealmProxyInterface) realmObject).realmGet$lastEditedDate());
        ((TripRealmProxyInterface) unmanagedObject).realmSet$destination(((TripRealmProxyInterface) realmObject).realmGet$destination());
        ((TripRealmProxyInterface) unmanagedObject).realmSet$origin(((TripRealmProxyInterface) realmObject).realmGet$origin());
        ((TripRealmProxyInterface) unmanagedObject).realmSet$purpose(((TripRealmProxyInterface) realmObject).realmGet$purpose());
        ((TripRealmProxyInterface) unmanagedObject).realmSet$type(((TripRealmProxyInterface) realmObject).realmGet$type());
        ((TripRealmProxyInterface) unmanagedObject).realmSet$inProgress(((TripRealmProxyInterface) realmObject).realmGet$inProgress());
        ((TripRealmProxyInterface) unmanagedObject).realmSet$odometerStart(((TripRealmProxyInterface) realmObject).realmGet$odometerStart());
        ((TripRealmProxyInterface) unmanagedObject).realmSet$odometerStop(((TripRealmProxyInterface) realmObject).realmGet$odometerStop());

        // Deep copy of expense
        if (currentDepth == maxDepth) {
            ((TripRealmProxyInterface) unmanagedObject).realmSet$expense(null);
        } else {
            // Each Expense is copied at currentDepth + 1 and appended in order to a new unmanaged
            // list. At currentDepth == maxDepth the list is set to null instead.
            RealmList<com.valrivan.travellogs_vehiclelogbook.models.Expense> managedexpenseList = ((TripRealmProxyInterface) realmObject).realmGet$expense();
            RealmList<com.valrivan.travellogs_vehiclelogbook.models.Expense> unmanagedexpenseList = new RealmList<com.valrivan.travellogs_vehiclelogbook.models.Expense>();
            ((TripRealmProxyInterface) unmanagedObject).realmSet$expense(unmanagedexpenseList);
            int nextDepth = currentDepth + 1;
            int size = managedexpenseList.size();
            for (int i = 0; i < size; i++) {
                com.valrivan.travellogs_vehiclelogbook.models.Expense item = ExpenseRealmProxy.createDetachedCopy(managedexpenseList.get(i), nextDepth, maxDepth, cache);
                unmanagedexpenseList.add(item);
            }
        }

        // Deep copy of driver
        ((TripRealmProxyInterface) unmanagedObject).realmSet$driver(DriverRealmProxy.createDetachedCopy(((TripRealmProxyInterface) realmObject).realmGet$driver(), currentDepth + 1, maxDepth, cache));

        // Deep copy of vehicle
        ((TripRealmProxyInterface) unmanagedObject).realmSet$vehicle(VehicleRealmProxy.createDetachedCopy(((TripRealmProxyInterface) realmObject).realmGet$vehicle(), currentDepth + 1, maxDepth, cache));

        // Deep copy of route
        ((TripRealmProxyInterface) unmanagedObject).realmSet$route(RouteRealmProxy.createDetachedCopy(((TripRealmProxyInterface) realmObject).realmGet$route(), currentDepth + 1, maxDepth, cache));

        // Deep copy of startLocation
        ((TripRealmProxyInterface) unmanagedObject).realmSet$startLocation(TripLocationRealmProxy.createDetachedCopy(((TripRealmProxyInterface) realmObject).realmGet$startLocation(), currentDepth + 1, maxDepth, cache));

        // Deep copy of stopLocation
        ((TripRealmProxyInterface) unmanagedObject).realmSet$stopLocation(TripLocationRealmProxy.createDetachedCopy(((TripRealmProxyInterface) realmObject).realmGet$stopLocation(), currentDepth + 1, maxDepth, cache));

        // The same unmanaged object the map holds for realmObject.
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed Trip with newObject's values; the key is not touched. The
     * expense list is cleared and refilled, and each link is taken from the map or copied with
     * copyOrUpdate and update true. A null link in newObject clears the link.
     */
    static com.valrivan.travellogs_vehiclelogbook.models.Trip update(Realm realm, com.valrivan.travellogs_vehiclelogbook.models.Trip realmObject, com.valrivan.travellogs_vehiclelogbook.models.Trip newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((TripRealmProxyInterface) realmObject).realmSet$startDate(((TripRealmProxyInterface) newObject).realmGet$startDate());
        ((TripRealmProxyInterface) realmObject).realmSet$endDate(((TripRealmProxyInterface) newObject).realmGet$endDate());
        ((TripRealmProxyInterface) realmObject).realmSet$lastEditedDate(((TripRealmProxyInterface) newObject).realmGet$lastEditedDate());
        ((TripRealmProxyInterface) realmObject).realmSet$destination(((TripRealmProxyInterface) newObject).realmGet$destination());
        ((TripRealmProxyInterface) realmObject).realmSet$origin(((TripRealmProxyInterface) newObject).realmGet$origin());
        ((TripRealmProxyInterface) realmObject).realmSet$purpose(((TripRealmProxyInterface) newObject).realmGet$purpose());
        ((TripRealmProxyInterface) realmObject).realmSet$type(((TripRealmProxyInterface) newObject).realmGet$type());
        ((TripRealmProxyInterface) realmObject).realmSet$inProgress(((TripRealmProxyInterface) newObject).realmGet$inProgress());
        ((TripRealmProxyInterface) realmObject).realmSet$odometerStart(((TripRealmProxyInterface) newObject).realmGet$odometerStart());
        ((TripRealmProxyInterface) realmObject).realmSet$odometerStop(((TripRealmProxyInterface) newObject).realmGet$odometerStop());
        RealmList<com.valrivan.travellogs_vehiclelogbook.models.Expense> expenseRealmList = ((TripRealmProxyInterface) newObject).realmGet$expense();
        RealmList<com.valrivan.travellogs_vehiclelogbook.models.Expense> expenseRealmList_1 = ((TripRealmProxyInterface) realmObject).realmGet$expense();
        // The managed list is emptied before refilling, so a null source list leaves it empty
        // rather than unchanged.
        expenseRealmList_1.clear();
        if (expenseRealmList != null) {
            for (int i_2 = 0; i_2 < expenseRealmList.size(); i_2++) {
                com.valrivan.travellogs_vehiclelogbook.models.Expense expenseItem = expenseRealmList.get(i_2);
                com.valrivan.travellogs_vehiclelogbook.models.Expense cacheexpense = (com.valrivan.travellogs_vehiclelogbook.models.Expense) cache.get(expenseItem);
                if (cacheexpense != null) {
                    expenseRealmList_1.add(cacheexpense);
                } else {
                    // Items not yet handled go through copyOrUpdate with update forced to true, so
                    // Expenses with existing keys are updated as well.
                    expenseRealmList_1.add(ExpenseRealmProxy.copyOrUpdate(realm, expenseItem, true, cache));
                }
            }
        }
        // Null clears the link; otherwise the mapped object or a copyOrUpdate result is linked.
        com.valrivan.travellogs_vehiclelogbook.models.Driver driverObj = ((TripRealmProxyInterface) newObject).realmGet$driver();
        if (driverObj == null) {
            ((TripRealmProxyInterface) realmObject).realmSet$driver(null);
        } else {
            com.valrivan.travellogs_vehiclelogbook.models.Driver cachedriver = (com.valrivan.travellogs_vehiclelogbook.models.Driver) cache.get(driverObj);
            if (cachedriver != null) {
                ((TripRealmProxyInterface) realmObject).realmSet$driver(cachedriver);
            } else {
                ((TripRealmProxyInterface) realmObject).realmSet$driver(DriverRealmProxy.copyOrUpdate(realm, driverObj, true, cache));
            }
        }
        // Same link handling for vehicle.
        com.valrivan.travellogs_vehiclelogbook.models.Vehicle vehicleObj = ((TripRealmProxyInterface) newObject).realmGet$vehicle();
        if (vehicleObj == null) {
            ((TripRealmProxyInterface) realmObject).realmSet$vehicle(null);
        } else {
            com.valrivan.travellogs_vehiclelogbook.models.Vehicle cachevehicle = (com.valrivan.travellogs_vehiclelogbook.models.Vehicle) cache.get(vehicleObj);
            if (cachevehicle != null) {
                ((TripRealmProxyInterface) realmObject).realmSet$vehicle(cachevehicle);
            } else {
                ((TripRealmProxyInterface) realmObject).realmSet$vehicle(VehicleRealmProxy.copyOrUpdate(realm, vehicleObj, true, cache));
            }
        }
        // Same link handling for route.
        com.valrivan.travellogs_vehiclelogbook.models.Route routeObj = ((TripRealmProxyInterface) newObject).realmGet$route();
        if (routeObj == null) {
            ((TripRealmProxyInterface) realmObject).realmSet$route(null);
        } else {
            com.valrivan.travellogs_vehiclelogbook.models.Route cacheroute = (com.valrivan.travellogs_vehiclelogbook.models.Route) cache.get(routeObj);
            if (cacheroute != null) {
                ((TripRealmProxyInterface) realmObject).realmSet$route(cacheroute);
            } else {
                ((TripRealmProxyInterface) realmObject).realmSet$route(RouteRealmProxy.copyOrUpdate(realm, routeObj, true, cache));
            }
        }
        // Same link handling for startLocation.
        com.valrivan.travellogs_vehiclelogbook.models.TripLocation startLocationObj = ((TripRealmProxyInterface) newObject).realmGet$startLocation();
        if (startLocationObj == null) {
            ((TripRealmProxyInterface) realmObject).realmSet$startLocation(null);
        } else {
            com.valrivan.travellogs_vehiclelogbook.models.TripLocation cachestartLocation = (com.valrivan.travellogs_vehiclelogbook.models.TripLocation) cache.get(startLocationObj);
            if (cachestartLocation != null) {
                ((TripRealmProxyInterface) realmObject).realmSet$startLocation(cachestartLocation);
            } else {
                ((TripRealmProxyInterface) realmObject).realmSet$startLocation(TripLocationRealmProxy.copyOrUpdate(realm, startLocationObj, true, cache));
            }
        }
        // Same link handling for stopLocation.
        com.valrivan.travellogs_vehiclelogbook.models.TripLocation stopLocationObj = ((TripRealmProxyInterface) newObject).realmGet$stopLocation();
        if (stopLocationObj == null) {
            ((TripRealmProxyInterface) realmObject).realmSet$stopLocation(null);
        } else {
            com.valrivan.travellogs_vehiclelogbook.models.TripLocation cachestopLocation = (com.valrivan.travellogs_vehiclelogbook.models.TripLocation) cache.get(stopLocationObj);
            if (cachestopLocation != null) {
                ((TripRealmProxyInterface) realmObject).realmSet$stopLocation(cachestopLocation);
            } else {
                ((TripRealmProxyInterface) realmObject).realmSet$stopLocation(TripLocationRealmProxy.copyOrUpdate(realm, stopLocationObj, true, cache));
            }
        }
        // The managed object passed in, now holding newObject's values.
        return realmObject;
    }

    /**
     * An invalid object yields "Invalid object" without touching the row. Otherwise the output
     * looks like Trip =
     * proxy[{uniqueIdentifier:abc},...,{expense:RealmList<Expense>[2]},{driver:Driver},...].
     * Linked objects are shown by type name or "null", never by their contents.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Trip = proxy[");
        stringBuilder.append("{uniqueIdentifier:");
        stringBuilder.append(realmGet$uniqueIdentifier() != null ? realmGet$uniqueIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startDate:");
        stringBuilder.append(realmGet$startDate() != null ? realmGet$startDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{endDate:");
        stringBuilder.append(realmGet$endDate() != null ? realmGet$endDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastEditedDate:");
        stringBuilder.append(realmGet$lastEditedDate() != null ? realmGet$lastEditedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{destination:");
        stringBuilder.append(realmGet$destination() != null ? realmGet$destination() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{origin:");
        stringBuilder.append(realmGet$origin() != null ? realmGet$origin() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{purpose:");
        stringBuilder.append(realmGet$purpose() != null ? realmGet$purpose() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inProgress:");
        stringBuilder.append(realmGet$inProgress() != null ? realmGet$inProgress() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{odometerStart:");
        stringBuilder.append(realmGet$odometerStart());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{odometerStop:");
        stringBuilder.append(realmGet$odometerStop());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expense:");
        // Only the list's size is printed, not its elements.
        stringBuilder.append("RealmList<Expense>[").append(realmGet$expense().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver:");
        // Prints the type name when a Driver is linked, so the output never recurses into linked
        // objects.
        stringBuilder.append(realmGet$driver() != null ? "Driver" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{vehicle:");
        stringBuilder.append(realmGet$vehicle() != null ? "Vehicle" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{route:");
        stringBuilder.append(realmGet$route() != null ? "Route" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startLocation:");
        stringBuilder.append(realmGet$startLocation() != null ? "TripLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stopLocation:");
        stringBuilder.append(realmGet$stopLocation() != null ? "TripLocation" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Shared by the static methods to reach another proxy's Realm and row.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the row index, the same three things equals
     * compares. For example, with null path and name and row index 5: 17 becomes 527, then 16337,
     * then 16337 * 31 + 5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its halves; an index below 2^32
        // contributes itself.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they address the same row in the same table of a file at the same
     * path. Field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so a plain Trip with identical values is never equal to a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        TripRealmProxy aTrip = (TripRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aTrip.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aTrip.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index compared last, after the path and table name checks.
        if (proxyState.getRow$realm().getIndex() != aTrip.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
