/*
 * Stand-in for Realm's RealmMigration: brings a stored file from oldVersion to newVersion.
 */
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
