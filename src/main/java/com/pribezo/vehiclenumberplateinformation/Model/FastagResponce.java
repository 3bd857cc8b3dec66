/*
 * Carries either a valid or an invalid FASTag result. The deserializer sets exactly one field and
 * leaves the other null, so callers branch on which getter is non-null.
 */
package com.pribezo.vehiclenumberplateinformation.Model;

public class FastagResponce {
    private FastagValid fastagValid;
    private FastagNotValied fastagNotValied;

    public FastagResponce(FastagValid fastagValid, FastagNotValied fastagNotValied) {
        this.fastagValid = fastagValid;
        this.fastagNotValied = fastagNotValied;
    }

    public FastagValid getFastagValid() {
        return fastagValid;
    }

    /**
     * Neither setter clears the other field, so the one-of rule holds only for objects built by
     * the deserializer.
     */
    public void setFastagValid(FastagValid fastagValid) {
        this.fastagValid = fastagValid;
    }

    public FastagNotValied getFastagNotValied() {
        return fastagNotValied;
    }

    public void setFastagNotValied(FastagNotValied fastagNotValied) {
        this.fastagNotValied = fastagNotValied;
    }
}
