/*
 * Stand-in for Realm's @PrimaryKey (Realm 4's Java part isn't served): marks the field that keys a
 * stored object. Kept at run time, since the stand-in's object store reads it by reflection.
 */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
