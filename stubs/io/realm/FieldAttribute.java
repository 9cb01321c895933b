/*
 * Stand-in for Realm's FieldAttribute: what a migration says of a field it adds.
 */
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
