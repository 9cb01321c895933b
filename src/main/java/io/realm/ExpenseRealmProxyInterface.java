/*
 * Declares realmGet$ and realmSet$ pairs for an Expense record, which ties a cost to one Trip and
 * one Vehicle by single links and stores its amount, type, description, date, an image as bytes, a
 * deduction flag and an edit timestamp.
 */
package io.realm;

import com.valrivan.travellogs_vehiclelogbook.models.Trip;
import com.valrivan.travellogs_vehiclelogbook.models.Vehicle;

import java.util.Date;

public interface ExpenseRealmProxyInterface {
    public String realmGet$uniqueIdentifier();
    public Trip realmGet$trip();
    public String realmGet$type();
    public String realmGet$expenseDescription();
    /**
     * The amount is a primitive double and cannot hold null, unlike the boxed Boolean deduction
     * flag, which can; unboxing a null deduction throws a NullPointerException.
     */
    public double realmGet$amount();
    public byte[] realmGet$imageData();
    public Vehicle realmGet$vehicle();
    public Boolean realmGet$deduction();
    public Date realmGet$date();
    public Date realmGet$lastEditedDate();
    public void realmSet$uniqueIdentifier(String value);
    public void realmSet$trip(Trip value);
    public void realmSet$type(String value);
    public void realmSet$expenseDescription(String value);
    public void realmSet$amount(double value);
    public void realmSet$imageData(byte[] value);
    public void realmSet$vehicle(Vehicle value);
    public void realmSet$deduction(Boolean value);
    public void realmSet$date(Date value);
    public void realmSet$lastEditedDate(Date value);
}
