/*
 * A Realm-stored expense entry keyed by uniqueIdentifier. It holds an amount, a description and
 * type, an image as bytes, a deduction flag, and optional links to a trip and a vehicle. Every
 * field has a plain getter and setter.
 */
package com.valrivan.travellogs_vehiclelogbook.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Expense extends RealmObject {

    /**
     * Realm primary key, so it must be unique among Expense objects.
     */
    @PrimaryKey
    public String uniqueIdentifier;

    public java.util.Date date;
    public java.util.Date lastEditedDate;
    public String expenseDescription;
    public String type;
    /**
     * A primitive double, so an unset amount reads as 0.0 rather than null.
     */
    public double amount;

    public byte[] imageData;

    /**
     * A boxed Boolean, so it stays null until set. Unboxing an unset value throws a
     * NullPointerException.
     */
    public Boolean deduction;
    /**
     * Optional link to a trip; it stays null when no trip has been set.
     */
    public Trip trip;
    public Vehicle vehicle;


    public Expense() {
    }

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    public void setUniqueIdentifier(String uniqueIdentifier) {
        this.uniqueIdentifier = uniqueIdentifier;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public java.util.Date getLastEditedDate() {
        return lastEditedDate;
    }

    public void setLastEditedDate(java.util.Date lastEditedDate) {
        this.lastEditedDate = lastEditedDate;
    }

    public Boolean getDeduction() {
        return deduction;
    }

    public void setDeduction(Boolean deduction) {
        this.deduction = deduction;
    }

    public String getExpenseDescription() {
        return expenseDescription;
    }

    public void setExpenseDescription(String expenseDescription) {
        this.expenseDescription = expenseDescription;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public Trip getTrip() {
        return trip;
    }

    public void setTrip(Trip trip) {
        this.trip = trip;
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
