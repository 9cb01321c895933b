/*
 * Maps a Vehicle model object onto one row of the "class_Vehicle" table and moves Vehicle data in
 * and out of a Realm. VehicleColumnInfo resolves each property's column index, and the
 * realmGet$/realmSet$ accessors read and write the row through proxyState using those indexes. The
 * link columns point to BTDevice and Driver rows, and the list columns point to Expense, Place,
 * Trip and Maintenance rows. Static entry points bring data in from JSON, from unmanaged objects
 * (copyOrUpdate, then copy or update) and through bulk native inserts, and createDetachedCopy
 * takes data back out as unmanaged objects. A proxy is created only after the caller fills the
 * thread-local BaseRealm.objectContext, which realm$injectObjectContext reads, and identity caches
 * passed through the recursive calls keep one row per source object and stop cycles.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.valrivan.travellogs_vehiclelogbook.models.BTDevice;
import com.valrivan.travellogs_vehiclelogbook.models.Driver;
import com.valrivan.travellogs_vehiclelogbook.models.Expense;
import com.valrivan.travellogs_vehiclelogbook.models.Maintenance;
import com.valrivan.travellogs_vehiclelogbook.models.Place;
import com.valrivan.travellogs_vehiclelogbook.models.Trip;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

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

public class VehicleRealmProxy extends Vehicle
    implements RealmObjectProxy, VehicleRealmProxyInterface {

    /**
     * Holds the column index of each of the 13 Vehicle properties in the live table, and the
     * accessors read these fields on every get and set. copy(boolean) makes a new instance with
     * the same indexes, and copy(src, dst) overwrites every index field of dst from src.
     */
    static final class VehicleColumnInfo extends ColumnInfo {
        /**
         * The columns at btDeviceIndex and driverIndex store links to single rows of other tables.
         * The columns at expensesIndex, placeIndex, tripsIndex and maintenanceIndex store link
         * lists. The remaining indexes address plain value columns.
         */
        long uniqueIdentifierIndex;
        long capacityIndex;
        long makeIndex;
        long plateIndex;
        long imageDataIndex;
        long workWithBTIndex;
        long btDeviceIndex;
        long lastEditedDateIndex;
        long driverIndex;
        long expensesIndex;
        long placeIndex;
        long tripsIndex;
        long maintenanceIndex;

        /**
         * Each addColumnDetails call records the column of the given name and type in table and
         * returns its index. The calls use the same names and order as FIELD_NAMES and
         * createExpectedObjectSchemaInfo.
         */
        VehicleColumnInfo(SharedRealm realm, Table table) {
            // 13 must equal the number of columns registered below, the size of FIELD_NAMES, and
            // the count validateTable expects.
            super(13);
            this.uniqueIdentifierIndex = addColumnDetails(table, "uniqueIdentifier", RealmFieldType.STRING);
            this.capacityIndex = addColumnDetails(table, "capacity", RealmFieldType.STRING);
            this.makeIndex = addColumnDetails(table, "make", RealmFieldType.STRING);
            this.plateIndex = addColumnDetails(table, "plate", RealmFieldType.STRING);
            this.imageDataIndex = addColumnDetails(table, "imageData", RealmFieldType.BINARY);
            this.workWithBTIndex = addColumnDetails(table, "workWithBT", RealmFieldType.BOOLEAN);
            this.btDeviceIndex = addColumnDetails(table, "btDevice", RealmFieldType.OBJECT);
            this.lastEditedDateIndex = addColumnDetails(table, "lastEditedDate", RealmFieldType.DATE);
            this.driverIndex = addColumnDetails(table, "driver", RealmFieldType.OBJECT);
            this.expensesIndex = addColumnDetails(table, "expenses", RealmFieldType.LIST);
            this.placeIndex = addColumnDetails(table, "place", RealmFieldType.LIST);
            this.tripsIndex = addColumnDetails(table, "trips", RealmFieldType.LIST);
            this.maintenanceIndex = addColumnDetails(table, "maintenance", RealmFieldType.LIST);
        }

        /**
         * super copies the base ColumnInfo state and the mutable flag, and copy(src, this) then
         * fills the 13 index fields. src must therefore be a VehicleColumnInfo, or the cast in
         * copy throws ClassCastException.
         */
        VehicleColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new VehicleColumnInfo(this, mutable);
        }

        /**
         * Any index field added to this class must also be copied here. If it is not, a copied
         * instance keeps the int default of 0, and its accessors would address column 0 instead of
         * the intended column.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final VehicleColumnInfo src = (VehicleColumnInfo) rawSrc;
            final VehicleColumnInfo dst = (VehicleColumnInfo) rawDst;
            dst.uniqueIdentifierIndex = src.uniqueIdentifierIndex;
            dst.capacityIndex = src.capacityIndex;
            dst.makeIndex = src.makeIndex;
            dst.plateIndex = src.plateIndex;
            dst.imageDataIndex = src.imageDataIndex;
            dst.workWithBTIndex = src.workWithBTIndex;
            dst.btDeviceIndex = src.btDeviceIndex;
            dst.lastEditedDateIndex = src.lastEditedDateIndex;
            dst.driverIndex = src.driverIndex;
            dst.expensesIndex = src.expensesIndex;
            dst.placeIndex = src.placeIndex;
            dst.tripsIndex = src.tripsIndex;
            dst.maintenanceIndex = src.maintenanceIndex;
        }
    }

    /**
     * Set once from the object context in realm$injectObjectContext, it supplies every column
     * index the accessors of this proxy use.
     */
    private VehicleColumnInfo columnInfo;
    /**
     * Holds the Realm instance, the row, the acceptDefaultValue flag, the excluded field names and
     * the under-construction flag. It stays null until realm$injectObjectContext runs, and the
     * null check there is what limits injection to one time.
     */
    private ProxyState<Vehicle> proxyState;
    /**
     * Lazily built wrappers over this row's link lists. The first realmGet$ of a list creates its
     * wrapper, and later gets return the same RealmList instance. realmSet$ of a list clears and
     * refills the row's link list directly and does not replace these fields.
     */
    private RealmList<Expense> expensesRealmList;
    private RealmList<Place> placeRealmList;
    private RealmList<Trip> tripsRealmList;
    private RealmList<Maintenance> maintenanceRealmList;
    /**
     * Property names in schema order, the same 13 names VehicleColumnInfo registers and
     * createExpectedObjectSchemaInfo declares. The list is wrapped unmodifiable so getFieldNames
     * can hand it out without letting callers change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("uniqueIdentifier");
        fieldNames.add("capacity");
        fieldNames.add("make");
        fieldNames.add("plate");
        fieldNames.add("imageData");
        fieldNames.add("workWithBT");
        fieldNames.add("btDevice");
        fieldNames.add("lastEditedDate");
        fieldNames.add("driver");
        fieldNames.add("expenses");
        fieldNames.add("place");
        fieldNames.add("trips");
        fieldNames.add("maintenance");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The body dereferences proxyState, so the state must already exist when it runs. The callers
     * shown fill BaseRealm.objectContext on the same thread just before `new`. From this point on,
     * isUnderConstruction is false and the setters take their normal, validated path.
     */
    VehicleRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded field names from the
     * calling thread's object context into this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // Injection runs at most once per proxy, so a second call cannot swap the row or column
        // info underneath an object already in use. The thread-local context must be filled first,
        // as createOrUpdateUsingJsonObject and copyOrUpdate do.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so a caller on another thread or one that has not called
        // set gives this proxy whatever the current thread's context holds.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (VehicleColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Vehicle>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two flags steer the setters while construction is running. acceptDefaultValue
        // false makes them ignore field initializers, and the excluded names make the link and
        // list setters skip those properties.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid runs before each row access in every accessor, so an unusable Realm instance is
     * reported before the row is read.
     */
    @SuppressWarnings("cast")
    public String realmGet$uniqueIdentifier() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.uniqueIdentifierIndex);
    }

    /**
     * The primary key can't change on a managed object. During construction the call is ignored,
     * because createObjectInternal already receives the key when the row is created. After
     * construction, any value throws RealmException, including the value already stored, since no
     * comparison is made.
     */
    public void realmSet$uniqueIdentifier(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            return;
        }

        // This is a primary key field and no update will happen.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'uniqueIdentifier' cannot be changed after object was created.");
    }

    /**
     * capacity is a nullable STRING column (validateTable rejects it otherwise), so this getter
     * can return null.
     */
    @SuppressWarnings("cast")
    public String realmGet$capacity() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.capacityIndex);
    }

    public void realmSet$capacity(String value) {
        // During construction, values only reach the row when the context accepts default values.
        // createOrUpdateUsingJsonObject and copyOrUpdate set this false, so an existing row is
        // never overwritten by a field initializer.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // During construction, the write goes through the row's table with the row index and a
            // trailing true argument. After construction, the write goes through the row's own
            // setters.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.capacityIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.capacityIndex, row.getIndex(), value, true);
            return;
        }
        // After construction a null value clears the column, which validateTable allows because it
        // requires capacity to be nullable.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.capacityIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.capacityIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$make() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.makeIndex);
    }

    /**
     * Same three cases as realmSet$capacity, applied to the make column: ignored under
     * construction without default values, written through the table under construction, and
     * written through the row afterwards.
     */
    public void realmSet$make(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.makeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.makeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.makeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.makeIndex, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$plate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.plateIndex);
    }

    /**
     * Same construction and null handling as realmSet$capacity, for the plate column.
     */
    public void realmSet$plate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.plateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.plateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.plateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.plateIndex, value);
    }

    /**
     * imageData is a nullable BINARY column, and its bytes are read as a byte array from the row.
     */
    @SuppressWarnings("cast")
    public byte[] realmGet$imageData() {
        proxyState.getRealm$realm().checkIfValid();
        return (byte[]) proxyState.getRow$realm().getBinaryByteArray(columnInfo.imageDataIndex);
    }

    /**
     * Null and non-null values follow the same two paths as the string setters. validateTable
     * accepts this column only when it is BINARY and nullable, which is what allows setNull here.
     */
    public void realmSet$imageData(byte[] value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.imageDataIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBinaryByteArray(columnInfo.imageDataIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.imageDataIndex);
            return;
        }
        proxyState.getRow$realm().setBinaryByteArray(columnInfo.imageDataIndex, value);
    }

    /**
     * The Boolean wrapper lets a null column come back as null. isNull is checked first because
     * getBoolean returns a primitive and can't express a missing value.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$workWithBT() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.workWithBTIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.workWithBTIndex);
    }

    /**
     * A null Boolean is written with setNull, and any other value is unboxed into setBoolean. Both
     * branches follow the same construction rules as realmSet$capacity.
     */
    public void realmSet$workWithBT(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.workWithBTIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.workWithBTIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.workWithBTIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.workWithBTIndex, value);
    }

    /**
     * A null link returns null. Otherwise the linked row index from getLink is turned into a
     * managed BTDevice by realm.get. The result is not cached, unlike the list wrappers, so each
     * call goes back to the row.
     */
    @SuppressWarnings("cast")
    public BTDevice realmGet$btDevice() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.btDeviceIndex)) {
            return null;
        }
        return (BTDevice) proxyState.getRealm$realm().get(BTDevice.class, proxyState.getRow$realm().getLink(columnInfo.btDeviceIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction the call is skipped when btDevice is excluded, and an unmanaged value is
     * first copied into this Realm with copyToRealm. After construction an unmanaged value is
     * rejected instead of copied. In both cases the value must be valid and belong to this same
     * Realm instance before its row index is stored as the link.
     */
    public void realmSet$btDevice(BTDevice value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes btDevice when the JSON carries it. Without
            // this skip, a default value from a field initializer would create a BTDevice row that
            // the JSON value then replaces.
            if (proxyState.getExcludeFields$realm().contains("btDevice")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.btDeviceIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            // The Realm instances are compared by identity. A managed object from another Realm
            // instance is rejected even when it has the same file, because only its row index is
            // stored in the link.
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.btDeviceIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.btDeviceIndex);
            return;
        }
        // This is the normal path after construction. An unmanaged BTDevice throws here, so copy
        // and update pass in results of copyOrUpdate, which are already managed in this Realm.
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.btDeviceIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Like realmGet$workWithBT, a null column returns null, and otherwise the stored date is read
     * from the row.
     */
    @SuppressWarnings("cast")
    public Date realmGet$lastEditedDate() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.lastEditedDateIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.lastEditedDateIndex);
    }

    public void realmSet$lastEditedDate(Date value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastEditedDateIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDate(columnInfo.lastEditedDateIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastEditedDateIndex);
            return;
        }
        proxyState.getRow$realm().setDate(columnInfo.lastEditedDateIndex, value);
    }

    /**
     * Resolves the driver link the same way realmGet$btDevice resolves its link: null for a null
     * link, otherwise a managed Driver built from the linked row index.
     */
    @SuppressWarnings("cast")
    public Driver realmGet$driver() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.driverIndex)) {
            return null;
        }
        return (Driver) proxyState.getRealm$realm().get(Driver.class, proxyState.getRow$realm().getLink(columnInfo.driverIndex), false, Collections.<String>emptyList());
    }

    /**
     * Follows realmSet$btDevice for the driver link, including the skip when "driver" is in the
     * excluded fields during construction.
     */
    public void realmSet$driver(Driver value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("driver")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.driverIndex);
                return;
            }
            if (!RealmObject.isValid(value)) {
                throw new IllegalArgumentException("'value' is not a valid managed object.");
            }
            if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("'value' belongs to a different Realm.");
            }
            row.getTable().setLink(columnInfo.driverIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.driverIndex);
            return;
        }
        if (!RealmObject.isManaged(value) || !RealmObject.isValid(value)) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy) value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        proxyState.getRow$realm().setLink(columnInfo.driverIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * The first call wraps the row's link list in a RealmList bound to this Realm, and later calls
     * return that same wrapper.
     */
    @SuppressWarnings("cast")
    public RealmList<Expense> realmGet$expenses() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (expensesRealmList != null) {
            return expensesRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.expensesIndex);
            expensesRealmList = new RealmList<Expense>(Expense.class, linkView, proxyState.getRealm$realm());
            return expensesRealmList;
        }
    }

    /**
     * Replaces the whole stored list. The link list is cleared and then each element's row index
     * is appended, so a null value leaves the stored list empty. During construction an unmanaged
     * list is first rebuilt, with its unmanaged items copied into this Realm and managed items
     * kept as they are.
     */
    public void realmSet$expenses(RealmList<Expense> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("expenses")) {
                return;
            }
            // A list the caller built in plain Java is not managed, so its unmanaged items are
            // copied in here so that the loop below can link them by row index. A managed list
            // skips this step and is linked directly.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Expense> original = value;
                value = new RealmList<Expense>();
                for (Expense item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // The construction path and the normal path both reach this write. Only an exclusion or a
        // false acceptDefaultValue returns earlier, which leaves the stored list as it was.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.expensesIndex);
        // The clear runs before any element is checked. For a value of [a, b, c] where b is
        // unmanaged, a is linked, then the exception for b is thrown, and c is never added.
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Links are stored as target row indexes, so the same object appearing twice in value
            // gives two entries pointing to one row.
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same lazy wrapper as realmGet$expenses, built once over the place link list.
     */
    @SuppressWarnings("cast")
    public RealmList<Place> realmGet$place() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (placeRealmList != null) {
            return placeRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.placeIndex);
            placeRealmList = new RealmList<Place>(Place.class, linkView, proxyState.getRealm$realm());
            return placeRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$expenses: clear first, link each valid element from this
     * Realm, and copy unmanaged items in only during construction.
     */
    public void realmSet$place(RealmList<Place> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("place")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Place> original = value;
                value = new RealmList<Place>();
                for (Place item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.placeIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same lazy wrapper as realmGet$expenses, built once over the trips link list.
     */
    @SuppressWarnings("cast")
    public RealmList<Trip> realmGet$trips() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (tripsRealmList != null) {
            return tripsRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.tripsIndex);
            tripsRealmList = new RealmList<Trip>(Trip.class, linkView, proxyState.getRealm$realm());
            return tripsRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$expenses, applied to the trips link list and its "trips"
     * exclusion.
     */
    public void realmSet$trips(RealmList<Trip> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("trips")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Trip> original = value;
                value = new RealmList<Trip>();
                for (Trip item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.tripsIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Same lazy wrapper as realmGet$expenses, built once over the maintenance link list.
     */
    @SuppressWarnings("cast")
    public RealmList<Maintenance> realmGet$maintenance() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (maintenanceRealmList != null) {
            return maintenanceRealmList;
        } else {
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.maintenanceIndex);
            maintenanceRealmList = new RealmList<Maintenance>(Maintenance.class, linkView, proxyState.getRealm$realm());
            return maintenanceRealmList;
        }
    }

    /**
     * Same replacement rules as realmSet$expenses, applied to the maintenance link list and its
     * "maintenance" exclusion.
     */
    public void realmSet$maintenance(RealmList<Maintenance> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("maintenance")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Maintenance> original = value;
                value = new RealmList<Maintenance>();
                for (Maintenance item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.maintenanceIndex);
        links.clear();
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : (RealmList<? extends RealmModel>) value) {
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            links.add(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns the schema built once when the class loads, so every call gives the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Declares the Vehicle schema this class expects. Only uniqueIdentifier has its two flags set,
     * and validateTable in turn demands a primary key and a search index on that column. No plain
     * property has the last flag set, which matches validateTable requiring every value column to
     * be nullable. Linked properties name their target class without the "class_" prefix used for
     * tables.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Vehicle");
        builder.addProperty("uniqueIdentifier", RealmFieldType.STRING, true, true, false);
        builder.addProperty("capacity", RealmFieldType.STRING, false, false, false);
        builder.addProperty("make", RealmFieldType.STRING, false, false, false);
        builder.addProperty("plate", RealmFieldType.STRING, false, false, false);
        builder.addProperty("imageData", RealmFieldType.BINARY, false, false, false);
        builder.addProperty("workWithBT", RealmFieldType.BOOLEAN, false, false, false);
        builder.addLinkedProperty("btDevice", RealmFieldType.OBJECT, "BTDevice");
        builder.addProperty("lastEditedDate", RealmFieldType.DATE, false, false, false);
        builder.addLinkedProperty("driver", RealmFieldType.OBJECT, "Driver");
        builder.addLinkedProperty("expenses", RealmFieldType.LIST, "Expense");
        builder.addLinkedProperty("place", RealmFieldType.LIST, "Place");
        builder.addLinkedProperty("trips", RealmFieldType.LIST, "Trip");
        builder.addLinkedProperty("maintenance", RealmFieldType.LIST, "Maintenance");
        return builder.build();
    }

    /**
     * Initialized eagerly during static initialization, which the JVM runs once per class, so
     * getExpectedObjectSchemaInfo needs no locking.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Checks an existing file's Vehicle table against this class and returns its column info when
     * everything matches. Each mismatch throws RealmMigrationNeededException with the file path.
     * The order is: table present, column count, primary key, then for each field its presence,
     * type and nullability (plus the search index for the key). For links and lists it also checks
     * that the target table exists and has the same schema as the link target.
     */
    public static VehicleColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Vehicle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Vehicle' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Vehicle");
        final long columnCount = table.getColumnCount();
        // A table with fewer than 13 columns throws whatever allowExtraColumns is. For 15 columns,
        // allowExtraColumns true only logs at debug level and continues, while false throws. Extra
        // columns are never checked further, since only the 13 known names are looked up below.
        if (columnCount != 13) {
            if (columnCount < 13) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 13 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 13 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 13 but was " + columnCount);
            }
        }
        // Maps every column name, extras included, to its stored type, and the presence and type
        // checks below read this map.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the primary-key check because that check compares the table's key column
        // with uniqueIdentifierIndex.
        final VehicleColumnInfo columnInfo = new VehicleColumnInfo(sharedRealm, table);

        if (!table.hasPrimaryKey()) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'uniqueIdentifier' in existing Realm file. @PrimaryKey was added.");
        } else {
            // A primary key on some other column means the key moved to a different field, which
            // needs a migration. The message names the old column.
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
        // The key column must be nullable. A null key is reachable, because the JSON and insert
        // paths search for it with findFirstNull and create rows with a null key.
        if (!table.isColumnNullable(columnInfo.uniqueIdentifierIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "@PrimaryKey field 'uniqueIdentifier' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The key column also needs a search index, which matches the indexed flag set for
        // uniqueIdentifier in createExpectedObjectSchemaInfo.
        if (!table.hasSearchIndex(table.getColumnIndex("uniqueIdentifier"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'uniqueIdentifier' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("capacity")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'capacity' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("capacity") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'capacity' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.capacityIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'capacity' is required. Either set @Required to field 'capacity' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("make")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'make' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("make") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'make' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.makeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'make' is required. Either set @Required to field 'make' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("plate")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'plate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("plate") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'plate' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.plateIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'plate' is required. Either set @Required to field 'plate' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("imageData")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'imageData' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("imageData") != RealmFieldType.BINARY) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'byte[]' for field 'imageData' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.imageDataIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'imageData' is required. Either set @Required to field 'imageData' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("workWithBT")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'workWithBT' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("workWithBT") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Boolean' for field 'workWithBT' in existing Realm file.");
        }
        // workWithBT is a Boolean wrapper that the setters can write null into, so its column has
        // to accept nulls as well.
        if (!table.isColumnNullable(columnInfo.workWithBTIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'workWithBT' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'workWithBT' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("btDevice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'btDevice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("btDevice") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'BTDevice' for field 'btDevice'");
        }
        // For a link field, the target table must exist, and the link target recorded on this
        // column must have the same schema as that table. The message gives both table names when
        // they differ.
        if (!sharedRealm.hasTable("class_BTDevice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_BTDevice' for field 'btDevice'");
        }
        Table table_3 = sharedRealm.getTable("class_BTDevice");
        if (!table.getLinkTarget(columnInfo.btDeviceIndex).hasSameSchema(table_3)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'btDevice': '" + table.getLinkTarget(columnInfo.btDeviceIndex).getName() + "' expected - was '" + table_3.getName() + "'");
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
        if (!columnTypes.containsKey("driver")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'driver' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("driver") != RealmFieldType.OBJECT) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Driver' for field 'driver'");
        }
        if (!sharedRealm.hasTable("class_Driver")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Driver' for field 'driver'");
        }
        Table table_5 = sharedRealm.getTable("class_Driver");
        if (!table.getLinkTarget(columnInfo.driverIndex).hasSameSchema(table_5)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'driver': '" + table.getLinkTarget(columnInfo.driverIndex).getName() + "' expected - was '" + table_5.getName() + "'");
        }
        // List fields use shorter messages for a missing field but the same checks as the single
        // links: LIST type, target table present, and matching target schema.
        if (!columnTypes.containsKey("expenses")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'expenses'");
        }
        if (columnTypes.get("expenses") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Expense' for field 'expenses'");
        }
        if (!sharedRealm.hasTable("class_Expense")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Expense' for field 'expenses'");
        }
        Table table_6 = sharedRealm.getTable("class_Expense");
        if (!table.getLinkTarget(columnInfo.expensesIndex).hasSameSchema(table_6)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'expenses': '" + table.getLinkTarget(columnInfo.expensesIndex).getName() + "' expected - was '" + table_6.getName() + "'");
        }
        if (!columnTypes.containsKey("place")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'place'");
        }
        if (columnTypes.get("place") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Place' for field 'place'");
        }
        if (!sharedRealm.hasTable("class_Place")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Place' for field 'place'");
        }
        Table table_7 = sharedRealm.getTable("class_Place");
        if (!table.getLinkTarget(columnInfo.placeIndex).hasSameSchema(table_7)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'place': '" + table.getLinkTarget(columnInfo.placeIndex).getName() + "' expected - was '" + table_7.getName() + "'");
        }
        if (!columnTypes.containsKey("trips")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'trips'");
        }
        if (columnTypes.get("trips") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Trip' for field 'trips'");
        }
        if (!sharedRealm.hasTable("class_Trip")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Trip' for field 'trips'");
        }
        Table table_8 = sharedRealm.getTable("class_Trip");
        if (!table.getLinkTarget(columnInfo.tripsIndex).hasSameSchema(table_8)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'trips': '" + table.getLinkTarget(columnInfo.tripsIndex).getName() + "' expected - was '" + table_8.getName() + "'");
        }
        if (!columnTypes.containsKey("maintenance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'maintenance'");
        }
        if (columnTypes.get("maintenance") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Maintenance' for field 'maintenance'");
        }
        if (!sharedRealm.hasTable("class_Maintenance")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Maintenance' for field 'maintenance'");
        }
        Table table_9 = sharedRealm.getTable("class_Maintenance");
        if (!table.getLinkTarget(columnInfo.maintenanceIndex).hasSameSchema(table_9)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'maintenance': '" + table.getLinkTarget(columnInfo.maintenanceIndex).getName() + "' expected - was '" + table_9.getName() + "'");
        }

        // Reached only after every check above has passed, so the returned indexes are known to
        // match the file.
        return columnInfo;
    }

    /**
     * The "class_" prefix is the stored table name for Vehicle, and the same name checked in
     * validateTable.
     */
    public static String getTableName() {
        return "class_Vehicle";
    }

    /**
     * Returns the shared unmodifiable list, so callers can read the 13 names but can't add or
     * remove any.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Applies one JSONObject to a Vehicle row. With update true, a row whose key equals the JSON
     * key is wrapped and overwritten. Otherwise, or when no row matches, a new row is created with
     * the JSON key, and a JSON with no key throws IllegalArgumentException. Each property present
     * in the JSON is then set, while absent properties keep their current or default values.
     * Nested objects and list items go through their own proxies with the same update flag.
     */
    @SuppressWarnings("cast")
    public static Vehicle createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The capacity of 6 fits the six link and list names, which are the only entries ever
        // added.
        final List<String> excludeFields = new ArrayList<String>(6);
        Vehicle obj = null;
        if (update) {
            Table table = realm.getTable(Vehicle.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true for an explicit null and also for a missing key, so a JSON
            // without uniqueIdentifier looks up the row whose key is null. If no such row exists,
            // the creation step below then throws for the missing key.
            if (json.isNull("uniqueIdentifier")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, json.getString("uniqueIdentifier"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false because the proxy wraps a row that already holds
                    // data. Field initializers must not overwrite it, and no fields are excluded.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Vehicle.class), false, Collections.<String> emptyList());
                    obj = new io.realm.VehicleRealmProxy();
                } finally {
                    // Cleared in finally so a failing constructor doesn't leave this row in the
                    // thread's context for the next proxy created on it.
                    objectContext.clear();
                }
            }
        }
        // Exclusions matter only for a new row, where default values are accepted. A link or list
        // the JSON sets below is skipped during construction, so no default object is created only
        // to be replaced.
        if (obj == null) {
            if (json.has("btDevice")) {
                excludeFields.add("btDevice");
            }
            if (json.has("driver")) {
                excludeFields.add("driver");
            }
            if (json.has("expenses")) {
                excludeFields.add("expenses");
            }
            if (json.has("place")) {
                excludeFields.add("place");
            }
            if (json.has("trips")) {
                excludeFields.add("trips");
            }
            if (json.has("maintenance")) {
                excludeFields.add("maintenance");
            }
            // json.has is used here, unlike the isNull test above. A key present as null creates a
            // row with a null key, and a missing key throws.
            if (json.has("uniqueIdentifier")) {
                if (json.isNull("uniqueIdentifier")) {
                    obj = (io.realm.VehicleRealmProxy) realm.createObjectInternal(Vehicle.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.VehicleRealmProxy) realm.createObjectInternal(Vehicle.class, json.getString("uniqueIdentifier"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueIdentifier'.");
            }
        }

        // From here on, the same code serves new and existing rows. A property absent from the
        // JSON is left untouched, and an explicit null clears it.
        if (json.has("capacity")) {
            if (json.isNull("capacity")) {
                ((VehicleRealmProxyInterface) obj).realmSet$capacity(null);
            } else {
                ((VehicleRealmProxyInterface) obj).realmSet$capacity((String) json.getString("capacity"));
            }
        }
        if (json.has("make")) {
            if (json.isNull("make")) {
                ((VehicleRealmProxyInterface) obj).realmSet$make(null);
            } else {
                ((VehicleRealmProxyInterface) obj).realmSet$make((String) json.getString("make"));
            }
        }
        if (json.has("plate")) {
            if (json.isNull("plate")) {
                ((VehicleRealmProxyInterface) obj).realmSet$plate(null);
            } else {
                ((VehicleRealmProxyInterface) obj).realmSet$plate((String) json.getString("plate"));
            }
        }
        // imageData arrives as a JSON string, and JsonUtils.stringToBytes turns it into the bytes
        // stored in the BINARY column.
        if (json.has("imageData")) {
            if (json.isNull("imageData")) {
                ((VehicleRealmProxyInterface) obj).realmSet$imageData(null);
            } else {
                ((VehicleRealmProxyInterface) obj).realmSet$imageData((byte[]) JsonUtils.stringToBytes(json.getString("imageData")));
            }
        }
        if (json.has("workWithBT")) {
            if (json.isNull("workWithBT")) {
                ((VehicleRealmProxyInterface) obj).realmSet$workWithBT(null);
            } else {
                ((VehicleRealmProxyInterface) obj).realmSet$workWithBT((boolean) json.getBoolean("workWithBT"));
            }
        }
        // The nested JSON object becomes a BTDevice row through its own proxy with the same update
        // flag. The managed object returned is then linked, which satisfies the managed and
        // same-Realm checks in realmSet$btDevice.
        if (json.has("btDevice")) {
            if (json.isNull("btDevice")) {
                ((VehicleRealmProxyInterface) obj).realmSet$btDevice(null);
            } else {
                BTDevice btDeviceObj = BTDeviceRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("btDevice"), update);
                ((VehicleRealmProxyInterface) obj).realmSet$btDevice(btDeviceObj);
            }
        }
        // lastEditedDate may be null, a string or a number, and each form is handled differently
        // below.
        if (json.has("lastEditedDate")) {
            if (json.isNull("lastEditedDate")) {
                ((VehicleRealmProxyInterface) obj).realmSet$lastEditedDate(null);
            } else {
                // A string is parsed by JsonUtils.stringToDate. Any other value is read with
                // getLong as milliseconds for new Date(long), so 0 gives the epoch and 86400000
                // one day after it.
                Object timestamp = json.get("lastEditedDate");
                if (timestamp instanceof String) {
                    ((VehicleRealmProxyInterface) obj).realmSet$lastEditedDate(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((VehicleRealmProxyInterface) obj).realmSet$lastEditedDate(new Date(json.getLong("lastEditedDate")));
                }
            }
        }
        // The driver is handled like btDevice: an explicit null clears the link, and a nested
        // object is created or updated through DriverRealmProxy and then linked.
        if (json.has("driver")) {
            if (json.isNull("driver")) {
                ((VehicleRealmProxyInterface) obj).realmSet$driver(null);
            } else {
                Driver driverObj = DriverRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("driver"), update);
                ((VehicleRealmProxyInterface) obj).realmSet$driver(driverObj);
            }
        }
        // Existing entries are removed before appending, so the JSON array replaces the stored
        // list rather than merging into it, and an empty array leaves it empty.
        if (json.has("expenses")) {
            if (json.isNull("expenses")) {
                ((VehicleRealmProxyInterface) obj).realmSet$expenses(null);
            } else {
                ((VehicleRealmProxyInterface) obj).realmGet$expenses().clear();
                JSONArray array = json.getJSONArray("expenses");
                // Each array element must be a JSON object, and getJSONObject throws JSONException
                // for any other element. Elements are added in array order.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Expense expenseObj = ExpenseRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((VehicleRealmProxyInterface) obj).realmGet$expenses().add(expenseObj);
                }
            }
        }
        // Same replace-then-append handling as expenses, using PlaceRealmProxy for each element.
        if (json.has("place")) {
            if (json.isNull("place")) {
                ((VehicleRealmProxyInterface) obj).realmSet$place(null);
            } else {
                ((VehicleRealmProxyInterface) obj).realmGet$place().clear();
                JSONArray array = json.getJSONArray("place");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Place placeObj = PlaceRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((VehicleRealmProxyInterface) obj).realmGet$place().add(placeObj);
                }
            }
        }
        // Same replace-then-append handling as expenses, using TripRealmProxy for each element.
        if (json.has("trips")) {
            if (json.isNull("trips")) {
                ((VehicleRealmProxyInterface) obj).realmSet$trips(null);
            } else {
                ((VehicleRealmProxyInterface) obj).realmGet$trips().clear();
                JSONArray array = json.getJSONArray("trips");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Trip tripsObj = TripRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((VehicleRealmProxyInterface) obj).realmGet$trips().add(tripsObj);
                }
            }
        }
        // Same replace-then-append handling as expenses, using MaintenanceRealmProxy for each
        // element.
        if (json.has("maintenance")) {
            if (json.isNull("maintenance")) {
                ((VehicleRealmProxyInterface) obj).realmSet$maintenance(null);
            } else {
                ((VehicleRealmProxyInterface) obj).realmGet$maintenance().clear();
                JSONArray array = json.getJSONArray("maintenance");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Maintenance maintenanceObj = MaintenanceRealmProxy.createOrUpdateUsingJsonObject(realm, item, update);
                    ((VehicleRealmProxyInterface) obj).realmGet$maintenance().add(maintenanceObj);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged Vehicle, then copies the finished
     * object into the Realm with copyToRealm. Rows are therefore created only after the whole
     * object has been read. Unknown names are skipped. A missing uniqueIdentifier throws once the
     * object has been consumed. Nested objects and arrays are read by the other proxies' stream
     * readers from the same reader position.
     */
    @SuppressWarnings("cast")
    public static Vehicle createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain Vehicle, not a VehicleRealmProxy, so the proxy setters above don't run on
        // it. Setting the primary key is allowed here.
        Vehicle obj = new Vehicle();
        boolean foundPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("uniqueIdentifier")) {
                // A null token still has to be consumed with skipValue. Otherwise the next
                // nextName call would find the value instead of a name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VehicleRealmProxyInterface) obj).realmSet$uniqueIdentifier(null);
                } else {
                    ((VehicleRealmProxyInterface) obj).realmSet$uniqueIdentifier((String) reader.nextString());
                }
                // A key present as null also counts as found, and copyToRealm then receives an
                // object with a null key.
                foundPrimaryKey = true;
            } else if (name.equals("capacity")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VehicleRealmProxyInterface) obj).realmSet$capacity(null);
                } else {
                    ((VehicleRealmProxyInterface) obj).realmSet$capacity((String) reader.nextString());
                }
            } else if (name.equals("make")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VehicleRealmProxyInterface) obj).realmSet$make(null);
                } else {
                    ((VehicleRealmProxyInterface) obj).realmSet$make((String) reader.nextString());
                }
            } else if (name.equals("plate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VehicleRealmProxyInterface) obj).realmSet$plate(null);
                } else {
                    ((VehicleRealmProxyInterface) obj).realmSet$plate((String) reader.nextString());
                }
            } else if (name.equals("imageData")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VehicleRealmProxyInterface) obj).realmSet$imageData(null);
                } else {
                    ((VehicleRealmProxyInterface) obj).realmSet$imageData((byte[]) JsonUtils.stringToBytes(reader.nextString()));
                }
            } else if (name.equals("workWithBT")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VehicleRealmProxyInterface) obj).realmSet$workWithBT(null);
                } else {
                    ((VehicleRealmProxyInterface) obj).realmSet$workWithBT((boolean) reader.nextBoolean());
                }
            } else if (name.equals("btDevice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VehicleRealmProxyInterface) obj).realmSet$btDevice(null);
                } else {
                    // The reader sits on the nested object, and
                    // BTDeviceRealmProxy.createUsingJsonStream reads all of it, leaving the reader
                    // at the next name of this object.
                    BTDevice btDeviceObj = BTDeviceRealmProxy.createUsingJsonStream(realm, reader);
                    ((VehicleRealmProxyInterface) obj).realmSet$btDevice(btDeviceObj);
                }
            } else if (name.equals("lastEditedDate")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VehicleRealmProxyInterface) obj).realmSet$lastEditedDate(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Numeric timestamps are milliseconds, and only values above -1 are stored. 0
                    // sets the epoch, while -1 or any smaller number leaves the field as it was.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((VehicleRealmProxyInterface) obj).realmSet$lastEditedDate(new Date(timestamp));
                    }
                } else {
                    ((VehicleRealmProxyInterface) obj).realmSet$lastEditedDate((Date) JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("driver")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VehicleRealmProxyInterface) obj).realmSet$driver(null);
                } else {
                    // Reads the nested driver object from the same reader position, as done for
                    // btDevice.
                    Driver driverObj = DriverRealmProxy.createUsingJsonStream(realm, reader);
                    ((VehicleRealmProxyInterface) obj).realmSet$driver(driverObj);
                }
            } else if (name.equals("expenses")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VehicleRealmProxyInterface) obj).realmSet$expenses(null);
                } else {
                    ((VehicleRealmProxyInterface) obj).realmSet$expenses(new RealmList<Expense>());
                    // The list was just set to a new empty RealmList, so items are appended to it.
                    // beginArray and endArray bracket the recursive reads of the elements.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Expense item = ExpenseRealmProxy.createUsingJsonStream(realm, reader);
                        ((VehicleRealmProxyInterface) obj).realmGet$expenses().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("place")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VehicleRealmProxyInterface) obj).realmSet$place(null);
                } else {
                    ((VehicleRealmProxyInterface) obj).realmSet$place(new RealmList<Place>());
                    // Same array handling as expenses, using PlaceRealmProxy's stream reader for
                    // each element.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Place item = PlaceRealmProxy.createUsingJsonStream(realm, reader);
                        ((VehicleRealmProxyInterface) obj).realmGet$place().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("trips")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VehicleRealmProxyInterface) obj).realmSet$trips(null);
                } else {
                    ((VehicleRealmProxyInterface) obj).realmSet$trips(new RealmList<Trip>());
                    // Same array handling as expenses, using TripRealmProxy's stream reader for
                    // each element.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Trip item = TripRealmProxy.createUsingJsonStream(realm, reader);
                        ((VehicleRealmProxyInterface) obj).realmGet$trips().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("maintenance")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((VehicleRealmProxyInterface) obj).realmSet$maintenance(null);
                } else {
                    ((VehicleRealmProxyInterface) obj).realmSet$maintenance(new RealmList<Maintenance>());
                    // Same array handling as expenses, using MaintenanceRealmProxy's stream reader
                    // for each element.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Maintenance item = MaintenanceRealmProxy.createUsingJsonStream(realm, reader);
                        ((VehicleRealmProxyInterface) obj).realmGet$maintenance().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Any other name has its value skipped whole, including nested objects or arrays.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the reader has moved past this object even when the
        // exception is thrown.
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'uniqueIdentifier'.");
        }
        // This is the only point where the read data enters the Realm. The copy runs after the
        // whole object, including nested values, has been read.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Vehicle in this Realm for object. Objects from another thread are refused,
     * objects already in a Realm with this path come back unchanged, and objects already in the
     * cache return their earlier result. Otherwise, with update true and a row found by
     * uniqueIdentifier, that row is overwritten by update. In every other case copy creates a new
     * row. The cache maps source objects to their managed results across the whole recursive copy,
     * so shared objects are copied once and cycles end.
     */
    public static Vehicle copyOrUpdate(Realm realm, Vehicle object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // Checked before the same-path shortcut, so an object from another thread is refused even
        // when it belongs to the same file.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same path means the same file on the same thread (checked above), so the object is
        // returned without copying, even if it comes from another Realm instance.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A cache hit returns the proxy made earlier in this copy. For example, a Vehicle reached
        // first directly and again through a Trip gives one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Vehicle) cachedRealmObject;
        }

        io.realm.VehicleRealmProxy realmObject = null;
        // canUpdate is cleared when no row matches, which decides between update and copy below.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Vehicle.class);
            long pkColumnIndex = table.getPrimaryKey();
            String value = ((VehicleRealmProxyInterface) object).realmGet$uniqueIdentifier();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstString(pkColumnIndex, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Same pattern as createOrUpdateUsingJsonObject. The proxy wraps the existing
                    // row without letting construction-time default values overwrite it, and the
                    // context is always cleared afterwards.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Vehicle.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.VehicleRealmProxy();
                    // Cached before update runs, so a nested object that points back to this
                    // Vehicle resolves to this proxy instead of recursing into it again.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // canUpdate is true here only when update was requested and a row matched. realmObject is
        // non-null exactly in that case.
        return (canUpdate) ? update(realm, realmObject, object, cache) : copy(realm, object, update, cache);
    }

    /**
     * Creates a row with newObject's key and copies every other property into it. The result goes
     * into the cache right after creation, for the same cycle-stopping reason as in copyOrUpdate.
     * A cache hit returns the earlier copy without writing anything.
     */
    public static Vehicle copy(Realm realm, Vehicle newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Vehicle) cachedRealmObject;
        } else {
            // acceptDefaultValue is false, so the construction-time setters return early. Only the
            // values copied below reach the new row.
            Vehicle realmObject = (Vehicle) realm.createObjectInternal(Vehicle.class, ((VehicleRealmProxyInterface) newObject).realmGet$uniqueIdentifier(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((VehicleRealmProxyInterface) realmObject).realmSet$capacity(((VehicleRealmProxyInterface) newObject).realmGet$capacity());
            ((VehicleRealmProxyInterface) realmObject).realmSet$make(((VehicleRealmProxyInterface) newObject).realmGet$make());
            ((VehicleRealmProxyInterface) realmObject).realmSet$plate(((VehicleRealmProxyInterface) newObject).realmGet$plate());
            ((VehicleRealmProxyInterface) realmObject).realmSet$imageData(((VehicleRealmProxyInterface) newObject).realmGet$imageData());
            ((VehicleRealmProxyInterface) realmObject).realmSet$workWithBT(((VehicleRealmProxyInterface) newObject).realmGet$workWithBT());

            // A linked BTDevice reuses a proxy already made in this copy. Otherwise it is copied
            // or updated with the same update flag, and the managed result is linked.
            BTDevice btDeviceObj = ((VehicleRealmProxyInterface) newObject).realmGet$btDevice();
            if (btDeviceObj == null) {
                ((VehicleRealmProxyInterface) realmObject).realmSet$btDevice(null);
            } else {
                BTDevice cachebtDevice = (BTDevice) cache.get(btDeviceObj);
                if (cachebtDevice != null) {
                    ((VehicleRealmProxyInterface) realmObject).realmSet$btDevice(cachebtDevice);
                } else {
                    ((VehicleRealmProxyInterface) realmObject).realmSet$btDevice(BTDeviceRealmProxy.copyOrUpdate(realm, btDeviceObj, update, cache));
                }
            }
            ((VehicleRealmProxyInterface) realmObject).realmSet$lastEditedDate(((VehicleRealmProxyInterface) newObject).realmGet$lastEditedDate());

            // The driver follows the same three cases as btDevice: null clears the link, a cached
            // proxy is reused, and anything else goes through DriverRealmProxy.copyOrUpdate.
            Driver driverObj = ((VehicleRealmProxyInterface) newObject).realmGet$driver();
            if (driverObj == null) {
                ((VehicleRealmProxyInterface) realmObject).realmSet$driver(null);
            } else {
                Driver cachedriver = (Driver) cache.get(driverObj);
                if (cachedriver != null) {
                    ((VehicleRealmProxyInterface) realmObject).realmSet$driver(cachedriver);
                } else {
                    ((VehicleRealmProxyInterface) realmObject).realmSet$driver(DriverRealmProxy.copyOrUpdate(realm, driverObj, update, cache));
                }
            }

            // Items are appended in source order to the new row's list, and a null source list
            // adds nothing. An item already handled in this copy is linked to its existing copy
            // rather than copied again.
            RealmList<Expense> expensesList = ((VehicleRealmProxyInterface) newObject).realmGet$expenses();
            if (expensesList != null) {
                RealmList<Expense> expensesRealmList = ((VehicleRealmProxyInterface) realmObject).realmGet$expenses();
                for (int i = 0; i < expensesList.size(); i++) {
                    Expense expensesItem = expensesList.get(i);
                    Expense cacheexpenses = (Expense) cache.get(expensesItem);
                    if (cacheexpenses != null) {
                        expensesRealmList.add(cacheexpenses);
                    } else {
                        expensesRealmList.add(ExpenseRealmProxy.copyOrUpdate(realm, expensesItem, update, cache));
                    }
                }
            }

            // Same appending rules as the expenses list, using PlaceRealmProxy.copyOrUpdate for
            // items not yet in the cache.
            RealmList<Place> placeList = ((VehicleRealmProxyInterface) newObject).realmGet$place();
            if (placeList != null) {
                RealmList<Place> placeRealmList = ((VehicleRealmProxyInterface) realmObject).realmGet$place();
                for (int i = 0; i < placeList.size(); i++) {
                    Place placeItem = placeList.get(i);
                    Place cacheplace = (Place) cache.get(placeItem);
                    if (cacheplace != null) {
                        placeRealmList.add(cacheplace);
                    } else {
                        placeRealmList.add(PlaceRealmProxy.copyOrUpdate(realm, placeItem, update, cache));
                    }
                }
            }

            // Same appending rules as the expenses list, using TripRealmProxy.copyOrUpdate for
            // items not yet in the cache.
            RealmList<Trip> tripsList = ((VehicleRealmProxyInterface) newObject).realmGet$trips();
            if (tripsList != null) {
                RealmList<Trip> tripsRealmList = ((VehicleRealmProxyInterface) realmObject).realmGet$trips();
                for (int i = 0; i < tripsList.size(); i++) {
                    Trip tripsItem = tripsList.get(i);
                    Trip cachetrips = (Trip) cache.get(tripsItem);
                    if (cachetrips != null) {
                        tripsRealmList.add(cachetrips);
                    } else {
                        tripsRealmList.add(TripRealmProxy.copyOrUpdate(realm, tripsItem, update, cache));
                    }
                }
            }

            // Same appending rules as the expenses list, using MaintenanceRealmProxy.copyOrUpdate
            // for items not yet in the cache.
            RealmList<Maintenance> maintenanceList = ((VehicleRealmProxyInterface) newObject).realmGet$maintenance();
            if (maintenanceList != null) {
                RealmList<Maintenance> maintenanceRealmList = ((VehicleRealmProxyInterface) realmObject).realmGet$maintenance();
                for (int i = 0; i < maintenanceList.size(); i++) {
                    Maintenance maintenanceItem = maintenanceList.get(i);
                    Maintenance cachemaintenance = (Maintenance) cache.get(maintenanceItem);
                    if (cachemaintenance != null) {
                        maintenanceRealmList.add(cachemaintenance);
                    } else {
                        maintenanceRealmList.add(MaintenanceRealmProxy.copyOrUpdate(realm, maintenanceItem, update, cache));
                    }
                }
            }

            return realmObject;
        }
    }

    /**
     * Writes one object with native table calls, creates no proxies, and returns its row index. An
     * object already managed in a Realm with this path returns its own row index. A key already in
     * the table is reported through throwDuplicatePrimaryKeyException. Null properties are skipped
     * and not written. Links and lists take row indexes from the cache, or insert their targets
     * recursively.
     */
    public static long insert(Realm realm, Vehicle object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Vehicle.class);
        long tableNativePtr = table.getNativePtr();
        VehicleColumnInfo columnInfo = (VehicleColumnInfo) realm.schema.getColumnInfo(Vehicle.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((VehicleRealmProxyInterface) object).realmGet$uniqueIdentifier();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // insert never updates: a row is created only when the key is absent, and a key already
        // present is reported as a duplicate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before links are written, so a nested object pointing back to this Vehicle finds
        // its row index instead of inserting it a second time.
        cache.put(object, rowIndex);
        String realmGet$capacity = ((VehicleRealmProxyInterface) object).realmGet$capacity();
        if (realmGet$capacity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.capacityIndex, rowIndex, realmGet$capacity, false);
        }
        String realmGet$make = ((VehicleRealmProxyInterface) object).realmGet$make();
        if (realmGet$make != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.makeIndex, rowIndex, realmGet$make, false);
        }
        String realmGet$plate = ((VehicleRealmProxyInterface) object).realmGet$plate();
        if (realmGet$plate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plateIndex, rowIndex, realmGet$plate, false);
        }
        byte[] realmGet$imageData = ((VehicleRealmProxyInterface) object).realmGet$imageData();
        if (realmGet$imageData != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.imageDataIndex, rowIndex, realmGet$imageData, false);
        }
        Boolean realmGet$workWithBT = ((VehicleRealmProxyInterface) object).realmGet$workWithBT();
        if (realmGet$workWithBT != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.workWithBTIndex, rowIndex, realmGet$workWithBT, false);
        }

        BTDevice btDeviceObj = ((VehicleRealmProxyInterface) object).realmGet$btDevice();
        if (btDeviceObj != null) {
            // The link stores the target's row index. That index comes from the cache if the
            // BTDevice was written earlier in this run; otherwise BTDeviceRealmProxy.insert writes
            // it now and returns it.
            Long cachebtDevice = cache.get(btDeviceObj);
            if (cachebtDevice == null) {
                cachebtDevice = BTDeviceRealmProxy.insert(realm, btDeviceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.btDeviceIndex, rowIndex, cachebtDevice, false);
        }
        java.util.Date realmGet$lastEditedDate = ((VehicleRealmProxyInterface) object).realmGet$lastEditedDate();
        if (realmGet$lastEditedDate != null) {
            // The date is stored as its millisecond value from getTime.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastEditedDateIndex, rowIndex, realmGet$lastEditedDate.getTime(), false);
        }

        Driver driverObj = ((VehicleRealmProxyInterface) object).realmGet$driver();
        if (driverObj != null) {
            Long cachedriver = cache.get(driverObj);
            if (cachedriver == null) {
                cachedriver = DriverRealmProxy.insert(realm, driverObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.driverIndex, rowIndex, cachedriver, false);
        }

        // The new row's list gets one entry per source item, in order, and a null source list
        // writes nothing. An item listed twice gives two entries, and the second resolves to the
        // same cached row index.
        RealmList<Expense> expensesList = ((VehicleRealmProxyInterface) object).realmGet$expenses();
        if (expensesList != null) {
            long expensesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.expensesIndex, rowIndex);
            for (Expense expensesItem : expensesList) {
                Long cacheItemIndexexpenses = cache.get(expensesItem);
                if (cacheItemIndexexpenses == null) {
                    cacheItemIndexexpenses = ExpenseRealmProxy.insert(realm, expensesItem, cache);
                }
                LinkView.nativeAdd(expensesNativeLinkViewPtr, cacheItemIndexexpenses);
            }
        }

        RealmList<Place> placeList = ((VehicleRealmProxyInterface) object).realmGet$place();
        if (placeList != null) {
            long placeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.placeIndex, rowIndex);
            for (Place placeItem : placeList) {
                Long cacheItemIndexplace = cache.get(placeItem);
                if (cacheItemIndexplace == null) {
                    cacheItemIndexplace = PlaceRealmProxy.insert(realm, placeItem, cache);
                }
                LinkView.nativeAdd(placeNativeLinkViewPtr, cacheItemIndexplace);
            }
        }

        RealmList<Trip> tripsList = ((VehicleRealmProxyInterface) object).realmGet$trips();
        if (tripsList != null) {
            long tripsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tripsIndex, rowIndex);
            for (Trip tripsItem : tripsList) {
                Long cacheItemIndextrips = cache.get(tripsItem);
                if (cacheItemIndextrips == null) {
                    cacheItemIndextrips = TripRealmProxy.insert(realm, tripsItem, cache);
                }
                LinkView.nativeAdd(tripsNativeLinkViewPtr, cacheItemIndextrips);
            }
        }

        RealmList<Maintenance> maintenanceList = ((VehicleRealmProxyInterface) object).realmGet$maintenance();
        if (maintenanceList != null) {
            long maintenanceNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.maintenanceIndex, rowIndex);
            for (Maintenance maintenanceItem : maintenanceList) {
                Long cacheItemIndexmaintenance = cache.get(maintenanceItem);
                if (cacheItemIndexmaintenance == null) {
                    cacheItemIndexmaintenance = MaintenanceRealmProxy.insert(realm, maintenanceItem, cache);
                }
                LinkView.nativeAdd(maintenanceNativeLinkViewPtr, cacheItemIndexmaintenance);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert over an iterator. The table, column info and key column are looked up
     * once for all objects. Each object not yet in the cache is written as in insert. Nothing is
     * returned, and the row indexes end up only in the cache.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Vehicle.class);
        long tableNativePtr = table.getNativePtr();
        VehicleColumnInfo columnInfo = (VehicleColumnInfo) realm.schema.getColumnInfo(Vehicle.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.valrivan.travellogs_vehiclelogbook.models.Vehicle object = null;
        while (objects.hasNext()) {
            // Every element must be a Vehicle, and any other model type fails this cast with
            // ClassCastException.
            object = (com.valrivan.travellogs_vehiclelogbook.models.Vehicle) objects.next();
            // An object already in the cache is skipped. The same Vehicle appearing twice in the
            // iterator is written once and does not trip the duplicate-key check below.
            if(!cache.containsKey(object)) {
                // A managed object from this file is only recorded with its own row index, and
                // nothing is written for it.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((VehicleRealmProxyInterface) object).realmGet$uniqueIdentifier();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$capacity = ((VehicleRealmProxyInterface) object).realmGet$capacity();
                if (realmGet$capacity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.capacityIndex, rowIndex, realmGet$capacity, false);
                }
                String realmGet$make = ((VehicleRealmProxyInterface) object).realmGet$make();
                if (realmGet$make != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.makeIndex, rowIndex, realmGet$make, false);
                }
                String realmGet$plate = ((VehicleRealmProxyInterface) object).realmGet$plate();
                if (realmGet$plate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.plateIndex, rowIndex, realmGet$plate, false);
                }
                byte[] realmGet$imageData = ((VehicleRealmProxyInterface) object).realmGet$imageData();
                if (realmGet$imageData != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.imageDataIndex, rowIndex, realmGet$imageData, false);
                }
                Boolean realmGet$workWithBT = ((VehicleRealmProxyInterface) object).realmGet$workWithBT();
                if (realmGet$workWithBT != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.workWithBTIndex, rowIndex, realmGet$workWithBT, false);
                }

                BTDevice btDeviceObj = ((VehicleRealmProxyInterface) object).realmGet$btDevice();
                if (btDeviceObj != null) {
                    Long cachebtDevice = cache.get(btDeviceObj);
                    if (cachebtDevice == null) {
                        cachebtDevice = BTDeviceRealmProxy.insert(realm, btDeviceObj, cache);
                    }
                    // The link is written through the Table object's setLink and receives the
                    // target row index, just as Table.nativeSetLink does in the single-object
                    // insert.
                    table.setLink(columnInfo.btDeviceIndex, rowIndex, cachebtDevice, false);
                }
                java.util.Date realmGet$lastEditedDate = ((VehicleRealmProxyInterface) object).realmGet$lastEditedDate();
                if (realmGet$lastEditedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastEditedDateIndex, rowIndex, realmGet$lastEditedDate.getTime(), false);
                }

                Driver driverObj = ((VehicleRealmProxyInterface) object).realmGet$driver();
                if (driverObj != null) {
                    Long cachedriver = cache.get(driverObj);
                    if (cachedriver == null) {
                        cachedriver = DriverRealmProxy.insert(realm, driverObj, cache);
                    }
                    table.setLink(columnInfo.driverIndex, rowIndex, cachedriver, false);
                }

                RealmList<Expense> expensesList = ((VehicleRealmProxyInterface) object).realmGet$expenses();
                if (expensesList != null) {
                    long expensesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.expensesIndex, rowIndex);
                    for (Expense expensesItem : expensesList) {
                        Long cacheItemIndexexpenses = cache.get(expensesItem);
                        if (cacheItemIndexexpenses == null) {
                            cacheItemIndexexpenses = ExpenseRealmProxy.insert(realm, expensesItem, cache);
                        }
                        LinkView.nativeAdd(expensesNativeLinkViewPtr, cacheItemIndexexpenses);
                    }
                }

                RealmList<Place> placeList = ((VehicleRealmProxyInterface) object).realmGet$place();
                if (placeList != null) {
                    long placeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.placeIndex, rowIndex);
                    for (Place placeItem : placeList) {
                        Long cacheItemIndexplace = cache.get(placeItem);
                        if (cacheItemIndexplace == null) {
                            cacheItemIndexplace = PlaceRealmProxy.insert(realm, placeItem, cache);
                        }
                        LinkView.nativeAdd(placeNativeLinkViewPtr, cacheItemIndexplace);
                    }
                }

                RealmList<Trip> tripsList = ((VehicleRealmProxyInterface) object).realmGet$trips();
                if (tripsList != null) {
                    long tripsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tripsIndex, rowIndex);
                    for (Trip tripsItem : tripsList) {
                        Long cacheItemIndextrips = cache.get(tripsItem);
                        if (cacheItemIndextrips == null) {
                            cacheItemIndextrips = TripRealmProxy.insert(realm, tripsItem, cache);
                        }
                        LinkView.nativeAdd(tripsNativeLinkViewPtr, cacheItemIndextrips);
                    }
                }

                RealmList<Maintenance> maintenanceList = ((VehicleRealmProxyInterface) object).realmGet$maintenance();
                if (maintenanceList != null) {
                    long maintenanceNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.maintenanceIndex, rowIndex);
                    for (Maintenance maintenanceItem : maintenanceList) {
                        Long cacheItemIndexmaintenance = cache.get(maintenanceItem);
                        if (cacheItemIndexmaintenance == null) {
                            cacheItemIndexmaintenance = MaintenanceRealmProxy.insert(realm, maintenanceItem, cache);
                        }
                        LinkView.nativeAdd(maintenanceNativeLinkViewPtr, cacheItemIndexmaintenance);
                    }
                }

            }
        }
    }

    /**
     * Like insert, except that a row with the same key is reused and overwritten instead of
     * rejected. Every column is written: null values clear the column, and an absent link is
     * nullified. Each list is cleared and refilled, so the stored row ends up matching the
     * object's properties.
     */
    public static long insertOrUpdate(Realm realm, Vehicle object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Vehicle.class);
        long tableNativePtr = table.getNativePtr();
        VehicleColumnInfo columnInfo = (VehicleColumnInfo) realm.schema.getColumnInfo(Vehicle.class);
        long pkColumnIndex = table.getPrimaryKey();
        String primaryKeyValue = ((VehicleRealmProxyInterface) object).realmGet$uniqueIdentifier();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // A found row is reused as it is, with no duplicate check, which is the difference from
        // insert.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$capacity = ((VehicleRealmProxyInterface) object).realmGet$capacity();
        if (realmGet$capacity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.capacityIndex, rowIndex, realmGet$capacity, false);
        } else {
            // Unlike insert, null is written explicitly, because a reused row may still hold an
            // older value in this column.
            Table.nativeSetNull(tableNativePtr, columnInfo.capacityIndex, rowIndex, false);
        }
        String realmGet$make = ((VehicleRealmProxyInterface) object).realmGet$make();
        if (realmGet$make != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.makeIndex, rowIndex, realmGet$make, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.makeIndex, rowIndex, false);
        }
        String realmGet$plate = ((VehicleRealmProxyInterface) object).realmGet$plate();
        if (realmGet$plate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.plateIndex, rowIndex, realmGet$plate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.plateIndex, rowIndex, false);
        }
        byte[] realmGet$imageData = ((VehicleRealmProxyInterface) object).realmGet$imageData();
        if (realmGet$imageData != null) {
            Table.nativeSetByteArray(tableNativePtr, columnInfo.imageDataIndex, rowIndex, realmGet$imageData, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.imageDataIndex, rowIndex, false);
        }
        Boolean realmGet$workWithBT = ((VehicleRealmProxyInterface) object).realmGet$workWithBT();
        if (realmGet$workWithBT != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.workWithBTIndex, rowIndex, realmGet$workWithBT, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.workWithBTIndex, rowIndex, false);
        }

        BTDevice btDeviceObj = ((VehicleRealmProxyInterface) object).realmGet$btDevice();
        if (btDeviceObj != null) {
            Long cachebtDevice = cache.get(btDeviceObj);
            if (cachebtDevice == null) {
                cachebtDevice = BTDeviceRealmProxy.insertOrUpdate(realm, btDeviceObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.btDeviceIndex, rowIndex, cachebtDevice, false);
        } else {
            // A null link is written as a nullify, so any earlier link on a reused row is removed.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.btDeviceIndex, rowIndex);
        }
        java.util.Date realmGet$lastEditedDate = ((VehicleRealmProxyInterface) object).realmGet$lastEditedDate();
        if (realmGet$lastEditedDate != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastEditedDateIndex, rowIndex, realmGet$lastEditedDate.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lastEditedDateIndex, rowIndex, false);
        }

        Driver driverObj = ((VehicleRealmProxyInterface) object).realmGet$driver();
        if (driverObj != null) {
            Long cachedriver = cache.get(driverObj);
            if (cachedriver == null) {
                cachedriver = DriverRealmProxy.insertOrUpdate(realm, driverObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.driverIndex, rowIndex, cachedriver, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.driverIndex, rowIndex);
        }

        // The link view is fetched and cleared even when the source list is null. For a stored
        // list [e1, e2] and a null source list, the result is an empty list.
        long expensesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.expensesIndex, rowIndex);
        LinkView.nativeClear(expensesNativeLinkViewPtr);
        RealmList<Expense> expensesList = ((VehicleRealmProxyInterface) object).realmGet$expenses();
        if (expensesList != null) {
            for (Expense expensesItem : expensesList) {
                Long cacheItemIndexexpenses = cache.get(expensesItem);
                if (cacheItemIndexexpenses == null) {
                    // Targets go through insertOrUpdate as well, so linked rows whose keys already
                    // exist are updated rather than reported as duplicates.
                    cacheItemIndexexpenses = ExpenseRealmProxy.insertOrUpdate(realm, expensesItem, cache);
                }
                LinkView.nativeAdd(expensesNativeLinkViewPtr, cacheItemIndexexpenses);
            }
        }

        long placeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.placeIndex, rowIndex);
        LinkView.nativeClear(placeNativeLinkViewPtr);
        RealmList<Place> placeList = ((VehicleRealmProxyInterface) object).realmGet$place();
        if (placeList != null) {
            for (Place placeItem : placeList) {
                Long cacheItemIndexplace = cache.get(placeItem);
                if (cacheItemIndexplace == null) {
                    cacheItemIndexplace = PlaceRealmProxy.insertOrUpdate(realm, placeItem, cache);
                }
                LinkView.nativeAdd(placeNativeLinkViewPtr, cacheItemIndexplace);
            }
        }

        long tripsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tripsIndex, rowIndex);
        LinkView.nativeClear(tripsNativeLinkViewPtr);
        RealmList<Trip> tripsList = ((VehicleRealmProxyInterface) object).realmGet$trips();
        if (tripsList != null) {
            for (Trip tripsItem : tripsList) {
                Long cacheItemIndextrips = cache.get(tripsItem);
                if (cacheItemIndextrips == null) {
                    cacheItemIndextrips = TripRealmProxy.insertOrUpdate(realm, tripsItem, cache);
                }
                LinkView.nativeAdd(tripsNativeLinkViewPtr, cacheItemIndextrips);
            }
        }

        long maintenanceNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.maintenanceIndex, rowIndex);
        LinkView.nativeClear(maintenanceNativeLinkViewPtr);
        RealmList<Maintenance> maintenanceList = ((VehicleRealmProxyInterface) object).realmGet$maintenance();
        if (maintenanceList != null) {
            for (Maintenance maintenanceItem : maintenanceList) {
                Long cacheItemIndexmaintenance = cache.get(maintenanceItem);
                if (cacheItemIndexmaintenance == null) {
                    cacheItemIndexmaintenance = MaintenanceRealmProxy.insertOrUpdate(realm, maintenanceItem, cache);
                }
                LinkView.nativeAdd(maintenanceNativeLinkViewPtr, cacheItemIndexmaintenance);
            }
        }

        return rowIndex;
    }

    /**
     * This is the batch form of insertOrUpdate. The cache check in its loop means repeated objects
     * in the iterator are written once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Vehicle.class);
        long tableNativePtr = table.getNativePtr();
        VehicleColumnInfo columnInfo = (VehicleColumnInfo) realm.schema.getColumnInfo(Vehicle.class);
        long pkColumnIndex = table.getPrimaryKey();
        com.valrivan.travellogs_vehiclelogbook.models.Vehicle object = null;
        while (objects.hasNext()) {
            object = (com.valrivan.travellogs_vehiclelogbook.models.Vehicle) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object from this file is only recorded with its own row index, and its
                // row is not rewritten.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                String primaryKeyValue = ((VehicleRealmProxyInterface) object).realmGet$uniqueIdentifier();
                long rowIndex = Table.NO_MATCH;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // As in the single-object form, a row with the same key is reused, and all its
                // columns are then overwritten below.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$capacity = ((VehicleRealmProxyInterface) object).realmGet$capacity();
                if (realmGet$capacity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.capacityIndex, rowIndex, realmGet$capacity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.capacityIndex, rowIndex, false);
                }
                String realmGet$make = ((VehicleRealmProxyInterface) object).realmGet$make();
                if (realmGet$make != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.makeIndex, rowIndex, realmGet$make, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.makeIndex, rowIndex, false);
                }
                String realmGet$plate = ((VehicleRealmProxyInterface) object).realmGet$plate();
                if (realmGet$plate != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.plateIndex, rowIndex, realmGet$plate, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.plateIndex, rowIndex, false);
                }
                byte[] realmGet$imageData = ((VehicleRealmProxyInterface) object).realmGet$imageData();
                if (realmGet$imageData != null) {
                    Table.nativeSetByteArray(tableNativePtr, columnInfo.imageDataIndex, rowIndex, realmGet$imageData, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.imageDataIndex, rowIndex, false);
                }
                Boolean realmGet$workWithBT = ((VehicleRealmProxyInterface) object).realmGet$workWithBT();
                if (realmGet$workWithBT != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.workWithBTIndex, rowIndex, realmGet$workWithBT, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.workWithBTIndex, rowIndex, false);
                }

                BTDevice btDeviceObj = ((VehicleRealmProxyInterface) object).realmGet$btDevice();
                if (btDeviceObj != null) {
                    Long cachebtDevice = cache.get(btDeviceObj);
                    if (cachebtDevice == null) {
                        cachebtDevice = BTDeviceRealmProxy.insertOrUpdate(realm, btDeviceObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.btDeviceIndex, rowIndex, cachebtDevice, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.btDeviceIndex, rowIndex);
                }
                java.util.Date realmGet$lastEditedDate = ((VehicleRealmProxyInterface) object).realmGet$lastEditedDate();
                if (realmGet$lastEditedDate != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.lastEditedDateIndex, rowIndex, realmGet$lastEditedDate.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lastEditedDateIndex, rowIndex, false);
                }

                Driver driverObj = ((VehicleRealmProxyInterface) object).realmGet$driver();
                if (driverObj != null) {
                    Long cachedriver = cache.get(driverObj);
                    if (cachedriver == null) {
                        cachedriver = DriverRealmProxy.insertOrUpdate(realm, driverObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.driverIndex, rowIndex, cachedriver, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.driverIndex, rowIndex);
                }

                // Clears each list before refilling it, as in the single-object form, so a null
                // source list empties the stored list.
                long expensesNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.expensesIndex, rowIndex);
                LinkView.nativeClear(expensesNativeLinkViewPtr);
                RealmList<Expense> expensesList = ((VehicleRealmProxyInterface) object).realmGet$expenses();
                if (expensesList != null) {
                    for (Expense expensesItem : expensesList) {
                        Long cacheItemIndexexpenses = cache.get(expensesItem);
                        if (cacheItemIndexexpenses == null) {
                            cacheItemIndexexpenses = ExpenseRealmProxy.insertOrUpdate(realm, expensesItem, cache);
                        }
                        LinkView.nativeAdd(expensesNativeLinkViewPtr, cacheItemIndexexpenses);
                    }
                }

                long placeNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.placeIndex, rowIndex);
                LinkView.nativeClear(placeNativeLinkViewPtr);
                RealmList<Place> placeList = ((VehicleRealmProxyInterface) object).realmGet$place();
                if (placeList != null) {
                    for (Place placeItem : placeList) {
                        Long cacheItemIndexplace = cache.get(placeItem);
                        if (cacheItemIndexplace == null) {
                            cacheItemIndexplace = PlaceRealmProxy.insertOrUpdate(realm, placeItem, cache);
                        }
                        LinkView.nativeAdd(placeNativeLinkViewPtr, cacheItemIndexplace);
                    }
                }

                long tripsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.tripsIndex, rowIndex);
                LinkView.nativeClear(tripsNativeLinkViewPtr);
                RealmList<Trip> tripsList = ((VehicleRealmProxyInterface) object).realmGet$trips();
                if (tripsList != null) {
                    for (Trip tripsItem : tripsList) {
                        Long cacheItemIndextrips = cache.get(tripsItem);
                        if (cacheItemIndextrips == null) {
                            cacheItemIndextrips = TripRealmProxy.insertOrUpdate(realm, tripsItem, cache);
                        }
                        LinkView.nativeAdd(tripsNativeLinkViewPtr, cacheItemIndextrips);
                    }
                }

                long maintenanceNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.maintenanceIndex, rowIndex);
                LinkView.nativeClear(maintenanceNativeLinkViewPtr);
                RealmList<Maintenance> maintenanceList = ((VehicleRealmProxyInterface) object).realmGet$maintenance();
                if (maintenanceList != null) {
                    for (Maintenance maintenanceItem : maintenanceList) {
                        Long cacheItemIndexmaintenance = cache.get(maintenanceItem);
                        if (cacheItemIndexmaintenance == null) {
                            cacheItemIndexmaintenance = MaintenanceRealmProxy.insertOrUpdate(realm, maintenanceItem, cache);
                        }
                        LinkView.nativeAdd(maintenanceNativeLinkViewPtr, cacheItemIndexmaintenance);
                    }
                }

            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Vehicle, following links down to maxDepth. A null
     * object, or a currentDepth beyond maxDepth, returns null. The cache maps each managed object
     * to its unmanaged copy and to the smallest depth it was filled at, so shared objects appear
     * once and cycles stop.
     */
    public static Vehicle createDetachedCopy(Vehicle realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 2, a Vehicle reached at currentDepth 3 returns null, and the link that led
        // to it stays null in the copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Vehicle unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Vehicle();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Vehicle) cachedObject.object;
            }
            unmanagedObject = (Vehicle) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((VehicleRealmProxyInterface) unmanagedObject).realmSet$uniqueIdentifier(((VehicleRealmProxyInterface) realmObject).realmGet$uniqueIdentifier());
        ((VehicleRealmProxyInterface) unmanagedObject).realmSet$capacity(((VehicleRealmProxyInterface) realmObject).realmGet$capacity());
        ((VehicleRealmProxyInterface) unmanagedObject).realmSet$make(((VehicleRealmProxyInterface) realmObject).realmGet$make());
        ((VehicleRealmProxyInterface) unmanagedObject).realmSet$plate(((VehicleRealmProxyInterface) realmObject).realmGet$plate());
        ((VehicleRealmProxyInterface) unmanagedObject).realmSet$imageData(((VehicleRealmProxyInterface) realmObject).realmGet$imageData());
        ((VehicleRealmProxyInterface) unmanagedObject).realmSet$workWithBT(((VehicleRealmProxyInterface) realmObject).realmGet$workWithBT());

        // Deep copy of btDevice
        ((VehicleRealmProxyInterface) unmanagedObject).realmSet$btDevice(BTDeviceRealmProxy.createDetachedCopy(((VehicleRealmProxyInterface) realmObject).realmGet$btDevice(), currentDepth + 1, maxDepth, cache));
        ((VehicleRealmProxyInterface) unmanagedObject).realmSet$lastEditedDate(((VehicleRealmProxyInterface) realmObject).realmGet$lastEditedDate());

        // Deep copy of driver
        ((VehicleRealmProxyInterface) unmanagedObject).realmSet$driver(DriverRealmProxy.createDetachedCopy(((VehicleRealmProxyInterface) realmObject).realmGet$driver(), currentDepth + 1, maxDepth, cache));

        // Deep copy of expenses
        if (currentDepth == maxDepth) {
            ((VehicleRealmProxyInterface) unmanagedObject).realmSet$expenses(null);
        } else {
            // This branch runs only when currentDepth is below maxDepth; at maxDepth the lists are
            // set to null rather than empty. nextDepth therefore never exceeds maxDepth, and items
            // are not cut off by depth.
            RealmList<Expense> managedexpensesList = ((VehicleRealmProxyInterface) realmObject).realmGet$expenses();
            RealmList<Expense> unmanagedexpensesList = new RealmList<Expense>();
            ((VehicleRealmProxyInterface) unmanagedObject).realmSet$expenses(unmanagedexpensesList);
            int nextDepth = currentDepth + 1;
            int size = managedexpensesList.size();
            for (int i = 0; i < size; i++) {
                // Each managed item is detached at nextDepth with the shared cache, and the result
                // is added in the same position as the source item.
                Expense item = ExpenseRealmProxy.createDetachedCopy(managedexpensesList.get(i), nextDepth, maxDepth, cache);
                unmanagedexpensesList.add(item);
            }
        }

        // Deep copy of place
        if (currentDepth == maxDepth) {
            ((VehicleRealmProxyInterface) unmanagedObject).realmSet$place(null);
        } else {
            RealmList<Place> managedplaceList = ((VehicleRealmProxyInterface) realmObject).realmGet$place();
            RealmList<Place> unmanagedplaceList = new RealmList<Place>();
            ((VehicleRealmProxyInterface) unmanagedObject).realmSet$place(unmanagedplaceList);
            int nextDepth = currentDepth + 1;
            int size = managedplaceList.size();
            for (int i = 0; i < size; i++) {
                // Same per-item detaching as expenses, using PlaceRealmProxy.createDetachedCopy.
                Place item = PlaceRealmProxy.createDetachedCopy(managedplaceList.get(i), nextDepth, maxDepth, cache);
                unmanagedplaceList.add(item);
            }
        }

        // Deep copy of trips
        if (currentDepth == maxDepth) {
            ((VehicleRealmProxyInterface) unmanagedObject).realmSet$trips(null);
        } else {
            RealmList<Trip> managedtripsList = ((VehicleRealmProxyInterface) realmObject).realmGet$trips();
            RealmList<Trip> unmanagedtripsList = new RealmList<Trip>();
            ((VehicleRealmProxyInterface) unmanagedObject).realmSet$trips(unmanagedtripsList);
            int nextDepth = currentDepth + 1;
            int size = managedtripsList.size();
            for (int i = 0; i < size; i++) {
                // Same per-item detaching as expenses, using TripRealmProxy.createDetachedCopy.
                Trip item = TripRealmProxy.createDetachedCopy(managedtripsList.get(i), nextDepth, maxDepth, cache);
                unmanagedtripsList.add(item);
            }
        }

        // Deep copy of maintenance
        if (currentDepth == maxDepth) {
            ((VehicleRealmProxyInterface) unmanagedObject).realmSet$maintenance(null);
        } else {
            RealmList<Maintenance> managedmaintenanceList = ((VehicleRealmProxyInterface) realmObject).realmGet$maintenance();
            RealmList<Maintenance> unmanagedmaintenanceList = new RealmList<Maintenance>();
            ((VehicleRealmProxyInterface) unmanagedObject).realmSet$maintenance(unmanagedmaintenanceList);
            int nextDepth = currentDepth + 1;
            int size = managedmaintenanceList.size();
            for (int i = 0; i < size; i++) {
                // Same per-item detaching as expenses, using
                // MaintenanceRealmProxy.createDetachedCopy.
                Maintenance item = MaintenanceRealmProxy.createDetachedCopy(managedmaintenanceList.get(i), nextDepth, maxDepth, cache);
                unmanagedmaintenanceList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with newObject's values, leaving the key unchanged. Links
     * reuse cached copies, or go through copyOrUpdate with update forced to true, so nested
     * objects with matching keys are updated as well. Every managed list is cleared and then
     * refilled in order, so a null source list leaves it empty.
     */
    static Vehicle update(Realm realm, Vehicle realmObject, Vehicle newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((VehicleRealmProxyInterface) realmObject).realmSet$capacity(((VehicleRealmProxyInterface) newObject).realmGet$capacity());
        ((VehicleRealmProxyInterface) realmObject).realmSet$make(((VehicleRealmProxyInterface) newObject).realmGet$make());
        ((VehicleRealmProxyInterface) realmObject).realmSet$plate(((VehicleRealmProxyInterface) newObject).realmGet$plate());
        ((VehicleRealmProxyInterface) realmObject).realmSet$imageData(((VehicleRealmProxyInterface) newObject).realmGet$imageData());
        ((VehicleRealmProxyInterface) realmObject).realmSet$workWithBT(((VehicleRealmProxyInterface) newObject).realmGet$workWithBT());
        // A null btDevice in newObject clears the stored link. Otherwise the cached copy or the
        // result of copyOrUpdate is linked.
        BTDevice btDeviceObj = ((VehicleRealmProxyInterface) newObject).realmGet$btDevice();
        if (btDeviceObj == null) {
            ((VehicleRealmProxyInterface) realmObject).realmSet$btDevice(null);
        } else {
            BTDevice cachebtDevice = (BTDevice) cache.get(btDeviceObj);
            if (cachebtDevice != null) {
                ((VehicleRealmProxyInterface) realmObject).realmSet$btDevice(cachebtDevice);
            } else {
                ((VehicleRealmProxyInterface) realmObject).realmSet$btDevice(BTDeviceRealmProxy.copyOrUpdate(realm, (BTDevice) btDeviceObj, true, cache));
            }
        }
        ((VehicleRealmProxyInterface) realmObject).realmSet$lastEditedDate(((VehicleRealmProxyInterface) newObject).realmGet$lastEditedDate());
        // The driver link follows the same three cases as btDevice.
        Driver driverObj = ((VehicleRealmProxyInterface) newObject).realmGet$driver();
        if (driverObj == null) {
            ((VehicleRealmProxyInterface) realmObject).realmSet$driver(null);
        } else {
            Driver cachedriver = (Driver) cache.get(driverObj);
            if (cachedriver != null) {
                ((VehicleRealmProxyInterface) realmObject).realmSet$driver(cachedriver);
            } else {
                ((VehicleRealmProxyInterface) realmObject).realmSet$driver(DriverRealmProxy.copyOrUpdate(realm, (Driver) driverObj, true, cache));
            }
        }
        RealmList<Expense> expensesList = ((VehicleRealmProxyInterface) newObject).realmGet$expenses();
        RealmList<Expense> expensesRealmList = ((VehicleRealmProxyInterface) realmObject).realmGet$expenses();
        // Cleared before refilling, so a stored list [a, b] updated from the source list [b] ends
        // as [b], not [a, b, b].
        expensesRealmList.clear();
        if (expensesList != null) {
            for (int i = 0; i < expensesList.size(); i++) {
                Expense expensesItem = expensesList.get(i);
                Expense cacheexpenses = (Expense) cache.get(expensesItem);
                if (cacheexpenses != null) {
                    expensesRealmList.add(cacheexpenses);
                } else {
                    expensesRealmList.add(ExpenseRealmProxy.copyOrUpdate(realm, expensesItem, true, cache));
                }
            }
        }
        RealmList<Place> placeList = ((VehicleRealmProxyInterface) newObject).realmGet$place();
        RealmList<Place> placeRealmList = ((VehicleRealmProxyInterface) realmObject).realmGet$place();
        // Same clear-then-refill handling as expenses, for the place list.
        placeRealmList.clear();
        if (placeList != null) {
            for (int i = 0; i < placeList.size(); i++) {
                Place placeItem = placeList.get(i);
                Place cacheplace = (Place) cache.get(placeItem);
                if (cacheplace != null) {
                    placeRealmList.add(cacheplace);
                } else {
                    placeRealmList.add(PlaceRealmProxy.copyOrUpdate(realm, placeItem, true, cache));
                }
            }
        }
        RealmList<Trip> tripsList = ((VehicleRealmProxyInterface) newObject).realmGet$trips();
        RealmList<Trip> tripsRealmList = ((VehicleRealmProxyInterface) realmObject).realmGet$trips();
        // Same clear-then-refill handling as expenses, for the trips list.
        tripsRealmList.clear();
        if (tripsList != null) {
            for (int i = 0; i < tripsList.size(); i++) {
                Trip tripsItem = tripsList.get(i);
                Trip cachetrips = (Trip) cache.get(tripsItem);
                if (cachetrips != null) {
                    tripsRealmList.add(cachetrips);
                } else {
                    tripsRealmList.add(TripRealmProxy.copyOrUpdate(realm, tripsItem, true, cache));
                }
            }
        }
        RealmList<Maintenance> maintenanceList = ((VehicleRealmProxyInterface) newObject).realmGet$maintenance();
        RealmList<Maintenance> maintenanceRealmList = ((VehicleRealmProxyInterface) realmObject).realmGet$maintenance();
        // Same clear-then-refill handling as expenses, for the maintenance list.
        maintenanceRealmList.clear();
        if (maintenanceList != null) {
            for (int i = 0; i < maintenanceList.size(); i++) {
                Maintenance maintenanceItem = maintenanceList.get(i);
                Maintenance cachemaintenance = (Maintenance) cache.get(maintenanceItem);
                if (cachemaintenance != null) {
                    maintenanceRealmList.add(cachemaintenance);
                } else {
                    maintenanceRealmList.add(MaintenanceRealmProxy.copyOrUpdate(realm, maintenanceItem, true, cache));
                }
            }
        }
        return realmObject;
    }

    /**
     * Builds a one-line summary. Plain fields show their values, a set link shows only its class
     * name, and each list shows its size. An object that is no longer valid gives "Invalid object"
     * and reads no columns.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Vehicle = proxy[");
        stringBuilder.append("{uniqueIdentifier:");
        stringBuilder.append(realmGet$uniqueIdentifier() != null ? realmGet$uniqueIdentifier() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{capacity:");
        stringBuilder.append(realmGet$capacity() != null ? realmGet$capacity() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{make:");
        stringBuilder.append(realmGet$make() != null ? realmGet$make() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{plate:");
        stringBuilder.append(realmGet$plate() != null ? realmGet$plate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imageData:");
        stringBuilder.append(realmGet$imageData() != null ? realmGet$imageData() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{workWithBT:");
        stringBuilder.append(realmGet$workWithBT() != null ? realmGet$workWithBT() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{btDevice:");
        stringBuilder.append(realmGet$btDevice() != null ? "BTDevice" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastEditedDate:");
        stringBuilder.append(realmGet$lastEditedDate() != null ? realmGet$lastEditedDate() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{driver:");
        stringBuilder.append(realmGet$driver() != null ? "Driver" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expenses:");
        stringBuilder.append("RealmList<Expense>[").append(realmGet$expenses().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{place:");
        stringBuilder.append("RealmList<Place>[").append(realmGet$place().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trips:");
        stringBuilder.append("RealmList<Trip>[").append(realmGet$trips().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{maintenance:");
        stringBuilder.append("RealmList<Maintenance>[").append(realmGet$maintenance().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Other proxies read this state to check a value's Realm instance and row index, as the link
     * and list setters above do.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm path, the table name and the row index, the same three values equals
     * compares, so equal proxies give equal hashes. For example, result = 31 * (31 * (31 * 17 +
     * pathHash) + tableHash) + the folded row index.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its high and low halves. For index 5
        // the high half is 0, so the result is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Proxies are equal when they address the same row: same file path, same table name and same
     * row index. Field values are not compared. Because of the getClass check, a plain Vehicle is
     * never equal to a proxy.
     */
    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VehicleRealmProxy aVehicle = (VehicleRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aVehicle.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aVehicle.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aVehicle.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
